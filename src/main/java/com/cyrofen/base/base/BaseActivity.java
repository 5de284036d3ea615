package com.cyrofen.base.base;

import android.os.Bundle;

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
}
