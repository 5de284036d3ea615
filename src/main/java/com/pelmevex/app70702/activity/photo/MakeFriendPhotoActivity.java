package com.pelmevex.app70702.activity.photo;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The dating photo album of a profile: the pictures ("PHOTO_DETAIL") with their mask, tip and
 * review states. The first commit lacks it: a minimal screen under the name its caller starts.
 */
public class MakeFriendPhotoActivity extends BaseActivity {
    public int MASK_STATUS;
    public int TIPS_STATUS;
    public int review_status_me;

    @Override
    protected void init(Bundle savedInstanceState) {
        MASK_STATUS = getIntent().getIntExtra("MASK_STATUS", 0);
        TIPS_STATUS = getIntent().getIntExtra("TIPS_STATUS", 0);
        review_status_me = getIntent().getIntExtra("review_status_me", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_make_friend_photo_activity);
        setContentView(title);
    }
}
