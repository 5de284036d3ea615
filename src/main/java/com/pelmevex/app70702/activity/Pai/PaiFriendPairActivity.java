/*
 * Inflates its layout and fills in the other person's name and avatar from the launch extras.
 */
package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.qianfan.qfimage.QfImage;

/**
 * A mutual like of the meet cards: shows the other person ("user_name", "user_avater") whom the
 * user and they both liked. The first commit lacks it: a minimal screen under the name its caller
 * starts.
 */
public class PaiFriendPairActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend_pair);
        ((TextView) findViewById(R.id.tv_pair_name)).setText(getIntent().getStringExtra("user_name"));
        // The empty-string concatenation means loadImage always receives a String object, even
        // when the extra is absent.
        QfImage.loadImage((ImageView) findViewById(R.id.smv_pair_avatar), "" + getIntent().getStringExtra("user_avater"));
    }
}
