/*
 * Turns server affair results into on-screen feedback. showAffairByType picks a dialog or toast
 * from an integer type code and the fields of an AffairEntity, and each show method builds its
 * view on ActivityUtil's current top activity. The four themed dialog helpers run only when
 * ActivityUtil has a context, and they catch and print any exception, so a failed popup never
 * reaches the caller. Type 8 defers to showAffairDialog, which picks a one- or two-button dialog
 * from the entity's button texts and wires the confirm button to open the entity's link.
 */
package com.pelmevex.app70702.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app70702.wedgit.CustomToast;
import com.pelmevex.app70702.wedgit.SuccessToast;
import com.pelmevex.app70702.wedgit.dialog.FinishTaskDialog;
import com.pelmevex.app70702.wedgit.dialog.GoldLowDialog;
import com.pelmevex.app70702.wedgit.dialog.LevelUpDialog;
import com.pelmevex.app70702.wedgit.dialog.RankLowDialog;
import com.cyrofen.base.entity.gold.AffairEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtil;

import util.MessageDialog;

/**
 * 事件弹窗工具
 */

public class AffairDialogHelper{


    /**
     * 显示事件弹窗
     *
     * @param affairEntity
     */
    public static void showAffair(AffairEntity affairEntity) {
        // Delegates straight to showAffairDialog, which reads the entity's fields at once, so the
        // entity must be non-null; showAffairByType reaches it only through the delayed type-8
        // path.
        showAffairDialog(affairEntity);
    }

    /**
     * 弹出完成任务窗口
     *
     * @param taskName 任务名称
     * @param points   成功提示文字
     * @param link     跳转链接
     */
    public static void showFinishTaskDialog(String taskName, String description, String points, String link) {
        try {
            // The guard tests the application context, but the dialog is built on the top
            // activity, which is not tested here; any exception thrown while building or showing
            // it is caught below and printed.
            if (ActivityUtil.getContext() != null) {
                Logger.e("FinishTaskDialog", "FinishTaskDialog");
                // Each argument is concatenated with an empty string, so a null value reaches the
                // dialog as the text "null" rather than as null.
                FinishTaskDialog.FinishTaskDialogFactory.create(ActivityUtil.getTopActivity())
                        .setTaskName(taskName + "")
                        .setDescription(description + "")
                        .setSuccessText(points + "")
                        .setBottomAction(link + "")
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 弹出点数不足
     */
    public static void showGoldLowDialog(String description, String link) {
        try {
            if (ActivityUtil.getContext() != null) {
                Logger.e("GoldLowDialog", "GoldLowDialog");
                GoldLowDialog.GoldLowDialogFactory.create(ActivityUtil.getTopActivity())
                        .setDescription(description + "")
                        .setRightAction(link + "")
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出升级弹窗
     */
    public static void showLevelUpDialog(int targetId, String name, int rank, String link) {
        try {
            if (ActivityUtil.getContext() != null) {
                Logger.e("LevelUpDialog", "LevelUpDialog");
                // setLevel takes the numeric level together with its display name; rank is set
                // separately, and the link becomes the dialog's action.
                LevelUpDialog.LevelUpDialogFactory.create(ActivityUtil.getTopActivity())
                        .setLevel(targetId, name)
                        .setRank(rank)
                        .setAction(link + "")
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出用户组不足
     */
    public static void showRankLowDialog(String description, String link) {
        try {
            if (ActivityUtil.getContext() != null) {
                Logger.e("RankLowDialog", "RankLowDialog");
                RankLowDialog.Creator.create(ActivityUtil.getTopActivity())
                        .setDescription(description + "")
                        .setRightAction(link + "")
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出Toast
     */
    public static void showToast(String description, int duration) {
        if (!StringUtils.isEmpty(description)) {
            // An empty description shows nothing; the duration goes to Toast unchanged, so callers
            // pass Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
            Toast.makeText(ActivityUtil.getContext(), description + "", duration).show();
        }
    }


    public static void showCustomToast(String description, int duration) {
        // The toast is created and set up before the empty check, so an empty description still
        // constructs it but never shows it.
        CustomToast customToast = new CustomToast(ActivityUtil.getContext());
        customToast.setup(customToast, ActivityUtil.getContext());
        if (!StringUtils.isEmpty(description)) {
            customToast.setText(description);
            // Only a duration of 1, the value of Toast.LENGTH_LONG, gives a long toast; every
            // other number, including 0 or an out-of-range value, falls back to short.
            if (duration == 1) {
                customToast.setDuration(Toast.LENGTH_LONG);
            } else {
                customToast.setDuration(Toast.LENGTH_SHORT);
            }
            customToast.show();
        }
    }


    public static void showSuccessToast(String description, int duration) {
        Logger.log("ToastSuccess=========================");
        if (!StringUtils.isEmpty(description)) {
            // Unlike showCustomToast, the duration goes to SuccessToast.makeText as given, with no
            // mapping.
            SuccessToast.makeText(ActivityUtil.getContext(), description + "", duration).show();
        }
    }

    /**
     * 根据事件类型弹出不同的弹窗
     *
     * @param hasaffair
     * @param affairEntity
     */
    public static void showAffairByType(int hasaffair, final AffairEntity affairEntity) {
        Logger.log("hasaffair-->" + hasaffair + " affairEntity-->" + (affairEntity == null ? "null" : affairEntity.toString()));
        // Type codes: 1 gives the task-finished dialog, 2 the level-up dialog, 3 and 4 the same
        // success toast of the description, 5 the rank-too-low dialog, 6 the gold-too-low dialog,
        // and 8 the generic affair dialog after a delay. Any other value, such as 0 or 7, shows
        // nothing, and every case does nothing when the entity is null.
        switch (hasaffair) {
            case 1:
                if (affairEntity != null) {
                    // Title, description and link come from the entity, while the success text is
                    // always the fixed challenge-succeeded string.
                    showFinishTaskDialog(affairEntity.getTitle() + "", affairEntity.getDesc() + "", "挑战成功!", affairEntity.getLink() + "");
                }
                break;
            case 2:
                if (affairEntity != null) {
                    showLevelUpDialog(affairEntity.getLevel(), affairEntity.getLevelname() + "", affairEntity.getRank(), affairEntity.getLink() + "");
                }
                break;
            case 3:
                if (affairEntity != null) {
                    showSuccessToast(affairEntity.getDesc() + "", Toast.LENGTH_SHORT);
                }
                break;
            case 4:
                if (affairEntity != null) {
                    showSuccessToast(affairEntity.getDesc() + "", Toast.LENGTH_SHORT);
                }
                break;
            case 5:
                if (affairEntity != null) {
                    showRankLowDialog(affairEntity.getDesc() + "", affairEntity.getLink() + "");
                }
                break;
            case 6:
                if (affairEntity != null) {
                    showGoldLowDialog(affairEntity.getDesc() + "", affairEntity.getLink() + "");
                }
                break;
            case 8:
                if (affairEntity != null) {
                    // Waits 3000 ms, then shows the dialog only if a top activity still exists at
                    // that moment; the entity is captured as final for the runnable.
                    ThreadUtil.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtil.getTopActivity() != null) {
                                AffairDialogHelper.showAffair(affairEntity);
                            }
                        }
                    }, 3000);
                }
                break;
        }
    }

    /**
     * 显示事件弹窗
     *
     * @param affairEntity
     */
    public static void showAffairDialog(final AffairEntity affairEntity) {
        // Either button text being empty selects the single-button dialog. Its one label is the
        // left text when present, else the right text; for example, an empty left and a right of
        // "OK" gives one "OK" button. Only when both texts are non-empty does the two-button
        // dialog appear.
        if (TextUtils.isEmpty(affairEntity.getBtn_left_text()) || TextUtils.isEmpty(affairEntity.getBtn_right_text())) {
            final MessageDialog dialog = new MessageDialog(ActivityUtil.getTopActivity());
            dialog.showInfo(affairEntity.getTitle(), affairEntity.getDesc(), TextUtils.isEmpty(affairEntity.getBtn_left_text()) ? affairEntity.getBtn_right_text() : affairEntity.getBtn_left_text());
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The single confirm button opens the link only when one is set, and it
                    // dismisses the dialog in every case.
                    if (!TextUtils.isEmpty(affairEntity.getLink())) {
                        LinkOpener.open(ActivityUtil.getTopActivity(), affairEntity.getLink(), false);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            final Custom2btnDialog dialog = new Custom2btnDialog(ActivityUtil.getTopActivity());
            // The right text is passed as the third argument and the left text as the fourth.
            dialog.showInfo(affairEntity.getTitle(), affairEntity.getDesc(), affairEntity.getBtn_right_text(), affairEntity.getBtn_left_text());
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm opens the entity's link as given and then dismisses; the cancel
                    // button below only dismisses.
                    LinkOpener.open(ActivityUtil.getTopActivity(), affairEntity.getLink(), false);
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

}
