/*
 * Shows a single row summarising one user's gender, birthday and level. The row count is fixed at
 * one, and each getView call inflates a fresh row and fills it from the entity given to the
 * constructor, using fixed fallback text where a field is missing.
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

public class UserInfoAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ResultUserInformationEntity.UserInformationEntity userInfo;

    public UserInfoAdapter(Context context, ResultUserInformationEntity.UserInformationEntity userInfo) {
        inflater = LayoutInflater.from(context);
        this.userInfo = userInfo;
    }

    @Override
    public int getCount() {
        // Exactly one row, whatever the entity holds.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; asking for the item at any position gives null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // convertView is ignored, so a new view is inflated on every call.
            View userInfoView = inflater.inflate(R.layout.item_userinfo_data, parent, false);
            TextView genderTv = (TextView) userInfoView.findViewById(R.id.tv_gender);
            TextView birthdayTv = (TextView) userInfoView.findViewById(R.id.tv_birthday);
            TextView levelTv = (TextView) userInfoView.findViewById(R.id.tv_level);

            // Gender codes 1 and 2 map to their own labels; any other code, such as 0, shows the
            // same text that is used for an empty birthday.
            if (userInfo.getGender() == 1) {
                genderTv.setText("男");
            } else if (userInfo.getGender() == 2) {
                genderTv.setText("女");
            } else {
                genderTv.setText("保密");
            }

            String birthday = userInfo.getBirthday();
            birthdayTv.setText(StringUtils.isEmpty(birthday) ? "保密" : birthday);

            String levelFront = userInfo.getLevel();
            String levelAf = userInfo.getLevel_name();

            // Each part falls back to an empty string, and a space always sits between them, so
            // level "5" with an empty name gives "5 ", and two empty parts give a single space.
            levelTv.setText((StringUtils.isEmpty(levelFront) ? "" : levelFront) +
                    " " + (StringUtils.isEmpty(levelAf) ? "" : levelAf));
            return userInfoView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
