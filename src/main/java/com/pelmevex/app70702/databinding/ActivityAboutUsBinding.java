/*
 * A data-binding class for the about-us layout that keeps its views as final fields. The
 * constructor fills them by calling findViewById on the root. The two static methods create the
 * binding either by inflating the layout or by binding an existing view through DataBindingUtil
 * and the base class.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelmevex.app70702.R;

/** Data binding for activity_about_us (AboutUsActivity). */
public class ActivityAboutUsBinding extends NoVariableDataBindingBase {
    public final Toolbar toolbar;
    public final ImageView back;
    public final TextView tvAppInfo;
    public final TextView check;
    public final TextView call;
    public final TextView email;
    public final TextView tvHost;
    public final TextView tvHostDetail;
    public final TextView refresh;
    public final TextView btnInputHost;
    public final TextView switchHost;
    public final TextView tvRetry;
    public final TextView retry;
    public final TextView logout;
    public final LinearLayout llAgreement;
    public final TextView tvCopyright;

    /**
     * findViewById returns null for an id the layout lacks, so any field can be null; nothing here
     * checks them.
     */
    public ActivityAboutUsBinding(Object component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        back = root.findViewById(R.id.back);
        tvAppInfo = root.findViewById(R.id.tv_app_info);
        check = root.findViewById(R.id.check);
        call = root.findViewById(R.id.call);
        email = root.findViewById(R.id.email);
        tvHost = root.findViewById(R.id.tv_host);
        tvHostDetail = root.findViewById(R.id.tv_host_detail);
        refresh = root.findViewById(R.id.refresh);
        btnInputHost = root.findViewById(R.id.btn_input_host);
        switchHost = root.findViewById(R.id.switch_host);
        tvRetry = root.findViewById(R.id.tv_retry);
        retry = root.findViewById(R.id.retry);
        logout = root.findViewById(R.id.logout);
        llAgreement = root.findViewById(R.id.ll_agreement);
        tvCopyright = root.findViewById(R.id.tv_copyright);
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false means the root is added to no view group and
        // takes no layout params from one.
        return DataBindingUtil.inflate(inflater, R.layout.activity_about_us, null, false);
    }

    public static ActivityAboutUsBinding bind(View view) {
        // Binds with the default component registered in DataBindingUtil; the cast relies on the
        // base bind returning this class for this layout.
        return (ActivityAboutUsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_about_us);
    }
}
