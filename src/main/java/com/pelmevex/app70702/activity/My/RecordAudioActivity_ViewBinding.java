/*
 * Connects the views in RecordAudioActivity's window to the activity's fields, and disconnects
 * them again later. The constructor looks up twelve views by id and assigns each one to a field of
 * the target. Three of them, ll_yuyintiao, ll_delete and rl_finish, get click listeners that all
 * forward to target.onClick, and this class keeps those three views in its own fields. unbind may
 * run only after the constructor and at most once: it nulls the target's fields and removes the
 * three listeners.
 */
package com.pelmevex.app70702.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class RecordAudioActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * removed.
     */
    public RecordAudioActivity target;

    /**
     * Kept so unbind can detach this view's click listener; llDeleteView and rlFinishView serve
     * the same purpose for their views.
     */
    public View llYuyintiaoView;

    public View llDeleteView;

    public View rlFinishView;

    @UiThread
    public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
        // Uses the activity's decor view as the search root, so every bound id may sit anywhere in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType lookup throws if the id is absent or the view is not of the
        // given class. A layout change that drops one of these ids therefore fails here instead of
        // leaving a null field to fail later.
        target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", Button.class);
        target.tv_text_time = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tv_text_time'", TextView.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        // The raw view is looked up first so it can serve two roles: the field value after the
        // cast, and the owner of the click listener.
        view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
        target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        llYuyintiaoView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks. All three listeners call
        // the same target.onClick, which must tell the views apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
        target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        llDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordAudioActivity target = this.target;
        // A second unbind call fails here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released even while this binding object
        // is still referenced.
        target.btn_record = null;
        target.tv_text_time = null;
        target.ll_time = null;
        target.tv_second = null;
        target.ll_yuyintiao = null;
        target.tv_description = null;
        target.ll_delete = null;
        target.tv_yuyin_time = null;
        target.btn_play_anim = null;
        target.rl_finish = null;
        target.tv_tips = null;
        target.img_head = null;

        // The listeners are anonymous classes that hold the target, so they are detached from the
        // views before the view references are dropped.
        llYuyintiaoView.setOnClickListener(null);
        llYuyintiaoView = null;
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
