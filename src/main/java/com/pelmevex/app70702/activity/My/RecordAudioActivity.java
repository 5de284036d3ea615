package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Recording the dating voice intro, starting from the current one ("audio"). The first commit
 * keeps only its ButterKnife binding: a minimal screen under the name its caller starts.
 */
public class RecordAudioActivity extends BaseActivity {
    public com.cyrofen.base.entity.my.AudioInfoEntity audio;

    @Override
    protected void init(Bundle savedInstanceState) {
        audio = (com.cyrofen.base.entity.my.AudioInfoEntity) getIntent().getSerializableExtra("audio");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_record_audio_activity);
        setContentView(title);
    }
}
