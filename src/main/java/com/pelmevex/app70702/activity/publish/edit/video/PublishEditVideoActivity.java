/*
 * Plays a recorded video on an editor surface and lets the user swipe through filters or pick one,
 * choose a cover frame, discard the video or go on. init reads the "video_origin_path" intent
 * extra, builds the presenter around this activity, calls initEditor, then sizes the surface and
 * wires the clicks. After that the presenter works through the view callbacks: getSurface gives it
 * the render surface, detectFilterGesture and dispatchTouchEvent send swipes back to switchFilter,
 * and the two bottom sheets report choices to it. Lifecycle calls are forwarded to the presenter,
 * and both back routes delete the video before finishing.
 */
package com.pelmevex.app70702.activity.publish.edit.video;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.publish.camera.CameraConfig;
import com.pelmevex.app70702.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.pelmevex.app70702.activity.publish.edit.video.presenter.PublishEditVideoPresenter;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.util.WindowUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.pelmevex.app70702.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app70702.wedgit.camera.cover.CoverBottomSheet;
import com.pelmevex.app70702.wedgit.camera.filter.FilterBottomSheet;
import com.pelmevex.app70702.wedgit.camera.filter.FilterGestureDetector;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/**
 * 编辑视频Activity
 */
public class PublishEditVideoActivity extends BaseActivity implements View.OnClickListener, PublishEditVideoContract.View {

    @BindView(R.id.glSurfaceView)
    UnClickGLSurfaceView glSurfaceView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_filter_desc)
    TextView tvFilterDesc;

    /**
     * Both sheets are built lazily the first time they are shown and reused after that.
     */
    private FilterBottomSheet filterSheet;
    private CoverBottomSheet coverSheet;
    /**
     * Created in detectFilterGesture. The touch listener from dispatchTouchEvent forwards every
     * event to it, so that method must have run before touches arrive.
     */
    private FilterGestureDetector filterGestureDetector;
    private ProgressDialog progressDialog;

    private PublishEditVideoContract.Presenter presenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        // The views must be bound before adjustSurfaceSize and bindClickListeners use them.
        setContentView(R.layout.activity_publish_edit_video);
        WindowUtils.applyImmersive(this);
        ButterKnife.bind(this);
        String videoPath = getIntent().getStringExtra("video_origin_path");
        this.presenter = new PublishEditVideoPresenter(this, this, videoPath);
        this.presenter.initEditor();
        adjustSurfaceSize(glSurfaceView);
        bindClickListeners();
    }

    /**
     * Scales the surface to a portrait 1024:576 aspect ratio so it covers the whole screen, with
     * the excess spilling past one edge. For a 1080x2340 screen the ratio 2.17 is at least 1.78,
     * so the surface becomes 1316x2340. For 1080x1800 the ratio 1.67 is below it, which gives
     * 1080x1920.
     */
    private void adjustSurfaceSize(GLSurfaceView glSurfaceView) {
        int screenWidth = DensityUtil.getScreenWidth(this);
        int screenHeight = DensityUtil.getScreenHeight(this);
        int p = 1024;
        int q = 576;
        float pq = (float) p / q;
        // The cast assumes the surface sits directly inside a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) glSurfaceView.getLayoutParams();
        if ((float) screenHeight / (float) screenWidth >= pq) {
            layoutParams.width = (int) ((float) screenHeight / pq);
            layoutParams.height = screenHeight;
        } else {
            layoutParams.width = screenWidth;
            layoutParams.height = (int) ((float) screenWidth * pq);
        }
        glSurfaceView.setLayoutParams(layoutParams);
    }

    private void bindClickListeners() {
        rlBack.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llCover.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    protected void hideStatusBar() {
        this.setBarStatus(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Immersive mode is applied again on every focus change, for example when a dialog or
        // sheet closes.
        super.onWindowFocusChanged(hasFocus);
        WindowUtils.applyImmersiveToWindow(this.getWindow());
    }

    @Override
    protected void onResume() {
        WindowUtils.applyImmersive(this);
        // The presenter resumes before super.onResume and pauses before super.onPause.
        presenter.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public GLSurfaceView getSurface() {
        return glSurfaceView;
    }

    @Override
    public void detectFilterGesture() {
        filterGestureDetector = new FilterGestureDetector(this);
        filterGestureDetector.setListener(new FilterGestureDetector.FilterGestureListener() {
            @Override
            public void onSwipe(int direction) {
                // The detector's swipe direction is passed unchanged to the presenter.
                presenter.switchFilter(direction);
            }
        });
    }

    @Override
    public void showFilterBottomSheet(PLBuiltinFilter[] assetFilters, String curFilterName) {
        // assetFilters is read only when the sheet is first built. Later calls just move its
        // selection to curFilterName.
        if (filterSheet == null) {
            filterSheet = new FilterBottomSheet(mContext, assetFilters, curFilterName);
            filterSheet.setOnFilterSelectListener(new FilterBottomSheet.FilterSelectListener() {
                @Override
                public void onFilterSelected(int position, String filterName) {
                    // A chosen filter both flashes its name and is applied through the presenter.
                    showFilterDesc(filterName);
                    presenter.setFilter(filterName);
                }
            });
            filterSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setControlsVisible(true);
                }
            });
        } else {
            filterSheet.setCurrentFilter(curFilterName);
        }
        // The controls hide while a sheet is open and come back through its dismiss listener.
        setControlsVisible(false);
        filterSheet.show();
    }

    @Override
    public void dispatchTouchEvent() {
        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener returns true and so consumes every event, which means performClick
                // on ACTION_UP is what still gives the surface its click. Every event, the lift
                // included, then goes to the filter gesture detector.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        glSurfaceView.performClick();
                        break;
                }
                filterGestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public void showFilterDesc(String filterName) {
        // The text shown is CameraConfig's display name for the filter. The label snaps to full
        // opacity and then fades out after 800 ms over 400 ms, so it stays visible for about 1.2
        // s.
        tvFilterDesc.setText(CameraConfig.getFilterCN(filterName));
        tvFilterDesc.setAlpha(1f);
        tvFilterDesc.animate().alpha(0f).setStartDelay(800).setDuration(400).start();
    }

    @Override
    public void showCoverBottomSheet(String videoPath, long duration, long coverTime) {
        // The video, its duration and the cover time are set only when the sheet is first built;
        // later calls reuse the first ones.
        if (coverSheet == null) {
            coverSheet = new CoverBottomSheet(mContext);
            coverSheet.setCoverSelectListener(new CoverBottomSheet.CoverSelectListener() {
                @Override
                public void onCoverScroll(int timeMs) {
                    // Scrolling previews the frame at timeMs, while onCoverSelected commits the
                    // final cover time.
                    presenter.playFrameAt(timeMs);
                }

                @Override
                public void onCoverSelected(int timeMs) {
                    presenter.finalSelectCoverTime(timeMs);
                }
            });
            coverSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setControlsVisible(true);
                    // Playback resumes after the controls are shown again.
                    presenter.resumePlayback();
                }
            });
            coverSheet.setVideo(videoPath, duration, coverTime);
        }
        setControlsVisible(false);
        coverSheet.show();
    }

    @Override
    public void showProgress(final String msg) {
        // Posted to the UI thread so the presenter may call it from a worker thread. The single
        // dialog is reused and only its message changes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(msg);
                progressDialog.show();
                WindowUtils.applyImmersiveToDialog(progressDialog);
            }
        });
    }

    @Override
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A dismiss that comes before any showProgress does nothing.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void setControlsVisible(boolean visible) {
        if (visible) {
            rlBack.setVisibility(View.VISIBLE);
            llCover.setVisibility(View.VISIBLE);
            llFilter.setVisibility(View.VISIBLE);
            btnNextStep.setVisibility(View.VISIBLE);
        } else {
            rlBack.setVisibility(View.GONE);
            llCover.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
            btnNextStep.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back deletes the recorded video and finishes without calling super.onBackPressed, the
        // same as the rl_back click.
        presenter.deleteVideo();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back: {
                presenter.deleteVideo();
                finish();
                break;
            }
            case R.id.ll_filter: {
                presenter.chooseFilterByBottomSheet();
                break;
            }
            case R.id.ll_cover: {
                presenter.selectCover();
                break;
            }
            case R.id.btn_next_step: {
                // Next step hands this activity to the presenter and leaves it open.
                presenter.nextStep(this);
                break;
            }
            default:
                break;
        }
    }
}
