/*
 * Sends blacklist changes for a user through ChatService. requestBADMAN_v5 creates the Retrofit
 * service and enqueues either black_add or black_remove for the target, passing the callback
 * through.
 */
package com.pelmevex.app70702.api;

import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.retrofitutils.RetrofitUtils;

public class ChatApi {

    /**
     * 操作：加入黑名单
     **/
    public static final int OPERATION_ADDIN_BLACKLIST = 0;
    /**
     * 操作：从黑名单中移除
     **/
    public static final int OPERATION_REMOVE_FROM_BLACKLIST = 1;

    public ChatApi() {

    }

    /**
     * 将用户加入黑名单（request为"0"），否则从黑名单中移除
     */
    public void requestBADMAN_v5(String request, final String to,
                                      QfCallback<BaseEntity<Void>> callback) {
       ChatService service = RetrofitUtils.getInstance().creatBaseApi(ChatService.class);
       // Only the exact string "0" (OPERATION_ADDIN_BLACKLIST as text) adds. Any other value,
       // including "1", removes.
       if(request.equals("0")){
           service.black_add(to).enqueue(callback);
       }else {
           service.black_remove(to).enqueue(callback);
       }
    }
}
