/*
 * Shows a small, non-blocking toast-style dialog on the left of the screen: the sender's avatar
 * and name, the gift name and cover, and the count. GiftDisplayManager calls setData before show.
 * setDialogAttr uses the slot position to stack several toasts vertically. show and dismiss add
 * and remove the fragment directly with commitAllowingStateLoss.
 */
package com.pelmevex.app70702.wedgit.dialog.gift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseDialogFragment;
import com.pelmevex.app70702.entity.gift.GiftDisplayEntity;
import com.pelmevex.app70702.util.QfImageHelper;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.wangjing.utilslibrary.DeviceUtils;

public class GiftDisplayDialog extends BaseDialogFragment {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.riv_gift_cover)
    RImageView rivGiftCover;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    private GiftDisplayEntity mDisplayEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.layout_gift_toast;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Nothing is filled in when setData was never called, so the layout keeps its default
        // contents.
        if (mDisplayEntity != null) {
            QfImageHelper.INSTANCE.loadAvatar(ivAvatar, Uri.parse(mDisplayEntity.getAvatar()));
            tvUserName.setText(mDisplayEntity.getUserName());
            // The name line is the send_gift string resource with the gift name appended directly,
            // with no separator added here.
            tvGiftName.setText(getString(R.string.send_gift)+mDisplayEntity.getGiftName());
            // Appending "" turns a null cover into the text "null" rather than passing null to the
            // loader. The placeholder and error image are both the grey default colour, and the
            // image is centre-cropped and then made circular.
            QfImage.INSTANCE.loadImage(rivGiftCover, mDisplayEntity.getGiftCover()+"", ImageOptions.Companion.placeholder(R.color.grey_image_default_bg).errorImage(R.color.grey_image_default_bg).centerCrop().circleCrop().crossFadeEnable(true).build());
            // Shows the count after a multiplication sign, for example "×3" for a count of 3.
            tvGiftNum.setText("×"+mDisplayEntity.getGiftCount());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        // Assigning flags replaces all existing window flags. NOT_TOUCH_MODAL lets touches outside
        // the dialog reach the windows behind it, and NOT_FOCUSABLE keeps input focus with the
        // screen underneath.
        dialog.getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        dialog.getWindow().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        dialog.getWindow().getAttributes().x = DeviceUtils.dp2px(getContext(), 15);
        // Each slot adds 55 dp to the offset: slot 0 stays at the vertical centre, and slot 3 is
        // moved by 165 dp (converted to px).
        dialog.getWindow().getAttributes().y = DeviceUtils.dp2px(getContext(), 55) * position;//通过y坐标 上下偏移
        //clearFlags 去掉背景变暗和模糊
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.anim_left_toast);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Slot index set through setData and read in setDialogAttr; it defaults to 0.
     */
    private int position = 0;

    public void setData(GiftDisplayEntity displayEntity, int position) {
        mDisplayEntity = displayEntity;
        this.position = position;
    }

    /**
     * Adds the dialog without a container, tagged with the class's simple name. A second call
     * while it is already added does nothing.
     */
    public void show(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!this.isAdded()) {
            transaction.add(this, getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Removes the fragment through a transaction instead of DialogFragment's own dismiss. Nothing
     * happens if the fragment has no manager or is no longer added.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (this.isAdded()) {
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
