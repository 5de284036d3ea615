/*
 * Shows a grid of attached images, loading each at a reduced size and marking it with a GIF badge
 * when the URL is a GIF, and opens PhotoSeeAndSaveActivity on tap. On click it converts the whole
 * attach list into AttachesEntity objects, so the viewer receives every image plus the tapped
 * index. It falls back to the thumbnail URL when an item has no original URL.
 * RenZhengDetailAdapter creates one of these for each image row.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app70702.entity.AttachesEntity;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.image.PLUrlFormat;

import java.util.ArrayList;
import java.util.List;

class RenZhengImageAdapter extends RecyclerView.Adapter<RenZhengImageAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Never null after construction, because a null list becomes an empty one; it is used both to
     * bind cells and to build the viewer list on click.
     */
    private List<CommonAttachEntity> mListBean;

    public RenZhengImageAdapter(Context context, List<CommonAttachEntity> list) {
        this.mContext = context;
        this.mListBean = list;
        if (mListBean == null) {
            mListBean = new ArrayList<>();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_image_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CommonAttachEntity info = mListBean.get(position);
        ImageLoader.loadResize(holder.sdv_image, info.getUrl(), 300, 400);
        // The empty check runs first, so isGifUrl only sees a non-empty URL; both branches set
        // visibility, so recycled cells don't keep a stale badge.
        if (!StringUtils.isEmpty(info.getUrl()) && PLUrlFormat.isGifUrl(info.getUrl())) {
            holder.iv_gif.setVisibility(View.VISIBLE);
        } else {
            holder.iv_gif.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看大图
                Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                // The list is rebuilt from mListBean on each click, so it reflects the adapter's
                // items at that moment.
                ArrayList<AttachesEntity> attachesEntityList = new ArrayList<>();
                for (int i = 0; i < mListBean.size(); i++) {
                    CommonAttachEntity commonAttachEntity = mListBean.get(i);
                    AttachesEntity attachesEntity = new AttachesEntity();
                    attachesEntity.setUrl(commonAttachEntity.getUrl());
                    // An item with url "a" and empty origin_url gets big_url "a"; with origin_url
                    // "b" it gets "b".
                    if (StringUtils.isEmpty(commonAttachEntity.getOrigin_url())) {
                        attachesEntity.setBig_url(commonAttachEntity.getUrl());
                    } else {
                        attachesEntity.setBig_url(commonAttachEntity.getOrigin_url());
                    }
                    attachesEntity.setWidth(commonAttachEntity.getWidth());
                    attachesEntity.setHeight(commonAttachEntity.getHeight());
                    attachesEntityList.add(attachesEntity);
                }
                // ArrayList is not Parcelable, so this resolves to the Serializable overload of
                // putExtra.
                intent.putExtra("photo_list", attachesEntityList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv_image;
        ImageView iv_gif;

        public MyViewHolder(View view) {
            super(view);
            sdv_image = view.findViewById(R.id.sdv_image);
            iv_gif = view.findViewById(R.id.iv_gif);
        }
    }
}
