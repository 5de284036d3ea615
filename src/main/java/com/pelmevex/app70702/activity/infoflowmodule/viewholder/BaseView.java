/*
 * Binds the shared views of a list row layout from an InfoFlowListEntity. The three bindDataX
 * methods all start with bindTitleAndBottom, which sets the title, its read colour, the
 * author-time-replies line and the ad mark with its close button. Each method then fills the
 * pictures its layout has. Every view is looked up by id and skipped when null, so a layout
 * lacking some of these views still binds. setTitleInfo and setOneImageData are public and can
 * also be called on their own.
 */
package com.pelmevex.app70702.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.entity.home.InfoFlowEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowListEntity;
import com.wangjing.imageloader.ImageLoader;

import java.util.List;

/**
 * A row of the feed's and the app's lists: a {@link BaseViewHolder}. For the feed's list entries
 * (InfoFlowListEntity) it binds the title (grey once read), the pictures (none, one, or three) and
 * the bottom line (author, time, replies; an ad mark with a close button for ads) of the layouts
 * item_info_flow_no_image, _one_image, _left_image and _three_image.
 */
public class BaseView extends BaseViewHolder {

    /** The row's view. */
    public View convertView;

    public BaseView(View view) {
        super(view);
        convertView = view;
    }

    /** Told when the user closes an ad row. */
    public interface CloseAdListener {
        void closeAd(View view);
    }

    /** Told when the user closes an ad among pai rows. */
    public interface ClosePaiAdListener {
        void closePaiAd(View view, int position);
    }

    /**
     * Binds only the title and the bottom line.
     */
    public void bindDataNoImage(Context context, boolean hasRead, InfoFlowListEntity entity, CloseAdListener listener) {
        bindTitleAndBottom(context, hasRead, entity, listener);
    }

    public void bindDataOneImage(Context context, boolean hasRead, InfoFlowListEntity entity, CloseAdListener listener) {
        bindTitleAndBottom(context, hasRead, entity, listener);
        // A null title is passed on as an empty string.
        setOneImageData(entity.getTitle() == null ? "" : entity.getTitle(), entity.getAttaches(), entity.getAttach_num(), entity.getIs_video());
    }

    public void bindDataThreeImage(Context context, boolean hasRead, InfoFlowListEntity entity, CloseAdListener listener) {
        bindTitleAndBottom(context, hasRead, entity, listener);
        List<InfoFlowEntity.AttacheEntity> attaches = entity.getAttaches();
        // The three picture slots are filled in order from the first three attachments.
        int[] ids = {R.id.riv_image_1, R.id.riv_image_2, R.id.riv_image_3};
        for (int i = 0; i < ids.length; i++) {
            ImageView image = getView(ids[i]);
            if (image == null) {
                continue;
            }
            // Slots past the last attachment become INVISIBLE rather than GONE, so they keep their
            // space in the layout.
            if (attaches != null && i < attaches.size()) {
                image.setVisibility(View.VISIBLE);
                ImageLoader.load(image, attaches.get(i).getUrl() + "");
            } else {
                image.setVisibility(View.INVISIBLE);
            }
        }
        TextView imageNum = getView(R.id.tv_image_num);
        if (imageNum != null) {
            // The count shows only above three pictures: 5 gives "5图", while 3 hides it.
            imageNum.setVisibility(entity.getAttach_num() > 3 ? View.VISIBLE : View.GONE);
            imageNum.setText(entity.getAttach_num() + "图");
        }
    }

    /**
     * Shows the entry's first picture with its marks: the picture count when there are two or
     * more, the play mark for a video (is_video 1). Rows with their own picture layout override it.
     */
    public void setOneImageData(String title, List<InfoFlowEntity.AttacheEntity> attache, int img_count, int is_video) {
        ImageView image = getView(R.id.riv_image);
        TextView imageNum = getView(R.id.tv_image_num);
        ImageView play = getView(R.id.imv_play);
        // Each mark is set both ways on every bind, so a recycled row does not keep marks from its
        // previous entry.
        if (play != null) {
            play.setVisibility(is_video == 1 ? View.VISIBLE : View.GONE);
        }
        if (imageNum != null) {
            // Two or more pictures show the count: 1 hides it, and 4 shows "4图".
            imageNum.setVisibility(img_count >= 2 ? View.VISIBLE : View.GONE);
            imageNum.setText(img_count + "图");
        }
        // Only the first attachment is loaded, and only when there is one.
        if (image != null && attache != null && attache.size() > 0) {
            ImageLoader.load(image, attache.get(0).getUrl() + "");
        }
    }

    /**
     * Shows a title led by a coloured category tag (e.g. "[活动] name"): the tag in tagColor (a
     * colour like #FF6600; grey when it is empty or not a colour), the title after it, on at most
     * maxLines lines (0: no limit), grey once read.
     */
    public void setTitleInfo(Context context, String tag, String tagColor, String title, int maxLines, boolean hasRead) {
        TextView titleView = getView(R.id.tv_title);
        if (titleView == null) {
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        // A null or empty tag leaves only the title.
        if (!TextUtils.isEmpty(tag)) {
            // Grey is the fallback for an empty or unparseable colour.
            int color = Color.GRAY;
            try {
                if (!TextUtils.isEmpty(tagColor)) {
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names, and
                    // throws IllegalArgumentException for anything else.
                    color = Color.parseColor(tagColor);
                }
            } catch (IllegalArgumentException ignored) {
                // not a colour: the tag stays grey
            }
            text.append("[").append(tag).append("] ");
            // The span covers only "[tag] ", because the title is appended afterwards outside it.
            // Tag "活动" with "#FF6600" colours "[活动] " and leaves the title in the view's own
            // colour.
            text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (title != null) {
            text.append(title);
        }
        titleView.setText(text);
        // With 0 or less, the view keeps whatever line limit it already had.
        if (maxLines > 0) {
            titleView.setMaxLines(maxLines);
        }
        // The span's colour still overrides this view colour for the tag part.
        updateTitleTextColor(context, hasRead);
    }

    /** Greys the title of an entry the user has opened. */
    public void updateTitleTextColor(Context context, boolean hasRead) {
        TextView title = getView(R.id.tv_title);
        if (title != null) {
            // Read entries use color_999999 and others use color_333333. It runs on every bind, so
            // a recycled row drops the previous entry's state.
            title.setTextColor(context.getResources().getColor(hasRead ? R.color.color_999999 : R.color.color_333333));
        }
    }

    /**
     * Shared first step of every bindDataX method.
     */
    private void bindTitleAndBottom(Context context, boolean hasRead, InfoFlowListEntity entity, final CloseAdListener listener) {
        TextView title = getView(R.id.tv_title);
        if (title != null) {
            title.setText(entity.getTitle());
        }
        updateTitleTextColor(context, hasRead);
        TextView info = getView(R.id.tv_info);
        if (info != null) {
            // Each part is added only when present and followed by two spaces, and trim drops the
            // trailing ones. Example: name "n", time "1h" and 0 replies give "n  1h"; with 3
            // replies the result is "n  1h  3回复".
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(entity.getUser_name())) {
                text.append(entity.getUser_name()).append("  ");
            }
            if (!TextUtils.isEmpty(entity.getTime())) {
                text.append(entity.getTime()).append("  ");
            }
            if (entity.getReply_num() > 0) {
                text.append(entity.getReply_num()).append("回复");
            }
            info.setText(text.toString().trim());
        }
        // Any non-zero advert id marks the row as an ad.
        boolean isAd = entity.getAdvert_id() != 0;
        TextView adMark = getView(R.id.tv_ad_mark);
        if (adMark != null) {
            adMark.setVisibility(isAd ? View.VISIBLE : View.GONE);
        }
        ImageView close = getView(R.id.imv_close_ad);
        if (close != null) {
            close.setVisibility(isAd ? View.VISIBLE : View.GONE);
            // The listener is set even when the button is hidden, and a null listener makes the
            // tap do nothing.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.closeAd(v);
                    }
                }
            });
        }
    }
}
