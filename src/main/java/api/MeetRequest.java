/*
 * One Retrofit GET on the relative path meet/name-info, resolved against the base URL of the
 * Retrofit instance that creates it. Its body is read as a BaseEntity wrapping a NameInfoEntity.
 */
package api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.home.NameInfoEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Whether the user's dating nickname should be changed, with names to choose from
 * (DatingHiUtil.checkMeetNameChange; the new name is saved through UserService.updateDatingNickname).
 * apiservice/ has no such endpoint; the first commit lacks this interface.
 */
public interface MeetRequest {
    @GET("meet/name-info")
    Call<BaseEntity<NameInfoEntity>> getNameInfo();
}
