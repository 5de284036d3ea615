/*
 * Binds each image URL to an item view by loading it into the ImageView and attaching a click
 * listener. The activity is kept so the listener can reach its full URL list.
 */
package com.pelmevex.app70702.activity.Setting;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import com.wangjing.imageloader.ImageLoader;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseView> {
    public final CredentialsImageActivity activity;

    public ImageAdapter(CredentialsImageActivity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }


    @Override
    public void convert(@NonNull BaseView helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);

        ImageLoader.INSTANCE.display(imageView, item);

        // A new listener is attached every time a row is bound, so a recycled view always holds
        // the URL it shows now.
        imageView.setOnClickListener(new ImageClickListener(this, item));
    }

    public static Context getAdapterContext(ImageAdapter imageAdapter) {

        return imageAdapter.mContext;
    }
}
