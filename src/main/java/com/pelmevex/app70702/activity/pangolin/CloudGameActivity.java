/*
 * Shows the content SDK's game screen as a single centred title and keeps two int extras. history
 * chooses between the played games and all games, and showType is how all games are shown.
 */
package com.pelmevex.app70702.activity.pangolin;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The content SDK's game centre: {@code history} 1 lists the games the user played (link host
 * {@code played_games}), 0 all games (link host {@code hot_games}, shown as {@code show_type}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class CloudGameActivity extends BaseActivity {
    public int history;
    public int showType;

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing history extra gives 0 (all games) and a missing show_type gives 1, so a bare
        // intent opens the full game list.
        history = getIntent().getIntExtra("history", 0);
        showType = getIntent().getIntExtra("show_type", 1);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_cloud_game_activity);
        setContentView(title);
    }
}
