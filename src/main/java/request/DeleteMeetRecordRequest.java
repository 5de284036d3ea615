/*
 * Retrofit declaration of one form-encoded POST that sends a record id as the field id and expects
 * a BaseEntity with no data payload.
 */
package request;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Deleting a meet record of the user's meet lists (MyMeetFragmentAdapter.removeMeetRecord).
 * apiservice/ has no such endpoint and the first commit lacks this interface: the path is made
 * up from the caller's name.
 */
public interface DeleteMeetRecordRequest {
    @FormUrlEncoded
    @POST("meet/delete-record")
    Call<BaseEntity<Void>> setParam(@Field("id") int id);
}
