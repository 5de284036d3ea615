/*
 * Backs a list view with exactly one row that shows the user's gender, birthday and level from the
 * entity given to the constructor. getView inflates a fresh row on every call and ignores
 * convertView; any exception while binding is printed and null is returned.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.my.ResultUserInformationEntity;
import com.wangjing.utilslibrary.StringUtils;

/**
 * 用户资料(性别，生日，会员等级)
 */
public class UserDataListAdapter extends BaseAdapter {
    /**
     * Read on every getView call; a null entity makes the getters throw, and the catch in getView
     * then returns null.
     */
    private ResultUserInformationEntity.UserInformationEntity userInformationEntity;
    private LayoutInflater inflater;

    public UserDataListAdapter(Context context, ResultUserInformationEntity.UserInformationEntity userInformationEntity) {
        inflater = LayoutInflater.from(context);
        this.userInformationEntity = userInformationEntity;
    }

    @Override
    public int getCount() {
        // Always one row, whatever the entity holds.
        return 1;
    }

    @Override
    public Object getItem(final int position) {
        // No item object is exposed, so callers get null for any position.
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        try {
            View view = inflater.inflate(R.layout.item_userinfo_data, parent, false);
            TextView tv_gender = view.findViewById(R.id.tv_gender);
            TextView tv_birthday = view.findViewById(R.id.tv_birthday);
            TextView tv_level = view.findViewById(R.id.tv_level);
            // Gender code 1 shows 男, 2 shows 女, and any other value, including 0, shows 保密.
            if (userInformationEntity.getGender() == 1) {
                tv_gender.setText("男");
            } else if (userInformationEntity.getGender() == 2) {
                tv_gender.setText("女");
            } else {
                tv_gender.setText("保密");
            }
            String birthday = userInformationEntity.getBirthday();
            // A birthday that StringUtils.isEmpty treats as empty shows 保密.
            tv_birthday.setText(!StringUtils.isEmpty(birthday) ? birthday : "保密");
            String level = userInformationEntity.getLevel();
            String level_name = userInformationEntity.getLevel_name();
            // Missing parts become empty strings but the space between them is always kept, e.g.
            // level "3" with name "Gold" gives "3 Gold", and with no name it gives "3 ".
            tv_level.setText((StringUtils.isEmpty(level) ? "" : level) + " " + (StringUtils.isEmpty(level_name) ? "" : level_name));
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
