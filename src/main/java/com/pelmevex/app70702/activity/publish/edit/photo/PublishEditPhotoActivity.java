/*
 * Shows one local photo for editing and passes the back and next-step actions to a presenter. init
 * inflates the layout, binds the views with ButterKnife, reads the photo path from the
 * "edit_photo_path" intent extra and builds the presenter with this activity as its view.
 * showPhoto is the view callback that puts the image on screen. Each back route, the system back
 * key or either back view, calls presenter.onBack and then finishes the activity.
 */
package com.pelmevex.app70702.activity.publish.edit.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.publish.edit.photo.contract.PublishEditPhotoContract;
import com.pelmevex.app70702.activity.publish.edit.photo.presenter.PublishEditPhotoPresenter;
import com.pelmevex.app70702.config.PhotoConfig;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.util.WindowUtils;
import com.wangjing.imageloader.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 编辑图片界面
 */
public class PublishEditPhotoActivity extends BaseActivity implements View.OnClickListener, PublishEditPhotoContract.View2{

    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.imv_next_step)
    ImageView imvNextStep;

    private PublishEditPhotoContract.Presenter presenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_edit_photo);
        ButterKnife.bind(this);
        String photoPath = getIntent().getStringExtra("edit_photo_path");
        this.presenter = new PublishEditPhotoPresenter(this, this, photoPath);
        bindClickListeners();
    }

    private void bindClickListeners() {
        rlBack.setOnClickListener(this);
        imvBack.setOnClickListener(this);
        imvNextStep.setOnClickListener(this);
    }

    @Override
    protected void hideStatusBar() {
        this.setBarStatus(false);
    }

    @Override
    public void onBackPressed() {
        presenter.onBack();
        finish();
    }

    @Override
    public void setPresenter(PublishEditPhotoContract.Presenter presenter) {

    }

    @Override
    protected void onResume() {
        WindowUtils.applyImmersive(this);
        super.onResume();
    }

    @Override
    public void showPhoto(String photoPath) {
        // The local path gets a file URI prefix so the image loader can read it, and it is decoded
        // at the PhotoConfig width and height rather than at full size.
        ImageLoader.loadResize(simpleDraweeView, "file:///" + photoPath, PhotoConfig.width, PhotoConfig.height);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.imv_back: {
                presenter.onBack();
                finish();
                break;
            }
            case R.id.imv_next_step: {
                // The presenter alone decides what follows, and unlike the back paths this one
                // leaves the activity open.
                presenter.nextStep(this);
                break;
            }
            default:
                break;
        }
    }

    public void onDestroyView() {
    }
}
