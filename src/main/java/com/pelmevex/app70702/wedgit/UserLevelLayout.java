/*
 * Builds a horizontal row of small rounded labels from a UserTagEntity: one for each group that
 * has text, then an optional trailing label in a second color. Each addUserGroup call clears the
 * row, adds labels through addLabel, and sets visibility from the child count. The row therefore
 * never mixes labels from an earlier call.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.entity.my.UserTagEntity;

/**
 * Row of a user's group labels (level first) beside the name. Each addUserGroup replaces what was
 * shown; with nothing to show the row is GONE.
 */
public class UserLevelLayout extends LinearLayout {

    private static final int LABEL_COLOR = Color.parseColor("#4B8DFF");
    private static final int JOIN_MEET_COLOR = Color.parseColor("#FF6F8C");

    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Shows the groups of tags, without the meet label.
     */
    public void addUserGroup(UserTagEntity tags) {
        addUserGroup(tags, false);
    }

    /**
     * Shows one label per group of tags; with showJoinMeet, a "交友" label follows when the user
     * joined the meet feature (is_join_meet 1). A null tags or no labels hides the row.
     */
    public void addUserGroup(UserTagEntity tags, boolean showJoinMeet) {
        // Clearing first makes a repeated call, such as a list item being rebound, replace the
        // labels rather than append to them.
        removeAllViews();
        if (tags != null) {
            if (tags.getGroups() != null) {
                for (UserTagEntity.GroupsBean group : tags.getGroups()) {
                    // Null groups and groups with empty text are skipped, so they add no blank
                    // label and do not count toward visibility.
                    if (group != null && !TextUtils.isEmpty(group.getText())) {
                        addLabel(group.getText(), LABEL_COLOR);
                    }
                }
            }
            if (showJoinMeet && tags.getIs_join_meet() == 1) {
                addLabel("交友", JOIN_MEET_COLOR);
            }
        }
        // Visibility follows what was actually added: if every group is empty and showJoinMeet is
        // false, there are zero children and the row is GONE.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    private void addLabel(String text, int color) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setSingleLine(true);
        label.setGravity(Gravity.CENTER);
        label.setPadding(dp(4), dp(1), dp(4), dp(1));
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dp(2));
        label.setBackground(background);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only labels after the first get the 4dp left gap. Because removeAllViews ran first, the
        // first label of each call always starts flush.
        if (getChildCount() > 0) {
            params.leftMargin = dp(4);
        }
        addView(label, params);
    }

    private int dp(float value) {
        // Rounds dp to the nearest pixel: at density 2.75, dp(4) is (int)(11 + 0.5) = 11 and dp(1)
        // is (int)(2.75 + 0.5) = 3.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
