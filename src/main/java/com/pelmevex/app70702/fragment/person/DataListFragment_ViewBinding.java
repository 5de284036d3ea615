/*
 * Connects a DataListFragment to its inflated views. The constructor finds each view by id, casts
 * it and stores it in a fragment field, and sends clicks on three of them to the fragment's single
 * onClick; unbind undoes all of this. The constructor needs the view hierarchy to exist already.
 * unbind may run only once, since a second call throws.
 */
package com.pelmevex.app70702.fragment.person;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.labelLayout.LabelLayout;

/**
 * Binds the views of DataListFragment by id and wires its click handlers, and clears them again on unbind.
 */
public class DataListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; null marks the bindings as cleared.
     */
    private DataListFragment target;
    /**
     * The three clickable views are kept so unbind can remove their listeners without looking them
     * up again.
     */
    private View view_rl_photo;
    private View view_tv_more;
    private View view_ll_yuyintiao;

    @UiThread
    public DataListFragment_ViewBinding(final DataListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
        target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
        target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
        target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
        // Clickable views are found in two steps: the raw view is kept for the listener, and the
        // cast result goes into the typed field.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
        target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        view_tv_more = view;
        view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onClick'");
        target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        view_rl_photo = view;
        target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
        target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        view_ll_yuyintiao = view;
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
        target.div_yuyin = Utils.findRequiredViewAsType(source, R.id.div_yuyin, "field 'div_yuyin'", View.class);
        target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
        target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
        target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
        target.lineConstellation = Utils.findRequiredViewAsType(source, R.id.line_constellation, "field 'lineConstellation'", View.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.div_jiaoyou = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou, "field 'div_jiaoyou'", View.class);
        target.div_jiaoyou2 = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'", View.class);
        target.div_jiaoyou_age = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'", View.class);
        target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
        target.v_bottom_gradient = Utils.findRequiredViewAsType(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'", View.class);
        // The field named vs_auth_jiaoyou is bound to the id ll_auth_jiaoyou as a LinearLayout,
        // and vs_auth_info to ll_auth_info in the same way.
        target.vs_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'vs_auth_jiaoyou'", LinearLayout.class);
        target.vs_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'vs_auth_info'", LinearLayout.class);
        target.div_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'", View.class);
        // Bound as a ViewStub, so its layout is not created until the fragment inflates it.
        target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
        // All three listeners call the same onClick, so the fragment tells the clicks apart by the
        // view it is given. Butter Knife's debouncing listener drops a click that comes right
        // after one it has just handled.
        view_rl_photo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_tv_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_ll_yuyintiao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and cleared first, so a second unbind finds null and
        // throws instead of clearing twice.
        DataListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the fragment let go of its views once they are no longer shown.
        target.iv_loading = null;
        target.svRoot = null;
        target.rl_jiaoyou = null;
        target.tv_declaration = null;
        target.ll_jiaoyou_photo = null;
        target.rv_jiaoyou_photo = null;
        target.tv_more = null;
        target.rl_photo = null;
        target.tv_photo_num = null;
        target.ll_yuyintiao = null;
        target.tv_yuyin_time = null;
        target.btn_play_anim = null;
        target.rl_yuyin = null;
        target.div_yuyin = null;
        target.ll_tags = null;
        target.lbl_label = null;
        target.ll_age = null;
        target.tv_age = null;
        target.rl_constellation = null;
        target.lineConstellation = null;
        target.tv_constellation = null;
        target.tv_gender = null;
        target.div_jiaoyou = null;
        target.div_jiaoyou2 = null;
        target.div_jiaoyou_age = null;
        target.ll_jiaoyou_info = null;
        target.v_bottom_gradient = null;
        target.vs_auth_jiaoyou = null;
        target.vs_auth_info = null;
        target.div_jiaoyou_info = null;
        target.vs_info = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // fragment through the click handlers.
        view_rl_photo.setOnClickListener(null);
        view_rl_photo = null;
        view_tv_more.setOnClickListener(null);
        view_tv_more = null;
        view_ll_yuyintiao.setOnClickListener(null);
        view_ll_yuyintiao = null;
    }
}
