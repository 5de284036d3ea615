/*
 * Keeps its own copy of the accounts and the signed-in uid, and builds every row from them.
 * Position 0 is the header, positions 1 to n map to accountList index position - 1, and position n
 * + 1 is the add row. The screen passes sign-in and sign-out events through setLoginUser and
 * setLogoutUser. These update loginUid, note a change and redraw every row. Rows are plain
 * TextViews made in code, and only the current account's row ignores taps.
 */
package com.pelmevex.app70702.activity.Setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

/**
 * The account manager's list: a header row (position 0), one row per account that signed in on
 * this device (view type 1, the rows that can be swiped to delete; adapter position = list index
 * + 1), the signed-in one marked, and a last row to add an account (opens the login screen, as
 * does a tap on another account, to sign in as it). accountChanged tells the screen that the
 * signed-in user changed while it was open, so the app restarts on leaving it.
 */
public class AccountManagerAdapter extends RecyclerView.Adapter<AccountManagerAdapter.RowHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ACCOUNT = 1;
    public static final int TYPE_ADD = 2;

    private final Context context;
    /**
     * setAccountList copies the given items, so later changes to the caller's list show only after
     * it is set again. getAccountList hands out this copy itself, so a caller that removes from it
     * must notify the adapter.
     */
    private final List<UserLoginEntity> accountList = new ArrayList<>();
    private int loginUid;
    private boolean accountChanged;

    public AccountManagerAdapter(Context context) {
        this.context = context;
        // 0 stands for no one signed in.
        this.loginUid = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0;
    }

    public void setAccountList(List<UserLoginEntity> list) {
        accountList.clear();
        if (list != null) {
            accountList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<UserLoginEntity> getAccountList() {
        return accountList;
    }

    /** The adapter position of the signed-in account; -1 when none is in the list. */
    public int getLoginPosition() {
        // Example: uids [7, 3, 9] with loginUid 3 give position 2, one past index 1 because of the
        // header. loginUid 0, or a uid not in the list, gives -1.
        for (int i = 0; i < accountList.size(); i++) {
            if (accountList.get(i).getUid() == loginUid) {
                return i + 1;
            }
        }
        return -1;
    }

    public boolean isAccountChanged() {
        return accountChanged;
    }

    /** A user signed in while the screen was open. */
    public void setLoginUser(int uid) {
        // Only a different uid marks a change, so signing in again as the same user does not set
        // it. Once set, the flag stays set for this adapter's life.
        if (uid != loginUid) {
            accountChanged = true;
        }
        loginUid = uid;
        notifyDataSetChanged();
    }

    /** A user signed out while the screen was open. */
    public void setLogoutUser(int uid) {
        // Signing out another account leaves loginUid as it is; the list is redrawn either way.
        if (uid == loginUid) {
            loginUid = 0;
            accountChanged = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header and the add row mean an empty list still has 2 rows.
        return accountList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // With 2 accounts: position 0 is the header, 1 and 2 are accounts, and 3 is the add row.
        return position <= accountList.size() ? TYPE_ACCOUNT : TYPE_ADD;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 15 dp converted to pixels; at density 2.0 this is 30 px.
        int pad = (int) (15 * density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == TYPE_HEADER ? 13 : 15);
        row.setTextColor(viewType == TYPE_HEADER ? 0xFF999999 : 0xFF333333);
        row.setGravity(viewType == TYPE_ADD ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        TextView row = holder.row;
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            row.setText("左滑可删除账号");
            row.setOnClickListener(null);
        } else if (type == TYPE_ADD) {
            row.setText("添加账号");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLogin();
                }
            });
        } else {
            final UserLoginEntity entity = accountList.get(position - 1);
            // An empty or missing name falls back to the uid as text.
            String name = TextUtils.isEmpty(entity.getUserName()) ? String.valueOf(entity.getUid()) : entity.getUserName();
            boolean current = entity.getUid() == loginUid;
            row.setText(current ? name + "（当前账号）" : name);
            // Setting null on the current row removes a listener left by an earlier bind of this
            // reused holder, so tapping the signed-in account does nothing.
            row.setOnClickListener(current ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLogin();
                }
            });
        }
    }

    private void openLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        // The add row and a tap on another account open the same login screen with the same extra;
        // the tapped account is not passed.
        intent.putExtra("check_login", false);
        context.startActivity(intent);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        /** The row itself: the swipe list puts itemView inside its menu layout. */
        final TextView row;

        RowHolder(@NonNull TextView itemView) {
            super(itemView);
            row = itemView;
        }
    }
}
