/*
 * The one-argument constructor uses R.style.DialogTheme. Because the hooks run inside this
 * superclass constructor, a subclass's own field initializers and constructor body have not yet
 * run when the hooks are called, so the hooks must not rely on them.
 */
package basedialog;

import android.app.Dialog;
import android.content.Context;

import com.pelmevex.app70702.R;

import butterknife.ButterKnife;

/**
 * A centred dialog built from a layout: the constructor sets the layout, binds the subclass's
 * {@code @BindView} fields (its checked-in _ViewBinding), then calls init, setListeners,
 * initData and setWindowStyle in that order, so the subclass's setters work right after
 * construction.
 */
public abstract class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public BaseCenterDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getLayoutId());
        // Binding needs the views that setContentView has just created.
        ButterKnife.bind(this);
        init();
        setListeners();
        initData();
        setWindowStyle(this);
    }

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void setListeners();

    public abstract void initData();

    /** Sizes and places the window, e.g. its width, gravity and dim. */
    public abstract void setWindowStyle(Dialog dialog);
}
