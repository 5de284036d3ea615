/*
 * Shows or hides the clear icon in the end compound-drawable slot after every text change and
 * focus change, and catches taps on that slot in onTouchEvent. Clearing goes through setText, so
 * the text watcher then hides the icon again.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * The login forms' text field (account, password, user name) with a clear icon at its end: the icon
 * shows while the field has focus and text; a tap on it empties the field and tells the
 * OnClickClearListener, which the login forms use to empty the password along with the account.
 * The first commit names it (LoginFragment, ThirdLoginFillUserInfoActivity, ...) but lacks it.
 */
public class ClearableEditText extends AppCompatEditText {

    /** Told when the user taps the clear icon. */
    public interface OnClickClearListener {
        void onClick();
    }

    private Drawable clearIcon;
    private OnClickClearListener onClickClearListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        // Uses the platform editTextStyle, so the field looks like a plain EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here: 1.2
            // times the text size, e.g. 40px text gives a 48px square.
            int size = (int) (getTextSize() * 1.2f);
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        this.onClickClearListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Only the end slot changes; the start, top and bottom drawables are passed back
        // unchanged.
        boolean show = clearIcon != null && isFocused() && isEnabled() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // The end drawable is null whenever the icon is hidden, so a tap hits the icon only while
        // it shows. Example: width 600, right padding 20 and a 48px icon take taps at x >= 532.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            if (onClickClearListener != null) {
                onClickClearListener.onClick();
            }
            // Consumes the tap; super.onTouchEvent is not called for it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
