/*
 * Lets the user pick a cover style from the pictures passed in, then reports the matching pictures
 * and the style through a callback held in a static field. navToActivity stores the callback and
 * starts the screen with a copy of the attaches. init builds the layout in code and lets
 * ChooseCoverStyleRecycleView write the chosen style into a field. The done tap filters the
 * attaches for that style, calls back once and finishes.
 */
package com.pelmevex.app70702.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.newforum.widget.ChooseCoverStyleRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The thread's cover (封面): picked from the blocks' pictures, with a show type. Opened by the thread
 * editor with the pictures as "attaches" and the thread's "title": the cover styles of
 * ChooseCoverStyleRecycleView; 完成 hands the chosen style's pictures and the style to the editor.
 */
public class SetCoverActivity extends BaseActivity {
    public interface SetCoverCallback {
        void onCover(List<CommonAttachEntity> attaches, int showType);
    }

    /**
     * Static so it carries across the activity start; a second navToActivity replaces it, so only
     * one cover request can be pending at a time.
     */
    private static SetCoverCallback mCallback;
    /**
     * -1 means no style has been chosen yet; the done tap does nothing until the style view
     * reports one.
     */
    private int style = -1;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, SetCoverCallback callback) {
        mCallback = callback;
        Intent intent = new Intent(context, SetCoverActivity.class);
        // Copied into an ArrayList so it can travel as a Serializable extra; a null attaches
        // throws here.
        intent.putExtra("attaches", new ArrayList<>(attaches));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        List<CommonAttachEntity> attaches = (List<CommonAttachEntity>) getIntent().getSerializableExtra("attaches");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_set_cover_activity);
        root.addView(title);
        ChooseCoverStyleRecycleView styles = new ChooseCoverStyleRecycleView(this);
        // The style view starts from the current style (-1 at first) and writes each choice back
        // into the field.
        styles.dealWithData(attaches, style, chosen -> style = chosen);
        root.addView(styles);
        TextView done = new TextView(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            if (style == -1) {
                return;
            }
            List<CommonAttachEntity> cover = new ArrayList<>();
            for (CommonAttachEntity attach : attaches) {
                // Style 1 keeps the first picture, style 2 the first three, and style 3 the first
                // attach of type 2. Five pictures with only the second of type 2 give one, three
                // and one item (the second). Any other style yields an empty list.
                if (style == 1 && cover.size() < 1 || style == 2 && cover.size() < 3 || style == 3 && attach.getType() == 2 && cover.isEmpty()) {
                    cover.add(attach);
                }
            }
            if (mCallback != null) {
                mCallback.onCover(cover, style);
            }
            // Cleared after one use. Leaving by the back button skips this, so the callback stays
            // until the next navToActivity replaces it.
            mCallback = null;
            finish();
        });
        root.addView(done);
        setContentView(root);
    }
}
