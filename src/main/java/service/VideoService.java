package service;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints of a paid-content video's detail screen (no endpoint of apiservice/ serves them):
 * the detail feed (the video as the first head module, hot replies, then a page of comments after
 * cursor), liking the video and reporting that it was played.
 */
public interface VideoService {

    @GET("content/video-detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("id") String id, @Query("cursor") String cursor);

    /** type 0 likes the video. */
    @POST("content/video-like")
    Call<BaseEntity<PraiseResult>> praise(@Query("type") int type, @Query("id") int id);

    @POST("content/video-play")
    Call<BaseEntity<Void>> reportPlay(@Query("id") int id);
}
