package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.CollectFolderEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for the user's saved items. The list call pages with two separate cursors,
 * one for side items and one for posts, and both ids from the previous page are needed to fetch
 * the next one. deleteCollectionList returns a raw BaseEntity, so there is no typed payload to
 * read. The favourite folders (favorite/folder-list, favorite/delete-folder) are named here for
 * CollectFolderFragment.
 */
public interface CollectService {
    /**
     * 收藏列表
     */
    @GET("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getCollectionList(@Query("last_side_id") int last_side_id, @Query("last_post_id") int last_post_id);

    /**
     * 我的帖子删除收藏
     */
    @GET("user/delete-collection")
    Call<BaseEntity> deleteCollectionList(@Query("tid") int tid, @Query("source") int source);

    /**
     * 收藏夹列表
     */
    @GET("favorite/folder-list")
    Call<BaseEntity<List<CollectFolderEntity>>> getFolderList();

    /**
     * 删除收藏夹
     */
    @POST("favorite/delete-folder")
    Call<BaseEntity<Void>> deleteFolder(@Query("id") int id);

}
