package com.pelmevex.app70702.activity.My.wallet;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Picking the province (then city) of the user's home for the profile. The first commit lacks it:
 * a minimal screen under the name its caller starts.
 */
public class AddressProvinceActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_address_province_activity);
        setContentView(title);
    }
}
