/*
 * Binds each in-progress publish task to a row of the uploading list, handling old-style forum
 * tasks, forum tasks and Pai tasks. For each row, convert picks a preview from the first file and
 * counts the files whose upload state is 2 against all files. It sets the progress bar from the
 * task's progress scaled by 100. It attaches a row listener that opens the file-detail screen and,
 * while files remain, a cancel listener that opens a confirmation dialog. Those listeners reach
 * the adapter's context through contextOf.
 */
package com.pelmevex.app70702.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.forum.OldPublishForumTask;
import com.pelmevex.app70702.entity.pai.PaiPublishTask;
import com.pelmevex.app70702.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app70702.newforum.entity.OldPublishForumPageData;
import com.pelmevex.app70702.newforum.entity.PublishForumPageData;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.rlayout.RImageView;

import com.wangjing.imageloader.ImageLoader;

import java.util.List;

import upload.ForumPublishTask;
import upload.PublishTask;

/**
 * Rows are drawn from the list the fragment passes in; the fragment refills that same list and
 * triggers the redraw.
 */
public class PublishTaskAdapter extends BaseQuickAdapter<PublishTask, BaseView> {
    private final PublishUploadingFragment fragment;

    public PublishTaskAdapter(PublishUploadingFragment publishUploadingFragment, int layoutResId, List<PublishTask> data) {
        super(layoutResId, data);
        this.fragment = publishUploadingFragment;
    }

    // Gives the listeners access to the adapter's context
    public static Context contextOf(PublishTaskAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Each task kind has its own instanceof check rather than an else-if chain. A row is bound
     * only by the branch matching its task's class, and a task of any other class leaves the row's
     * views untouched. Row and cancel listeners are replaced on every bind.
     */
    @Override
    public void convert(@NonNull BaseView baseView, PublishTask item) {
        // All five child views are looked up first because every branch writes to the same ones.
        TextView tvProgressTip = baseView.getView(R.id.tv_progress_tip);
        TextView tvCancel = baseView.getView(R.id.cancel);
        ImageView ivVideo = baseView.getView(R.id.iv_video_begin);
        ProgressBar progress = baseView.getView(R.id.progress);
        RImageView ivPic = baseView.getView(R.id.iv_pic);
        // Old-style forum task: its files live in the image lists of the mAddList entries, so the
        // totals are summed across entries.
        if (item instanceof OldPublishForumTask) {

            // 点击整个item进入文件列表
            baseView.itemView.setOnClickListener(new OldTaskClickListener(this,(OldPublishForumTask) item));

            OldPublishForumPageData forumPageData = ((OldPublishForumTask) item).pageData;

            //显示第一个的预览图
            if (forumPageData.mAddList.get(0).getImagePath().size() > 0) {
                if (forumPageData.mAddList.get(0).getImagePath().size() > 0) {
                    ImageLoader.INSTANCE.loadImage(ivPic, forumPageData.mAddList.get(0).getImagePath().get(0).getPath());
                    // Type 0 hides the video overlay icon; any other type shows it.
                    if (forumPageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                        ivVideo.setVisibility(View.GONE);
                    } else {
                        ivVideo.setVisibility(View.VISIBLE);
                    }
                }
            }

            //计算文件总数
            int filesCount = 0;
            // Example: entries holding 2, 0 and 3 images give filesCount 5.
            for (NewAddImgTextEntity newAddImgTextEntity : forumPageData.mAddList) {
                filesCount += newAddImgTextEntity.getImagePath().size();
            }

            //计算成功上传的文件数量
            int filesSuccessCount = 0;
            for (NewAddImgTextEntity newAddImgTextEntity : forumPageData.mAddList) {
                for (FileEntity fileEntity : newAddImgTextEntity.getImagePath()) {
                    // A file counts as uploaded only when its upload state equals 2.
                    if (fileEntity.getUploadState() == 2) {
                        filesSuccessCount++;
                    }
                }
            }

            // Progress values are multiplied by 100 and truncated to int for the integer
            // ProgressBar. For example, total 3.0 and current 1.257 give max 300 and progress 125.
            progress.setMax((int) (((OldPublishForumTask) item).getTotalProgress() * 100.0));
            progress.setProgress((int) (((OldPublishForumTask) item).getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + filesSuccessCount + "/" + filesCount + ")");

            // When every file is uploaded the cancel text is hidden; this includes the case of no
            // files, where 0 equals 0. Otherwise cancel is shown and gets a new listener bound to
            // this task.
            if (filesSuccessCount == filesCount) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new OldTaskCancelListener(this,(OldPublishForumTask) item));
            }
        }

        // Forum task: files are split between uploadFiles and fujianFiles, and both lists count
        // toward the totals.
        if (item instanceof ForumPublishTask) {

            // 点击整个item进入文件列表
            baseView.itemView.setOnClickListener(new ForumTaskClickListener(this,(ForumPublishTask) item));

            PublishForumPageData forumPageData = ((ForumPublishTask) item).pageData;

            //显示第一个的预览图
            if (forumPageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadImage(ivPic, forumPageData.uploadFiles.get(0).getPath());
                if (forumPageData.uploadFiles.get(0).getType() == 0) {
                    ivVideo.setVisibility(View.GONE);
                } else {
                    ivVideo.setVisibility(View.VISIBLE);
                }
            } else if (forumPageData.fujianFiles.size() > 0) {
                ImageLoader.INSTANCE.loadResource(ivPic, R.mipmap.fujian_icon);
            }

            //计算成功上传的文件数量
            int filesSuccessCount = 0;
            for (FileEntity fileEntity : forumPageData.uploadFiles) {
                if (fileEntity.getUploadState() == 2) {
                    filesSuccessCount++;
                }
            }

            for (FileEntity fileEntity : forumPageData.fujianFiles) {
                if (fileEntity.getUploadState() == 2) {
                    filesSuccessCount++;
                }
            }

            // Example: 4 uploadFiles and 1 fujianFiles entry, 3 of them in state 2, give the tip
            // 3/5 and keep cancel visible.
            int filesCount = forumPageData.uploadFiles.size() + forumPageData.fujianFiles.size();
            progress.setMax((int) (((ForumPublishTask) item).getTotalProgress() * 100.0));
            progress.setProgress((int) (((ForumPublishTask) item).getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + filesSuccessCount + "/" + filesCount + ")");

            if (filesSuccessCount == filesCount) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new ForumTaskCancelListener(this,(ForumPublishTask) item));
            }
        }

        // Pai task: all files come from the single fileEntityList of uploadData.
        if (item instanceof PaiPublishTask) {
            // 点击整个item进入文件列表
            baseView.itemView.setOnClickListener(new PaiTaskClickListener(this,(PaiPublishTask) item));

            PaiPublishPageData paiPageData = ((PaiPublishTask) item).uploadData;

            //显示预览图
            if (paiPageData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadImage(ivPic, paiPageData.fileEntityList.get(0).getPath());
                if (paiPageData.fileEntityList.get(0).getType() == 0) {
                    ivVideo.setVisibility(View.GONE);
                } else {
                    ivVideo.setVisibility(View.VISIBLE);
                }
            }

            //计算成功上传的文件数量
            int filesSuccessCount = 0;
            for (FileEntity fileEntity : paiPageData.fileEntityList) {
                if (fileEntity.getUploadState() == 2) {
                    filesSuccessCount++;
                }
            }

            progress.setMax((int) (((PaiPublishTask) item).getTotalProgress() * 100.0));
            progress.setProgress((int) (((PaiPublishTask) item).getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + filesSuccessCount + "/" + paiPageData.fileEntityList.size() + ")");

            // An empty fileEntityList also hides cancel, since the success count 0 equals the size
            // 0.
            if (filesSuccessCount == paiPageData.fileEntityList.size()) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new PaiTaskCancelListener(this,(PaiPublishTask) item));
            }
        }
    }
}
