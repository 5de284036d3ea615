/*
 * Confirms that a password update succeeded. Tapping the close area or the confirm button simply
 * finishes the activity. init sets the layout and binds the views before attaching this activity
 * as the click listener for both.
 */
package com.pelmevex.app70702.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class PswUpdateSuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_confirm)
    VariableStateButton btnConfirm;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_psw_update_success);
        // Binding must follow setContentView; until then, rlFinish and btnConfirm are null.
        ButterKnife.bind(this);
        setSlideBack();
        rlFinish.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        // Both branches call finish(), so either view closes the screen the same way.
        int i = v.getId();
        if (i == R.id.rl_finish) {
            finish();

        } else if (i == R.id.btn_confirm) {
            finish();
        }
    }
}
