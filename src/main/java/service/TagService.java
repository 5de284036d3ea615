package service;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The content of one tag (TagDetailActivity, the link host {@code tagFeed}): a page of feed modules
 * for {@code tag_id} and {@code type}, pages from 1, the tag's name in the ext part. apiservice/
 * has no tag feed endpoint; the first commit lacks this interface.
 */
public interface TagService {

    @GET("tag/feed")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTagDetail(@Query("tag_id") String tagId, @Query("page") int page, @Query("type") String type);
}
