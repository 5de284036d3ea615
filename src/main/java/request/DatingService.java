/*
 * Retrofit declarations for two meet endpoints: a GET returning a user's dating home data and a
 * POST that unlocks a user.
 */
package request;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.home.DataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The dating home page of a user (DatingHomeActivity) and unlocking the chat with them with an
 * unlock card. apiservice/ has neither endpoint (MeetService holds the other meet/ ones); the
 * first commit lacks this interface.
 */
public interface DatingService {
    @GET("meet/home")
    Call<BaseEntity<DataEntity>> getDatingHome(@Query("uid") String uid);

    /**
     * The POST carries uid in the URL query rather than a form body, and its response data is left
     * untyped as Object.
     */
    @POST("meet/unlock")
    Call<BaseEntity<Object>> unlockUser(@Query("uid") int uid);
}
