/*
 * Shows a vertical list of authentication entries fetched for a type and a permission taken from
 * the fragment's arguments. withArgs packs both values into a Bundle and works on any subclass
 * instance. onCreateView reads them back, starts the request and returns the still-empty list,
 * which showList fills when the response arrives. Only a success changes the view; other results
 * and failures leave it blank.
 */
package com.pelmevex.app70702.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.my.AuthInfoEntity;
import com.wangjing.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * A page of the authentication centre (AuthApplyListActivity): the list auth/list gives for the
 * page's type (0: all user groups, 1: personal, 3: enterprise; with the permission asked for), one
 * row per group. The first commit lacks it: a minimal page under the name its caller uses.
 */
public class AuthApplyListFragment extends Fragment {
    /**
     * These keys are shared by withArgs and onCreateView, so the stored and read names must stay
     * equal.
     */
    static final String ARG_TYPE = "type";
    static final String ARG_PERMISSION = "permission";

    public LinearLayout listView;

    public static AuthApplyListFragment newInstance(int type, String permission) {
        return withArgs(new AuthApplyListFragment(), type, permission);
    }

    /**
     * Generic in the subclass type, so AuthenticatedFragment gets its own type back without a
     * cast; it replaces any arguments already set.
     */
    static <F extends AuthApplyListFragment> F withArgs(F fragment, int type, String permission) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_PERMISSION, permission);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        // requireArguments throws if the fragment was built without newInstance or withArgs.
        Bundle args = requireArguments();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class)
                .authLiveList(args.getInt(ARG_TYPE), args.getString(ARG_PERMISSION))
                .enqueue(new QfCallback<BaseEntity<AuthInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<AuthInfoEntity> entity) {
                        showList(entity.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<AuthInfoEntity> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<AuthInfoEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
        // Returned before the request completes; rows appear later through showList.
        return listView;
    }

    void showList(AuthInfoEntity info) {
        // getContext is null once the fragment is detached, and the response is then dropped.
        if (getContext() == null) {
            return;
        }
        listView.removeAllViews();
        // A null payload, a null list and an empty list all show the single placeholder row rather
        // than a blank page.
        if (info == null || info.getList() == null || info.getList().isEmpty()) {
            listView.addView(row("暂无认证"));
            return;
        }
        for (AuthInfoEntity.AuthItem item : info.getList()) {
            // Name and description go on two lines; a null field prints as "null" through string
            // concatenation.
            listView.addView(row(item.getName() + "\n" + item.getDesc()));
        }
    }

    private TextView row(String text) {
        TextView row = new TextView(getContext());
        // 16dp converted by hand: at density 2.75 this is 44.0, cast to 44; the cast truncates
        // rather than rounds.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        return row;
    }
}
