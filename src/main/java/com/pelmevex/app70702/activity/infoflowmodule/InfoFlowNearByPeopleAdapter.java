/*
 * Shows one person card in the feed from a single InfoFlowNearByPeople entity. The bind step fills
 * the name, the layered avatar with badges, the user-group tags, the signature, the last-seen time
 * and the distance. It also attaches a click handler that opens PersonHomeActivity with the user's
 * id. There is no nested list: the row is bound directly through BaseView, and getItemCount fixes
 * the module at one row.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app70702.wedgit.LayerIconsAvatar;
import com.pelmevex.app70702.wedgit.UserLevelLayout;

public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople,BaseView>{

    private Context mContext;
    private InfoFlowNearByPeople mEntity;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public int getItemViewType(int viewType) {
        // Constant view type 117 for this module's row.
        return 117;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.nearby_list_item, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.name_nearby,mEntity.getUsername());
        LayerIconsAvatar avatar = holder.getView(R.id.la_avatar);
        // The avatar view is given both the image address and the badges, so badge overlays are
        // drawn together with the picture.
        avatar.loadSelf(mEntity.getAvatar(),mEntity.getBadges());
        UserLevelLayout userLevelLayout = holder.getView(R.id.sex_nearby);
        // Tags go to UserLevelLayout, which builds the group labels under the name.
        userLevelLayout.addUserGroup(mEntity.getTags());
        // A null signature leaves the text view as it is. An empty string shows a fixed
        // placeholder message, and any other value is shown as is.
        if(mEntity.getSignature() != null){
            if(mEntity.getSignature().equals("")){
                holder.setText(R.id.sign_message,"这人很懒，什么都没有留下...");
            }else{
                holder.setText(R.id.sign_message,mEntity.getSignature());
            }
        }
        holder.getView(R.id.nearby_list_item_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,PersonHomeActivity.class);
                // Concatenating with "" stores the user id as a String extra under "uid".
                intent.putExtra("uid",""+mEntity.getUser_id());// 对方用户id
                // The activity is started from mContext directly, so the context given to the
                // constructor must be able to start activities.
                mContext.startActivity(intent);
            }
        });
        holder.setText(R.id.nearby_time,mEntity.getNear_last_time());
        holder.setText(R.id.nearby_distance,mEntity.getNear_distance());
    }

    @Override
    public InfoFlowNearByPeople getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // The module always contributes a single card.
        return 1;
    }
}
