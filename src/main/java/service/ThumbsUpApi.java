package service;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Collecting a thread from its detail page and from the share sheet (SystemPostActivity,
 * ShareManagerAdapter). It is the endpoint of apiservice.ForumService.requestCollectThread
 * ("forum/collect-thread", tid and is_collect: 1 collect, 0 uncollect), read with the answer these
 * callers show: the folder the thread went into.
 */
public interface ThumbsUpApi {

    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> collect(@Query("tid") int targetId, @Query("is_collect") int type);
}
