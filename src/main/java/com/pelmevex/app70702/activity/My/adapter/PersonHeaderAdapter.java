/*
 * Module adapter for the one-row head of a person page, drawn through the generated
 * ItemPersonHeaderBinding. getItemCount reports one row only when the head and its user are
 * present, which is why onQfBindViewHolder reads the user without a null check. Empty texts are
 * hidden and empty counts are shown as 0.
 */
package com.pelmevex.app70702.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.my.PersonHeadItemEntity;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.databinding.ItemPersonHeaderBinding;

/**
 * The head of a person page (module 134, PersonHeadItemEntity) in item_person_header: avatar, name,
 * remark name, signature, the fans, follows and hot counts, and 已关注 when the viewer follows the
 * person. The first commit lacks it (UserHeaderDelegateAdapter builds it).
 */
public class PersonHeaderAdapter extends QfModuleAdapter<PersonHeadItemEntity, PersonHeaderAdapter.HeaderHolder> {
    /**
     * Serves as both this adapter's view type and the module type that UserHeaderDelegateAdapter
     * matches to create it.
     */
    static final int TYPE = 134;

    private final Context context;
    private final PersonHeadItemEntity head;

    public PersonHeaderAdapter(Context context, PersonHeadItemEntity head) {
        this.context = context;
        this.head = head;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper lays out the single row at full width.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // No head or no user gives zero rows, so binding never runs on missing data.
        return head == null || head.getUser() == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderHolder(ItemPersonHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public PersonHeadItemEntity getBindData() {
        return head;
    }

    @Override
    public void onQfBindViewHolder(HeaderHolder holder, int position, int offsetTotal) {
        ItemPersonHeaderBinding views = holder.binding;
        PersonHeadItemEntity.UserBean user = head.getUser();
        views.caAvatar.loadSelf(user.getAvatar(), null);
        views.tvUsername.setText(user.getUsername());
        // The remark name and the signature are hidden when empty rather than shown as blank
        // lines.
        show(views.tvBakName, head.getRemark_name());
        show(views.tvSign, user.getSignature());
        // A null or empty count shows as "0"; "12" stays "12".
        views.tvFansNum.setText(count(head.getFans()));
        views.tvFollowNum.setText(count(head.getFollows()));
        views.tvLikesNum.setText(count(head.getHot()));
        // Only is_followed == 1 shows textView2; any other value hides it.
        views.textView2.setVisibility(user.getIs_followed() == 1 ? View.VISIBLE : View.GONE);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // The text is set first, so a hidden view also holds the empty text and keeps no stale
        // value.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private static String count(String number) {
        return TextUtils.isEmpty(number) ? "0" : number;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final ItemPersonHeaderBinding binding;

        HeaderHolder(ItemPersonHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
