/*
 * Looks up EditPersonInfoActivity's views by id, stores them in its fields, and hangs one
 * debounced listener on each clickable view that forwards to the activity's onClick. The
 * constructor does every lookup first and attaches listeners only afterwards, keeping each
 * clickable view in a view_ field. unbind reverses both: it nulls the activity's fields, detaches
 * each listener and drops its own references, and may run only once.
 */
package com.pelmevex.app70702.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Binds the views of EditPersonInfoActivity by id and wires its click handlers, and clears them again on unbind.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is also how a second unbind is detected.
     */
    private EditPersonInfoActivity target;
    /**
     * Each clickable view is kept here whether or not the activity has a field for it, so unbind
     * can detach its listener; rl_nick and ll_audio are held only here.
     */
    private View view_rl_nick;
    private View view_ll_audio;
    private View view_tv_preview_ablum;
    private View view_rl_gender;
    private View view_rl_birthday;
    private View view_rl_settlements;
    private View view_rl_stature;
    private View view_rl_weight;
    private View view_rl_education;
    private View view_rl_profession;
    private View view_rl_income;
    private View view_rl_addr;
    private View view_rl_car;
    private View view_rl_feeling;
    private View view_tv_label;
    private View view_rl_finish;
    private View view_ll_save;
    private View view_rl_declaration;
    private View view_rl_hope;
    private View view_rl_income_friends;
    private View view_rl_friends_height;
    private View view_rl_friends_age;
    private View view_fl_sync_avatar;
    private View view_tv_check_text;
    private View view_img_head;

    @UiThread
    public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
        this.target = target;

        // One scratch variable reused for each clickable lookup before it is cast and stored.
        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // absent from source, so a layout missing any of these ids fails here.
        view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rl_addr' and method 'onClick'");
        // castView throws if the view isn't a RelativeLayout, so changing a view's type in the
        // layout needs the field's type changed too.
        target.rl_addr = Utils.castView(view, R.id.rl_addr, "field 'rl_addr'", RelativeLayout.class);
        // The uncast view is kept for the listener step and for unbind.
        view_rl_addr = view;
        // Clickable views come as lookup, cast and keep triples; the same three steps repeat for
        // each clickable field down to img_head.
        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday' and method 'onClick'");
        target.rl_birthday = Utils.castView(view, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
        view_rl_birthday = view;
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        view_rl_finish = view;
        // sv_con has a field but no click, so it is found and cast in one step and no view_
        // reference is kept.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_con, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.rl_profession, "field 'rl_profession' and method 'onClick'");
        target.rl_profession = Utils.castView(view, R.id.rl_profession, "field 'rl_profession'", RelativeLayout.class);
        view_rl_profession = view;
        view = Utils.findRequiredView(source, R.id.rl_income, "field 'rl_income' and method 'onClick'");
        target.rl_income = Utils.castView(view, R.id.rl_income, "field 'rl_income'", RelativeLayout.class);
        view_rl_income = view;
        view = Utils.findRequiredView(source, R.id.rl_car, "field 'rl_car' and method 'onClick'");
        target.rl_car = Utils.castView(view, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
        view_rl_car = view;
        view = Utils.findRequiredView(source, R.id.rl_stature, "field 'rl_stature' and method 'onClick'");
        target.rl_stature = Utils.castView(view, R.id.rl_stature, "field 'rl_stature'", RelativeLayout.class);
        view_rl_stature = view;
        view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rl_weight' and method 'onClick'");
        target.rl_weight = Utils.castView(view, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
        view_rl_weight = view;
        view = Utils.findRequiredView(source, R.id.rl_feeling, "field 'rl_feeling' and method 'onClick'");
        target.rl_feeling = Utils.castView(view, R.id.rl_feeling, "field 'rl_feeling'", RelativeLayout.class);
        view_rl_feeling = view;
        view = Utils.findRequiredView(source, R.id.rl_education, "field 'rl_education' and method 'onClick'");
        target.rl_education = Utils.castView(view, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
        view_rl_education = view;
        view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rl_gender' and method 'onClick'");
        target.rl_gender = Utils.castView(view, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
        view_rl_gender = view;
        view = Utils.findRequiredView(source, R.id.rl_friends_age, "field 'rl_friends_age' and method 'onClick'");
        target.rl_friends_age = Utils.castView(view, R.id.rl_friends_age, "field 'rl_friends_age'", RelativeLayout.class);
        view_rl_friends_age = view;
        view = Utils.findRequiredView(source, R.id.rl_friends_height, "field 'rl_friends_height' and method 'onClick'");
        target.rl_friends_height = Utils.castView(view, R.id.rl_friends_height, "field 'rl_friends_height'", RelativeLayout.class);
        view_rl_friends_height = view;
        view = Utils.findRequiredView(source, R.id.rl_income_friends, "field 'rl_income_friends' and method 'onClick'");
        target.rl_income_friends = Utils.castView(view, R.id.rl_income_friends, "field 'rl_income_friends'", RelativeLayout.class);
        view_rl_income_friends = view;
        view = Utils.findRequiredView(source, R.id.rl_settlements, "field 'rl_settlements' and method 'onClick'");
        target.rl_settlements = Utils.castView(view, R.id.rl_settlements, "field 'rl_settlements'", RelativeLayout.class);
        view_rl_settlements = view;
        // rootView comes from rl_root; field names and ids differ here and for scrollView, tvTitle
        // and tvPreview, and the message strings use the field name.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootView'", RelativeLayout.class);
        // tv_check_text and fl_sync_avatar are clickable although they are a TextView and a
        // FrameLayout; any view type can carry a listener.
        view = Utils.findRequiredView(source, R.id.tv_check_text, "field 'tv_check_text' and method 'onClick'");
        target.tv_check_text = Utils.castView(view, R.id.tv_check_text, "field 'tv_check_text'", TextView.class);
        view_tv_check_text = view;
        view = Utils.findRequiredView(source, R.id.fl_sync_avatar, "field 'fl_sync_avatar' and method 'onClick'");
        target.fl_sync_avatar = Utils.castView(view, R.id.fl_sync_avatar, "field 'fl_sync_avatar'", FrameLayout.class);
        view_fl_sync_avatar = view;
        // ll_set_header has a field but no listener here, so this binding routes no taps on it to
        // onClick.
        target.ll_set_header = Utils.findRequiredViewAsType(source, R.id.ll_set_header, "field 'll_set_header'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_declaration, "field 'rl_declaration' and method 'onClick'");
        target.rl_declaration = Utils.castView(view, R.id.rl_declaration, "field 'rl_declaration'", RelativeLayout.class);
        view_rl_declaration = view;
        view = Utils.findRequiredView(source, R.id.rl_hope, "field 'rl_hope' and method 'onClick'");
        target.rl_hope = Utils.castView(view, R.id.rl_hope, "field 'rl_hope'", RelativeLayout.class);
        view_rl_hope = view;
        // lab_tags and rv_content are RecyclerViews; this binding only finds them and sets no
        // adapter or layout manager.
        target.lab_tags = Utils.findRequiredViewAsType(source, R.id.lab_tags, "field 'lab_tags'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_label, "field 'tv_label' and method 'onClick'");
        target.tv_label = Utils.castView(view, R.id.tv_label, "field 'tv_label'", TextView.class);
        view_tv_label = view;
        // tvTitle is found under tv_title; the field name in the message ties a lookup failure to
        // this line.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The id is spelled tv_preview_ablum while the field is tvPreview; renaming either side
        // must update this line.
        view = Utils.findRequiredView(source, R.id.tv_preview_ablum, "field 'tvPreview' and method 'onClick'");
        target.tvPreview = Utils.castView(view, R.id.tv_preview_ablum, "field 'tvPreview'", TextView.class);
        view_tv_preview_ablum = view;
        // tv_bakinfo is bound as an EditText despite its prefix; the cast fails if the layout has
        // a plain TextView there.
        target.tv_bakinfo = Utils.findRequiredViewAsType(source, R.id.tv_bakinfo, "field 'tv_bakinfo'", EditText.class);
        target.rl_photo_tips = Utils.findRequiredViewAsType(source, R.id.rl_photo_tips, "field 'rl_photo_tips'", FrameLayout.class);
        // view_percent is taken as a plain View, so any view type in the layout passes the cast.
        target.view_percent = Utils.findRequiredViewAsType(source, R.id.view_percent, "field 'view_percent'", View.class);
        target.tv_value_profile_percent = Utils.findRequiredViewAsType(source, R.id.tv_value_profile_percent, "field 'tv_value_profile_percent'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // ll_save, like the other clickable fields, is stored both on the activity and in
        // view_ll_save.
        view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onClick'");
        target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        view_ll_save = view;
        // The two sync icons are found separately from fl_sync_avatar, which holds the click.
        target.iv_sync_unselect = Utils.findRequiredViewAsType(source, R.id.iv_sync_unselect, "field 'iv_sync_unselect'", ImageView.class);
        target.iv_sync_select = Utils.findRequiredViewAsType(source, R.id.iv_sync_select, "field 'iv_sync_select'", ImageView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.tv_commit1 = Utils.findRequiredViewAsType(source, R.id.tv_commit1, "field 'tv_commit1'", TextView.class);
        // img_head is the last clickable lookup; every required view is found before the first
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
        target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", ImageView.class);
        view_img_head = view;
        // From here on only display fields are bound: status icons, value texts and the content
        // list.
        target.iv_dec_status = Utils.findRequiredViewAsType(source, R.id.iv_dec_status, "field 'iv_dec_status'", ImageView.class);
        target.iv_video_status = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'iv_video_status'", ImageView.class);
        target.tv_stature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tv_stature'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_settlements = Utils.findRequiredViewAsType(source, R.id.tv_settlements, "field 'tv_settlements'", TextView.class);
        target.tv_fheight = Utils.findRequiredViewAsType(source, R.id.tv_fheight, "field 'tv_fheight'", TextView.class);
        target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
        target.tv_feeling = Utils.findRequiredViewAsType(source, R.id.tv_feeling, "field 'tv_feeling'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.tv_fincome = Utils.findRequiredViewAsType(source, R.id.tv_fincome, "field 'tv_fincome'", TextView.class);
        target.tv_fage = Utils.findRequiredViewAsType(source, R.id.tv_fage, "field 'tv_fage'", TextView.class);
        target.tv_hope = Utils.findRequiredViewAsType(source, R.id.tv_hope, "field 'tv_hope'", TextView.class);
        target.tv_description_content = Utils.findRequiredViewAsType(source, R.id.tv_description_content, "field 'tv_description_content'", TextView.class);
        // rv_content is the last field lookup; if any lookup above throws, the activity keeps only
        // the fields assigned before it and has no listeners at all.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        // rl_nick and ll_audio have no field on the activity: they are found only to receive
        // listeners.
        view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onClick'");
        view_rl_nick = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it through a main-thread post, so two taps arriving before that post runs,
        // even on different rows, call onClick once.
        view_rl_nick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; onClick has to tell the rows apart by its id, since every
                // listener here calls the same method.
                target.onClick(p0);
            }
        });
        // ll_audio works like rl_nick, a listener without a field; tv_audio is the display field
        // bound separately above.
        view = Utils.findRequiredView(source, R.id.ll_audio, "method 'onClick'");
        view_ll_audio = view;
        view_ll_audio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here the stored view_ references are reused rather than looked up again; they were
        // set above, so this order can't be swapped.
        view_tv_preview_ablum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Listeners attach in a different order from the lookups; order matters only in that each
        // view_ field must already be set.
        view_rl_gender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Birthday, gender and the other profile rows each get their own listener instance, all
        // identical in behaviour.
        view_rl_birthday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_settlements.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_stature.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_weight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_education.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_profession.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_income.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_addr was the first view looked up but gets its listener midway; listener order has no
        // effect on behaviour.
        view_rl_addr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_car.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_feeling.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_tv_label.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_finish and ll_save go through the same onClick as the edit rows, so closing and
        // saving share the one debounce flag with them.
        view_rl_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_ll_save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_declaration and rl_hope forward like every other row; what each tap does is decided
        // in onClick, not here.
        view_rl_declaration.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_hope.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_income_friends.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_friends_height.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_rl_friends_age.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_fl_sync_avatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_check_text is a text view yet clickable; unbind removes its listener like the rest.
        view_tv_check_text.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // img_head is wired last; once the constructor returns, every one of the 25 view_ fields
        // holds a view with a listener.
        view_img_head.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPersonInfoActivity target = this.target;
        // A second call throws IllegalStateException rather than touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the rest runs, so even if a line below threw, a repeated call
        // would stop at the check above.
        this.target = null;

        // Every activity field the constructor set is nulled, so the activity stops referring to
        // these views after unbind.
        target.rl_addr = null;
        target.rl_birthday = null;
        target.rl_finish = null;
        target.scrollView = null;
        target.rl_profession = null;
        target.rl_income = null;
        target.rl_car = null;
        target.rl_stature = null;
        target.rl_weight = null;
        target.rl_feeling = null;
        target.rl_education = null;
        target.rl_gender = null;
        target.rl_friends_age = null;
        target.rl_friends_height = null;
        target.rl_income_friends = null;
        target.rl_settlements = null;
        target.rootView = null;
        target.tv_check_text = null;
        target.fl_sync_avatar = null;
        target.ll_set_header = null;
        target.rl_declaration = null;
        target.rl_hope = null;
        target.lab_tags = null;
        target.tv_label = null;
        target.tvTitle = null;
        target.tvPreview = null;
        target.tv_bakinfo = null;
        target.rl_photo_tips = null;
        target.view_percent = null;
        target.tv_value_profile_percent = null;
        target.tv_name = null;
        target.ll_save = null;
        target.iv_sync_unselect = null;
        target.iv_sync_select = null;
        target.tv_commit = null;
        target.tv_commit1 = null;
        target.img_head = null;
        target.iv_dec_status = null;
        target.iv_video_status = null;
        target.tv_stature = null;
        target.tv_weight = null;
        target.tv_education = null;
        target.tv_birthday = null;
        target.tv_gender = null;
        target.tv_settlements = null;
        target.tv_fheight = null;
        target.tv_audio = null;
        target.tv_addr = null;
        target.tv_car = null;
        target.tv_feeling = null;
        target.tv_income = null;
        target.tv_profession = null;
        target.tv_constellation = null;
        target.tv_fincome = null;
        target.tv_fage = null;
        target.tv_hope = null;
        target.tv_description_content = null;
        target.rv_content = null;

        // Listeners are removed because each anonymous listener holds the activity; leaving them
        // would keep it reachable from any view that outlives it.
        view_rl_nick.setOnClickListener(null);
        // Nulling the reference after detaching means this binding no longer holds the view
        // either.
        view_rl_nick = null;
        view_ll_audio.setOnClickListener(null);
        view_ll_audio = null;
        view_tv_preview_ablum.setOnClickListener(null);
        view_tv_preview_ablum = null;
        view_rl_gender.setOnClickListener(null);
        view_rl_gender = null;
        view_rl_birthday.setOnClickListener(null);
        view_rl_birthday = null;
        view_rl_settlements.setOnClickListener(null);
        view_rl_settlements = null;
        view_rl_stature.setOnClickListener(null);
        view_rl_stature = null;
        view_rl_weight.setOnClickListener(null);
        view_rl_weight = null;
        view_rl_education.setOnClickListener(null);
        view_rl_education = null;
        view_rl_profession.setOnClickListener(null);
        view_rl_profession = null;
        view_rl_income.setOnClickListener(null);
        view_rl_income = null;
        // Detach order follows listener attach order, not lookup order; any order works as long as
        // each view_ field is still set here.
        view_rl_addr.setOnClickListener(null);
        view_rl_addr = null;
        view_rl_car.setOnClickListener(null);
        view_rl_car = null;
        view_rl_feeling.setOnClickListener(null);
        view_rl_feeling = null;
        view_tv_label.setOnClickListener(null);
        view_tv_label = null;
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_ll_save.setOnClickListener(null);
        view_ll_save = null;
        view_rl_declaration.setOnClickListener(null);
        view_rl_declaration = null;
        view_rl_hope.setOnClickListener(null);
        view_rl_hope = null;
        view_rl_income_friends.setOnClickListener(null);
        view_rl_income_friends = null;
        view_rl_friends_height.setOnClickListener(null);
        view_rl_friends_height = null;
        view_rl_friends_age.setOnClickListener(null);
        view_rl_friends_age = null;
        view_fl_sync_avatar.setOnClickListener(null);
        view_fl_sync_avatar = null;
        view_tv_check_text.setOnClickListener(null);
        view_tv_check_text = null;
        // img_head is detached last; afterwards neither the activity nor this object refers to any
        // bound view.
        view_img_head.setOnClickListener(null);
        view_img_head = null;
    }
}
