package api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app70702.entity.WaiMaiLinkEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The takeout (food delivery) endpoints behind the link host {@code tbk-takeout}; {@code platform}
 * is 1 for Meituan, 3 for Eleme, 2 otherwise. apiservice/ has no takeout endpoint; the first commit
 * lacks this interface.
 */
public interface TakeoutService {

    /** Whether the user has authorized (bound) the platform: {@code bind} 1, else its auth urls. */
    @GET("tbk/takeout-authorization")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> getAuthorization(@Query("platform") int platform);

    /** The platform's takeout link (h5, and the WeChat mini-program's page). */
    @GET("tbk/takeout-link")
    Call<BaseEntity<WaiMaiLinkEntity>> getTakeoutLink(@Query("platform") int platform);
}
