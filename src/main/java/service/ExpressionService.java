package service;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The user's collection of emoji pictures (the chat's "add emoji" menu). */
public interface ExpressionService {
    @FormUrlEncoded
    @POST("expression/check-collected")
    Call<BaseEntity<ExpressionCollectionState>> checkCollected(@Field("url") String url);

    @FormUrlEncoded
    @POST("expression/add-collection")
    Call<BaseEntity<EveryBigSmileExpression>> addCollection(@Field("url") String url);
}
