/*
 * Shows each selected file as one editor page in a pager and saves their edits on request. Each
 * page's view is built once per position and kept in a sparse array, so the pager reuses the same
 * view whenever it asks for that position again. Each editor reports its current edit mode, and
 * the adapter turns swiping on the shared pager on or off in response. saveEdits first ends
 * editing on every cached view, then counts the files flagged as edited and asks each of those
 * views to save. It gathers the asynchronous results into one boolean for the caller, which
 * requires a cached view for every position before it runs.
 */
package com.pelmevex.app70702.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import callback.DataCallback;

import com.pelmevex.app70702.activity.photo.editpic.EditCollectView;
import com.pelmevex.app70702.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app70702.wedgit.EditPicViewPager;
import com.cyrofen.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ActivityUtil;

import java.util.List;

public class EditPicListViewPageAdapter extends PagerAdapter {

    /**
     * Page views keyed by position; entries are never removed, so destroyItem only detaches a view
     * and a later instantiateItem adds the same instance back with its edit state intact.
     */
    public SparseArray<View> views;
    public Context context;
    public List<FileEntity> files;
    public EditPicViewPager viewPager;
    /**
     * Counters used only by saveEdits: editedCount is the number of files flagged as edited and
     * finishedCount the number of successful saves so far; both are reset at the start of each
     * call.
     */
    public int editedCount = 0;
    public int finishedCount = 0;

    public EditPicListViewPageAdapter(Context context, List<FileEntity> files, EditPicViewPager viewPager) {
        this.context = context;
        this.files = files;
        this.viewPager = viewPager;
        // The size is only an initial capacity; the array starts empty and fills as pages are
        // created.
        views = new SparseArray<>(this.files.size());
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        if (view == null) {
            view = createPageView(position);
            views.put(position, view);
        }
        container.addView(view);
        return view;
    }

    public final View createPageView(int position) {
        EditCollectView editCollectView = new EditCollectView(context);
        // Paging is only allowed while no edit mode is active
        editCollectView.setData(context, files.get(position), new DataCallback<IMGMode>() {
            @Override
            public void getData(IMGMode imgMode) {
                if (imgMode == IMGMode.NONE) {
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });

        return editCollectView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all pages, and
        // because views stay cached the same instances are simply re-added.
        return POSITION_NONE;
    }

    public void saveEdits(DataCallback<Boolean> callback) {
        finishedCount = 0;
        editedCount = 0;
        // Editing is finished on every page before any edited flag is read, so whatever finishEdit
        // updates is in place before the count below.
        for (int i = 0; i < files.size(); i++) {
            EditCollectView itemView = (EditCollectView) views.get(i);
            itemView.finishEdit();
        }

        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isHasEdited()) {
                editedCount++;
            }
        }

        // With nothing edited, the callback gets true at once and no dialog is shown. With 3 files
        // of which 2 are edited, editedCount is 2 and the dialog stays up until the second success
        // makes finishedCount reach 2.
        if (editedCount > 0) {
            // The dialog is not cancellable, so the user cannot dismiss it while saves are still
            // running.
            final ProgressDialog progressDialog = new ProgressDialog(ActivityUtil.getTopActivity());
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).isHasEdited()) {
                    EditCollectView itemView = (EditCollectView) views.get(i);
                    // Report success only after every edited picture has been saved
                    itemView.saveEditedPicture(new DataCallback<Boolean>() {
                        @Override
                        public void getData(Boolean aBoolean) {
                            if (aBoolean) {
                                finishedCount++;
                                if (finishedCount == editedCount) {
                                    progressDialog.dismiss();
                                    callback.getData(true);
                                }
                            } else {
                                // Any single failure dismisses the dialog and reports false at
                                // once, without waiting for the other saves.
                                progressDialog.dismiss();
                                callback.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            callback.getData(true);
        }

    }

}
