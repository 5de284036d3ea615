/*
 * Base for fluent popups built in a fixed order: configure through the setters, call apply(), then
 * show. The self-typed parameter T lets every setter return the subclass. apply() first runs
 * initAttributes() so the subclass can set context, layout and size. It then inflates the layout
 * into a PopupWindow whose focus and outside-touch dismissal follow one flag, and lastly hands the
 * view to initViews(). showAtAnchorView() needs apply() to have run; dismiss() tolerates its
 * absence.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup built by its subclass: {@link #initAttributes()} names the layout and size, {@link #apply()}
 * makes the window, and {@link #initViews(View, BasePopupWindow)} wires its views. Shown next to an
 * anchor view: vertGravity 1 above, 2 below (else centred on it); horizGravity 0 centred, 1 left
 * aligned, 2 right aligned.
 */
public abstract class BasePopupWindow<T extends BasePopupWindow<T>> {
    private Context context;
    private int layoutId;
    private int width;
    private int height;
    private boolean focusAndOutsideEnable = true;
    private PopupWindow popupWindow;

    protected BasePopupWindow() {
    }

    public abstract void initAttributes();

    public abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    public T setContext(Context context) {
        this.context = context;
        return (T) this;
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return self();
    }

    public T apply() {
        initAttributes();
        // Inflated with no parent, so the root's layout params are dropped and the width and
        // height given to PopupWindow decide the size.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, width, height, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        // A transparent background, so only the inflated layout is visible around the content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        initViews(view, self());
        return self();
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        // The offsets use the width and height fields, so they line up only when those are pixel
        // sizes. Anchor 300 wide, popup 200: horizGravity 1 gives x 0 (left edges meet), 2 gives
        // 100 (right edges meet), anything else 50 (centred).
        int x = horizGravity == 1 ? 0 : horizGravity == 2 ? anchor.getWidth() - width : (anchor.getWidth() - width) / 2;
        // Offsets from the drop-down spot under the anchor: anchor 40 tall, popup 100, vertGravity
        // 1 gives y -140 (popup sits on top of the anchor), 2 gives 0 (just below), anything else
        // -70 (centred on the anchor).
        int y = vertGravity == 1 ? -(anchor.getHeight() + height) : vertGravity == 2 ? 0 : -(anchor.getHeight() + height) / 2;
        popupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }


    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
