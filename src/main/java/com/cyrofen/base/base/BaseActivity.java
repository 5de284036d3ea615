/*
 * Wraps every screen's layout in a frame with a loading view on top. It also fixes the order a
 * screen is set up in: theme, platform creation, status bar, then the subclass's init. An optional
 * swipe-back from the left edge is handled in dispatchTouchEvent before any child sees the event.
 * Subclasses implement init and override only the empty hooks they need, and they share a set of
 * small helpers.
 */
package com.cyrofen.base.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.util.WindowUtil;
import com.cyrofen.base.wedgit.LoadingView;
import com.pelmevex.app70702.MainTabActivity;

/**
 * Base of the app's screens: the theme is applied before the window is created, then the screen
 * builds itself in {@link #init(Bundle)}.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    /** Laid over the screen's layout by setContentView: loading, failed and empty states. */
    protected LoadingView mLoadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set first, so the hooks called below can already read it.
        mContext = this;
        // setAppTheme runs before super.onCreate because a theme set after the window is created
        // does not apply to it.
        setAppTheme();
        super.onCreate(savedInstanceState);
        hideStatusBar();
        // init comes last, so the status bar is already handled when the layout is set.
        init(savedInstanceState);
    }

    /** A screen that shows no status bar (a full-screen editor) hides it here, before it is built. */
    protected void hideStatusBar() {
    }

    /** Draws the screen under a transparent status bar (true), or leaves the bar as it is (false). */
    public void setTransparencyBar(boolean transparent) {
        if (transparent) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Shows (true) or hides (false) the status bar. */
    public void setBarStatus(boolean show) {
        WindowUtil.setStatusBarVisible(this, show);
    }

    /** Builds the screen: sets the content view and wires its views. */
    protected abstract void init(Bundle savedInstanceState);

    /** Applies the screen's own theme; called before the window is created. */
    protected void setAppTheme() {
    }

    /** Prepares the views the base adds around a screen's layout; called before setContentView. */
    public void initExtraViews() {
    }

    /** Adds the views the base puts around a screen's layout; called after setContentView. */
    public void addExtraView() {
    }

    /**
     * Once set, the edge swipe stays on for the rest of the screen's life, because no method
     * clears it.
     */
    private boolean slideBack;
    /**
     * -1 means no swipe is in progress; any other value is the x where a swipe began at the left
     * edge.
     */
    private float slideStartX = -1;

    /** Lets the user close the screen by swiping right from its left edge. */
    public void setSlideBack() {
        slideBack = true;
    }

    private com.cyrofen.base.wedgit.slideback.SwipePanel swipePanel;
    /**
     * With a listener, the panel follows the finger and a full swipe goes to the listener. Without
     * one, a full swipe finishes the screen and no panel ever appears.
     */
    private com.cyrofen.base.wedgit.slideback.SwipePanel.OnSwipeListener onSwipeListener;

    /** Swipe-back whose panel follows the finger; a full swipe tells the listener instead of closing. */
    public void setSlideBack(com.cyrofen.base.wedgit.slideback.SwipePanel.OnSwipeListener listener) {
        slideBack = true;
        onSwipeListener = listener;
    }

    /** As setSlideBack(OnSwipeListener), for the listener under its other name. */
    public void setSlideBack(final com.cyrofen.base.wedgit.slideback.SwipePanel.SlideListener listener) {
        // The cast gives the lambda the OnSwipeListener type, so this call goes to the other
        // overload instead of back to itself.
        setSlideBack((com.cyrofen.base.wedgit.slideback.SwipePanel.OnSwipeListener) (panel, side) -> listener.onSlide(panel, side));
    }

    /** The edge panel, added over the window's content the first time it is needed. */
    private com.cyrofen.base.wedgit.slideback.SwipePanel swipePanel() {
        // Built once and kept, so later moves reuse the same panel. Its size is 48 by 120 dp, e.g.
        // 96 by 240 px at density 2.
        if (swipePanel == null) {
            float density = getResources().getDisplayMetrics().density;
            swipePanel = new com.cyrofen.base.wedgit.slideback.SwipePanel(this);
            ((android.view.ViewGroup) getWindow().getDecorView()).addView(swipePanel, new FrameLayout.LayoutParams(
                    (int) (48 * density), (int) (120 * density), android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL));
        }
        return swipePanel;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideBack) {
            float density = getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // only a swipe that starts within 24dp of the left edge counts
                    slideStartX = ev.getX() <= 24 * density ? ev.getX() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (slideStartX >= 0 && onSwipeListener != null) {
                        // Progress is the distance moved over a third of the window width. For
                        // example, a start of 10 and an x of 370 on a 1080 px window gives 360 /
                        // 360 = 1.0.
                        swipePanel().setProgress((ev.getX() - slideStartX) / (getWindow().getDecorView().getWidth() / 3f));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A swipe completes when it passes a third of the window width, e.g. more than
                    // 360 px on a 1080 px window. A smaller move only closes the panel.
                    if (slideStartX >= 0 && ev.getX() - slideStartX > getWindow().getDecorView().getWidth() / 3f) {
                        slideStartX = -1;
                        if (onSwipeListener != null) {
                            onSwipeListener.onSwipe(swipePanel(), com.cyrofen.base.wedgit.slideback.SwipePanel.LEFT);
                        } else {
                            finish();
                        }
                        // Returning true keeps this ACTION_UP from reaching the views under the
                        // finger.
                        return true;
                    }
                    // The panel may never have been made (no listener, or no move), so it is
                    // checked here rather than built.
                    if (swipePanel != null) {
                        swipePanel.close(true);
                    }
                    slideStartX = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture never completes a swipe; it only resets the start and
                    // closes the panel.
                    slideStartX = -1;
                    if (swipePanel != null) {
                        swipePanel.close(true);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent and routed through setContentView(View), so layouts set by id
        // get the same wrapper. Without a parent, the root's own layout_ attributes are dropped.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        initExtraViews();
        // The screen's view goes in first and the loading view second, so the loading view draws
        // above it in the frame.
        FrameLayout holder = new FrameLayout(this);
        holder.addView(view);
        // A new LoadingView is made on every call, so mLoadingView always refers to the one in the
        // current layout.
        mLoadingView = new LoadingView(this);
        holder.addView(mLoadingView);
        super.setContentView(holder);
        // addExtraView runs after super.setContentView, when the wrapper is already the window's
        // content.
        addExtraView();
    }

    /** The toolbar with this title and a back button that closes the screen. */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /** Dark (true) or light status bar icons. */
    public void setStatusBarIconDark(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The light-status-bar flag gives dark icons. Other visibility flags are kept, e.g. a
        // hidden navigation bar stays hidden.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Shows the fragment in the container of this screen's layout. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        // replace drops whatever fragment the container held. commitAllowingStateLoss does not
        // throw after the state was saved, but the change can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** A short toast with this text. */
    public void showToast(String text) {
        android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * A query parameter of the link that opened this screen (the Intent's data, e.g.
     * app://forumplate?fid=1&pagettitle=...), or "" when there is no link or no such parameter.
     */
    public String getValueFromScheme(String key) {
        Intent intent = getIntent();
        // getQueryParameter throws on an opaque URI such as mailto:x, so only hierarchical URIs
        // are asked.
        if (intent == null || intent.getData() == null || !intent.getData().isHierarchical()) {
            return "";
        }
        String value = intent.getData().getQueryParameter(key);
        return value == null ? "" : value;
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide from, so nothing happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Closes this screen and goes back to the main screen. */
    public void finishAndGoToMain() {
        Intent intent = new Intent(this, MainTabActivity.class);
        // CLEAR_TOP closes the screens above an existing main screen. SINGLE_TOP then hands it
        // this intent through onNewIntent instead of creating it again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The title: an explicit non-empty first title wins; otherwise, when the screen was opened by
     * a link (ACTION_VIEW), its "pagettitle" or else "title" parameter (as BaseFragment does).
     */
    public void setUniversalTitle(TextView tvTitle, String... title) {
        if (tvTitle == null) {
            return;
        }
        // Only the first title counts and later ones are ignored; e.g. a call with ("") falls
        // through to the link.
        if (title != null && title.length > 0 && !TextUtils.isEmpty(title[0])) {
            tvTitle.setText(title[0]);
            return;
        }
        Intent intent = getIntent();
        // Without a view link there is nothing to read, and the text view is left as it was.
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        Uri uri = intent.getData();
        if (!TextUtils.isEmpty(uri.getQueryParameter("pagettitle"))) {
            tvTitle.setText(uri.getQueryParameter("pagettitle"));
        } else if (!TextUtils.isEmpty(uri.getQueryParameter("title"))) {
            // If neither parameter has text, the view keeps its current title.
            tvTitle.setText(uri.getQueryParameter("title"));
        }
    }

    /**
     * One list per screen, filled by addDebugFunction; duplicate entries are kept.
     */
    private final java.util.List<debug.DebugItem> debugFunctions = new java.util.ArrayList<>();

    /** Adds an entry to this screen's debug menu (a name and the action it runs). */
    public void addDebugFunction(debug.DebugItem item) {
        debugFunctions.add(item);
    }

    /** The entries of this screen's debug menu, in the order they were added. */
    public java.util.List<debug.DebugItem> getDebugFunctions() {
        // Returns the list itself, not a copy, so a caller's changes alter this screen's menu.
        return debugFunctions;
    }
}
