/*
 * One-entry action menu for a pai item. If uid is the signed-in user's id it offers delete,
 * otherwise blacklist. Tapping dismisses first and then sends the request, so the request and the
 * listener outlive the dialog. The Answer callback runs the matching listener method only when the
 * server reports success.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.wangjing.dbhelper.utils.UserDataUtils;

import api.ApiClient;
import retrofit2.Call;

/**
 * The manage menu of a pai row: delete one's own post (side/delete), or blacklist another's author
 * (user/black-add); once the server agrees, the row's list is told to drop it.
 */
public class PaiItemManagerDialog extends Dialog {

    public interface OnUpdateListListener {
        void onAddBlackList(int uid);

        void onDelete(int adapterPos);
    }

    public PaiItemManagerDialog(Context context, final int sideId, final int uid, final OnUpdateListListener listener) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setOnClickListener(v -> {
            dismiss();
            // The delete request and listener.onDelete both receive sideId.
            ApiClient.getInstance().create(PaiService.class).requestPaiDelete(sideId).enqueue(new Answer(context, () -> listener.onDelete(sideId)));
        });
        TextView black = new TextView(context);
        black.setText("拉黑");
        black.setOnClickListener(v -> {
            dismiss();
            // uid is sent as a decimal string, e.g. 42 becomes "42".
            ApiClient.getInstance().create(ChatService.class).black_add("" + uid).enqueue(new Answer(context, () -> listener.onAddBlackList(uid)));
        });
        // Only one of the two entries is ever added; the other is built and then dropped.
        menu.addView(uid == UserDataUtils.getInstance().getUid() ? delete : black);
        setContentView(menu);
    }

    /** The server's answer: on success the list drops the rows, else its text shows. */
    private static class Answer extends QfCallback<BaseEntity<Void>> {
        private final Context context;
        private final Runnable done;

        Answer(Context context, Runnable done) {
            this.context = context;
            this.done = done;
        }

        /**
         * onSuc is the only branch that acts. Other return codes, network failures and onAfter do
         * nothing, so the list stays as it is.
         */
        @Override
        public void onSuc(BaseEntity<Void> entity) {
            done.run();
        }

        @Override
        public void onOtherRet(BaseEntity<Void> entity, int ret) {
        }

        @Override
        public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
        }

        @Override
        public void onAfter() {
        }
    }
}
