/*
 * Lets the user choose between following the system theme, a light theme and a dark theme, and
 * asks for an app restart when the choice differs from the mode already in force. The screen
 * starts from NightModeUtil's current mode. Each toggle or text tap stores a pending choice in
 * selectedMode and redraws the check mark and choice panel through updateModeViews. The choice is
 * only handed on when the restart dialog is confirmed, which relaunches MainTabActivity with the
 * new mode as an extra; leaving any other way drops it.
 */
package com.pelmevex.app70702.activity.Setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.ToggleButton;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.NightModeUtil;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;
    /**
     * Read once when the activity object is created; it draws the starting state and is compared
     * with selectedMode to decide whether anything changed.
     */
    public int initialMode = NightModeUtil.getNightMode();
    // -100 表示尚未修改
    public int selectedMode = -100;
    /**
     * One tinted drawable is shared by both text views, so at most one of them shows the check at
     * a time.
     */
    public Drawable checkDrawable;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dark_theme);
        // Must follow setContentView so the annotated fields resolve against the inflated layout;
        // every later line in init uses them.
        ButterKnife.bind(this);
        setSlideBack();

        checkDrawable = DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_private_check), getResources().getColor(R.color.qf_skin_color_main));
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // once here from the icon's minimum size.
        checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());

        // For an initial mode of 1 or 2 this checks the matching text; for -1 it only switches the
        // toggle on and hides the panel; any other value leaves the views as inflated.
        updateModeViews(initialMode);

        toolbar.setContentInsetsAbsolute(0, 0);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: starting in mode 2 and tapping the night text sets selectedMode to 2,
                // which equals initialMode, so the button just closes the screen without the
                // dialog.
                if (initialMode != selectedMode && selectedMode != -100) {
                    Custom2btnDialog dialog = new Custom2btnDialog(DarkThemeActivity.this.mContext);
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, MainTabActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing
                            // MainTabActivity; the "restart" and "new_mode" extras carry the
                            // pending mode to it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("restart", true);
                            intent.putExtra("new_mode", selectedMode);
                            startActivity(intent);
                            finish();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.showInfo("新的设置需要重启app才能生效", "确定", "取消");
                } else {
                    // Reached when nothing was picked (still -100) or the pick equals the current
                    // mode.
                    finish();
                }
            }
        });

        tlbFollowSystem.setOnToggleChanged(new ToggleButton.ToggleChangeListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // Turning follow-system off picks light (1) as the default, which updateModeViews
                // then checks in the now visible panel.
                if (on) {
                    selectedMode = -1;
                } else {
                    selectedMode = 1;
                }
                updateModeViews(selectedMode);
            }
        });

        tvWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMode = 1;
                updateModeViews(selectedMode);
            }
        });

        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMode = 2;
                updateModeViews(selectedMode);
            }
        });
    }

    // -1 跟随系统，1 白天，2 夜间
    public final void updateModeViews(int mode) {
        // Only -1, 1 and 2 change the views; any other value is ignored.
        if (mode != -1) {
            if (mode != 1) {
                if (mode == 2) {
                    updateFollowSystem(false);
                    tvNight.setCompoundDrawables(null, null, checkDrawable, null);
                    tvWhite.setCompoundDrawables(null, null, null, null);
                }
            } else {
                updateFollowSystem(false);
                tvWhite.setCompoundDrawables(null, null, checkDrawable, null);
                tvNight.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // The day and night drawables are left as they were; they are redrawn on the next 1 or
            // 2 choice.
            updateFollowSystem(true);
        }
    }

    public final void updateFollowSystem(boolean followSystem) {
        // The toggle and the light/dark panel are kept in step: the panel is hidden while the
        // theme follows the system.
        if (followSystem) {
            tlbFollowSystem.setToggleOn();
            llChoose.setVisibility(View.GONE);
        } else {
            tlbFollowSystem.setToggleOff();
            llChoose.setVisibility(View.VISIBLE);
        }
    }
}
