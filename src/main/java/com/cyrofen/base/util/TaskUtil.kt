/*
 * Declares a one-call Retrofit service and posts the task type as the form field type to
 * encourage/finish-task. The call is enqueued, so it runs off the calling thread.
 */
package com.cyrofen.base.util

import android.content.Context
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.retrofitutils.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Reports a finished user task (the reward tasks of the encourage module: 2 visiting a home page
 * or sharing a thread, 4 publishing) to the server. Fire and forget: the answer is not shown.
 */
object TaskUtil {

    interface TaskService {
        @FormUrlEncoded
        @POST("encourage/finish-task")
        fun finishTask(@Field("type") type: Int): Call<BaseEntity<Any>>
    }

    fun finishTask(context: Context?, type: Int) {
        RetrofitUtils.getInstance().creatBaseApi(TaskService::class.java).finishTask(type)
            .enqueue(object : Callback<BaseEntity<Any>> {
                override fun onResponse(call: Call<BaseEntity<Any>>, response: Response<BaseEntity<Any>>) {}
                override fun onFailure(call: Call<BaseEntity<Any>>, t: Throwable) {}
            })
    }
}
