package service;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The share sheet's calls on a thread or an information item: collect (forum/collect-thread, the
 * endpoint ForumService.requestCollectThread names, answered here with the folder it went into)
 * and delete an information item.
 */
public interface ThreadLikeApi {
    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> collectThread(@Query("tid") String tid);

    @POST("info/delete")
    Call<BaseEntity<Void>> deleteThread(@Query("id") int id);
}
