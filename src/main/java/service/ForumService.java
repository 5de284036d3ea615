package service;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A channel's forum column (HomeForumFragment: its board's newest threads; HomeForumHotFragment:
 * the hottest): a page of feed modules for the column, with the paging and place parameters of
 * apiservice.HomeService.getColumData. apiservice/ has no forum column endpoint; the first
 * commit lacks this interface, so its paths are made up from the callers' names.
 */
public interface ForumService {

    @GET("forum/forum-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page, @Query("cursor") String cursor, @Query("city") String city, @Query("area_code") String areaCode);

    @GET("forum/forum-hot-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumHotData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page, @Query("cursor") String cursor, @Query("city") String city, @Query("area_code") String areaCode);
}
