/*
 * Shows the files from DataManager's shared selection as swipeable editor pages and, when the
 * commit button is pressed, saves the edits and moves on. The adapter reports one boolean once
 * saving ends. On success, a single picture with cropping requested opens the crop screen, and any
 * other case finishes the selection through DataManager. On failure a toast is shown and the user
 * stays on this screen to try again.
 */
package com.pelmevex.app70702.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import callback.DataCallback;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.NewCropImageActivity;
import com.pelmevex.app70702.wedgit.EditPicViewPager;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

import photo.DataManager;

/**
 * 多选图片编辑
 */
public class NewEditPicListActivity extends BaseActivity {

    public EditPicViewPager viewPager;
    public Button commitButton;
    public EditPicListViewPageAdapter adapter;
    public RelativeLayout finishLayout;


    /**
     * Returns the base activity's mContext so the crop intent can be built inside the nested
     * anonymous listeners.
     */
    public static Context contextOf(NewEditPicListActivity mThis) {
        return mThis.mContext;
    }

    /**
     * The intent carries no extras; the screen reads its files and crop flag from DataManager.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, NewEditPicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);
        viewPager = findViewById(R.id.viewpager);
        commitButton = findViewById(R.id.btn_commit);
        finishLayout = findViewById(R.id.rl_finish);
        List<FileEntity> mFileList = DataManager.getInstance().selectedFiles;
        // An offscreen limit equal to the file count keeps every page instantiated, which the
        // adapter's saveEdits relies on when it reads each position's cached view.
        viewPager.setOffscreenPageLimit(mFileList.size());

        adapter = new EditPicListViewPageAdapter(this, mFileList, viewPager);
        viewPager.setAdapter(adapter);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.saveEdits(new DataCallback<Boolean>() {
                    @Override
                    public void getData(Boolean result) {
                        if (result) {
                            // A single picture goes on to cropping when cropping is requested
                            if (DataManager.getInstance().needCrop && DataManager.getInstance().selectedFiles.size() == 1) {
                                Intent intent1 = new Intent(contextOf(NewEditPicListActivity.this), NewCropImageActivity.class);
                                startActivity(intent1);
                            } else {
                                DataManager.getInstance().finishSelection();
                            }
                        } else {
                            showToast("保存编辑图片失败");
                        }

                    }
                });
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close area behaves like the system back action.
                onBackPressed();
            }
        });

    }
}
