package com.cyrofen.base.base;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: the theme is applied before the window is created, then the screen
 * builds itself in {@link #init(Bundle)}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setAppTheme();
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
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

    private boolean slideBack;
    private float slideStartX = -1;

    /** Lets the user close the screen by swiping right from its left edge. */
    public void setSlideBack() {
        slideBack = true;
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
                case MotionEvent.ACTION_UP:
                    if (slideStartX >= 0 && ev.getX() - slideStartX > getWindow().getDecorView().getWidth() / 3f) {
                        slideStartX = -1;
                        finish();
                        return true;
                    }
                    slideStartX = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    slideStartX = -1;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
