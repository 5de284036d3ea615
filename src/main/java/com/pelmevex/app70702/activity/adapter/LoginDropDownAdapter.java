/*
 * Fills a drop-down list with saved logins, showing each user name with a delete control. Rows are
 * reused through convertView, and the ButterKnife-bound holder is stored as the view's tag. A tap
 * on the delete control or on the row passes its position to one of two listeners. Any change to
 * the list is left to the caller.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

public class LoginDropDownAdapter extends BaseAdapter {

    public LoginItemClickListener itemClickListener;
    public LoginDeleteListener deleteListener;

    public Context context;
    /**
     * Held, not copied; the caller's changes show after notifyDataSetChanged.
     */
    public List<UserLoginEntity> users;

    public LayoutInflater inflater;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> list) {
        this.context = context;
        this.users = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDeleteListener(LoginDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(LoginItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when an earlier entry is
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A holder is made and tagged only for a new view. A reused view already carries its
        // holder, which is read back below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pop_login_item,parent,false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.phone.setText(users.get(position).getUserName());
        // Click handlers are set again on every call, so a reused row reports its current
        // position, not the one it was first made for.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setDeleteListener must have been called
                // before a delete tap.
                deleteListener.onDeleteClick(position);
            }
        });
        viewHolder.linear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onLoginItemClick(position);
            }
        });
        return convertView;
    }

    public interface LoginDeleteListener {
        void onDeleteClick(int position);
    }

    public interface LoginItemClickListener {
        void onLoginItemClick(int position);
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the row's views. ButterKnife.bind fills the
     * fields through LoginDropDownAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview)
        TextView phone;                //手机号

        @BindView(R.id.delete)
        LinearLayout delete;     //删除

        @BindView(R.id.linear_phone)
        LinearLayout linear_phone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
