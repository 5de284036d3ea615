package service;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.base.retrofit.QfCallback;

import api.ApiClient;

/**
 * Puts a user on the viewer's blacklist or takes them off it, through the chat service's
 * user/black-add and user/black-remove.
 */
public class BlacklistService {

    /** status "1" takes targetUid off the blacklist, "0" puts them on it. */
    public void updateBlacklist(String status, String targetUid, QfCallback<BaseEntity<Void>> callback) {
        ChatService service = ApiClient.getInstance().create(ChatService.class);
        if ("1".equals(status)) {
            service.black_remove(targetUid).enqueue(callback);
        } else {
            service.black_add(targetUid).enqueue(callback);
        }
    }
}
