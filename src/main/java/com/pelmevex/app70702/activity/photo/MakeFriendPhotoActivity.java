/*
 * Shows a profile's dating photos in one scrolling column. A title comes first, then a tip line
 * explaining the masking, then a 300dp row per photo. Each photo is drawn only when its own mask
 * status is 3. Any other status gives a grey "照片已遮罩" box. The list-level MASK_STATUS and
 * TIPS_STATUS extras only decide whether the tip line appears and what it says.
 */
package com.pelmevex.app70702.activity.photo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app70702.R;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The dating photo album of a profile: the pictures ("PHOTO_DETAIL") the data tab gives, each
 * shown when its mask status is 3 (no mask) and masked otherwise, with the tip ("TIPS_STATUS") of
 * why they are masked.
 */
public class MakeFriendPhotoActivity extends BaseActivity {
    /**
     * Each of these takes 0 when its extra is missing, so a bare intent shows the tip rule's
     * "masked" branch with no tip text.
     */
    public int MASK_STATUS;
    public int TIPS_STATUS;
    public int review_status_me;

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        MASK_STATUS = getIntent().getIntExtra("MASK_STATUS", 0);
        TIPS_STATUS = getIntent().getIntExtra("TIPS_STATUS", 0);
        review_status_me = getIntent().getIntExtra("review_status_me", 0);
        // The cast is unchecked. A missing extra gives null, which the loop below treats as an
        // empty list.
        List<PhotoInfoEntity> photos = (List<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_make_friend_photo_activity);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        // The tip line appears only when the album as a whole is masked and the tip code is known;
        // for example, MASK_STATUS 1 with TIPS_STATUS 2 adds "仅好友可见", and TIPS_STATUS 5 adds
        // nothing.
        if (MASK_STATUS != 3 && tip() != null) {
            TextView tip = new TextView(this);
            tip.setGravity(Gravity.CENTER);
            tip.setText(tip());
            layout.addView(tip);
        }
        // Every row is 300dp high, converted to pixels for the current density, whether it is a
        // picture or a mask box.
        int size = DensityUtil.dp2px(this, 300);
        for (PhotoInfoEntity photo : photos == null ? new ArrayList<PhotoInfoEntity>() : photos) {
            // The per-photo status decides each row on its own, so a single album can mix shown
            // and masked photos.
            if (photo.getMaskStatus() == 3) {
                ImageView image = new ImageView(this);
                image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
                ImageLoader.load(image, photo.getUrl());
                layout.addView(image);
            } else {
                TextView mask = new TextView(this);
                mask.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
                mask.setGravity(Gravity.CENTER);
                mask.setBackgroundColor(Color.LTGRAY);
                mask.setText("照片已遮罩");
                layout.addView(mask);
            }
        }
        // The rows are wrapped in a ScrollView because a few 300dp rows already exceed most
        // screens' height.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
    }

    /** Why the photos are masked: 1 private, 2 friends only, 3 profile to complete, 4 not signed in, 6 members only. */
    private String tip() {
        // Codes 0, 5 and any others map to null, which suppresses the tip line in init.
        switch (TIPS_STATUS) {
            case 1:
                return "对方设置了隐私";
            case 2:
                return "仅好友可见";
            case 3:
                return "完善资料后可见";
            case 4:
                return "登录后可见";
            case 6:
                return "开通会员后可见";
            default:
                return null;
        }
    }
}
