/*
 * Renders labelled fields for a detail page, choosing one of three row layouts from each item's
 * type code: 1 shows text values as tags, 2 shows attached images in a nested two-column grid, and
 * 3 shows an address with a map icon that opens BaiduMapActivity. getItemViewType maps the type
 * code to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder picks
 * the branch by the holder's class. Text and location rows share one label rule: names of up to
 * four characters go into the ScatterAlignTextView with a separate colon view, while longer names
 * go into a plain TextView with the colon appended. The list passed in is kept by reference, not
 * copied.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.BaiduMapActivity;
import com.pelmevex.app70702.entity.my.RenZhengItemEntity;
import com.pelmevex.app70702.wedgit.FlowTagLayout;
import com.pelmevex.app70702.wedgit.ScatterAlignTextView;

import java.util.ArrayList;
import java.util.List;

public class RenZhengDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants; their values equal the item type codes tested in getItemViewType.
     */
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_LOCAL = 3;

    private Context mContext;
    /**
     * Never null after construction, because a null argument is replaced with an empty list.
     */
    private List<RenZhengItemEntity.ListBean> mListBean;

    public RenZhengDetailAdapter(Context context, List<RenZhengItemEntity.ListBean> list) {
        this.mContext = context;
        this.mListBean = list;
        if (mListBean == null) {
            mListBean = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT) {
            return new TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_text, parent, false));
        }
        if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_image, parent, false));
        }
        if (viewType == TYPE_LOCAL) {
            return new LocalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_local, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        RenZhengItemEntity.ListBean info = mListBean.get(position);
        if (info.getType() == 1) {
            return TYPE_TEXT;
        }
        if (info.getType() == 2) {
            return TYPE_IMAGE;
        }
        if (info.getType() == 3) {
            return TYPE_LOCAL;
        }
        // Any other type code falls back to the default view type 0, which matches none of the
        // constants in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RenZhengItemEntity.ListBean info = mListBean.get(position);
        // length() is called on name in the text and location branches, so those items need a
        // non-null name.
        String name = info.getName();
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // A three-character name is shown spread-aligned in satv_name with the separate
            // tv_maohao colon visible; a five-character name goes to tv_name as "name:" with
            // tv_maohao INVISIBLE, not GONE, so it still keeps its space.
            if (name.length() <= 4) {
                textViewHolder.tv_name.setVisibility(View.GONE);
                textViewHolder.satv_name.setVisibility(View.VISIBLE);
                textViewHolder.satv_name.setAlingText(name);
                textViewHolder.tv_maohao.setVisibility(View.VISIBLE);
            } else {
                textViewHolder.tv_name.setVisibility(View.VISIBLE);
                textViewHolder.satv_name.setVisibility(View.GONE);
                // The colon is added to the text itself because tv_maohao is hidden in this
                // branch.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(info.getName());
                spannableStringBuilder.append(":");
                textViewHolder.tv_name.setText(spannableStringBuilder);
                textViewHolder.tv_maohao.setVisibility(View.INVISIBLE);
            }
            // Set on every bind, so a recycled row shows this item's values and not a previous
            // one's.
            textViewHolder.ftl_tag_value.setLabels(info.getText());
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
            spannableStringBuilder.append(":");
            imageViewHolder.tv_name.setText(spannableStringBuilder);
            // A new inner adapter and GridLayoutManager with two columns are built on each bind;
            // the inner adapter holds this item's attach list, so taps in the grid open this
            // item's images.
            RenZhengImageAdapter renZhengInfoDetailImageAdapter = new RenZhengImageAdapter(mContext, info.getAttaches());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            imageViewHolder.rv_image.setLayoutManager(gridLayoutManager);
            imageViewHolder.rv_image.setAdapter(renZhengInfoDetailImageAdapter);
        } else if (holder instanceof LocalViewHolder) {
            LocalViewHolder localViewHolder = (LocalViewHolder) holder;
            // Same short/long label rule as the text row above.
            if (name.length() <= 4) {
                localViewHolder.tv_name.setVisibility(View.GONE);
                localViewHolder.satv_name.setVisibility(View.VISIBLE);
                localViewHolder.satv_name.setAlingText(name);
                localViewHolder.tv_maohao.setVisibility(View.VISIBLE);
            } else {
                localViewHolder.tv_name.setVisibility(View.VISIBLE);
                localViewHolder.satv_name.setVisibility(View.GONE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(info.getName());
                spannableStringBuilder.append(":");
                localViewHolder.tv_name.setText(spannableStringBuilder);
                localViewHolder.tv_maohao.setVisibility(View.INVISIBLE);
            }

            // The address is set when a position exists and cleared otherwise, so a recycled row
            // never shows another row's address text.
            if (info.getPosition() != null) {
                localViewHolder.tv_local.setText(info.getPosition().getAddress());
            } else {
                localViewHolder.tv_local.setText("");
            }
            // The listener is replaced on each bind and captures this row's info, so it reads the
            // position data at click time.
            localViewHolder.iv_local.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parsing runs on click; the map is not opened if the position is null or
                    // lat/lng are not numeric, e.g. "30.5" parses but "" does not.
                    if (info.getPosition() == null || info.getPosition().getLat() == null
                            || info.getPosition().getLng() == null) {
                        return;
                    }
                    double latitude;
                    double longitude;
                    try {
                        latitude = Double.parseDouble(info.getPosition().getLat());
                        longitude = Double.parseDouble(info.getPosition().getLng());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Coordinates go out as double extras, so the receiving activity must read
                    // them as doubles.
                    Intent intent = new Intent(mContext, BaiduMapActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    // The address may be null here, since only lat and lng are checked above.
                    intent.putExtra("address", info.getPosition().getAddress());
                    intent.putExtra("close_choose_address", true);
                    intent.putExtra("close_search", true);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * Holder for type 1 rows: the label views plus a FlowTagLayout for the values.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_name;
        ScatterAlignTextView satv_name;
        TextView tv_name;
        FlowTagLayout ftl_tag_value;
        TextView tv_maohao;

        public TextViewHolder(View view) {
            super(view);
            fl_name = view.findViewById(R.id.fl_name);
            satv_name = view.findViewById(R.id.satv_name);
            tv_name = view.findViewById(R.id.tv_name);
            ftl_tag_value = view.findViewById(R.id.ftl_tag_value);
            tv_maohao = view.findViewById(R.id.tv_maohao);
        }
    }

    /**
     * Holder for type 2 rows; rv_image is a nested RecyclerView filled by RenZhengImageAdapter.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView rv_image;

        public ImageViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            rv_image = view.findViewById(R.id.rv_image);
        }
    }

    /**
     * Holder for type 3 rows: the same label views as TextViewHolder plus the address text and the
     * map icon.
     */
    class LocalViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_name;
        ScatterAlignTextView satv_name;
        TextView tv_name;
        TextView tv_local;
        ImageView iv_local;
        TextView tv_maohao;

        public LocalViewHolder(View view) {
            super(view);
            fl_name = view.findViewById(R.id.fl_name);
            satv_name = view.findViewById(R.id.satv_name);
            tv_name = view.findViewById(R.id.tv_name);
            tv_local = view.findViewById(R.id.tv_local);
            iv_local = view.findViewById(R.id.iv_local);
            tv_maohao = view.findViewById(R.id.tv_maohao);
        }
    }
}
