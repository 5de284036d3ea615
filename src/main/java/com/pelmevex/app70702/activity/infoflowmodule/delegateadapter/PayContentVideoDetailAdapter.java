/*
 * Builds the module list of a paid video's detail screen on top of BaseQfDelegateAdapter, adding
 * two module types of its own: title rows (TitleAdapter) and comment rows (VideoCommentAdapter).
 * The last title row in the list marks where the all-comments section starts. scrollToComments
 * scrolls there by summing the item counts of the modules before it, and addReply inserts a new
 * comment right after it.
 */
package com.pelmevex.app70702.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyResultEntity;
import com.pelmevex.app70702.wedgit.video.VideoCommentAdapter;

import java.util.List;

/**
 * The feed of a paid video's detail screen (PayContentVideoDetailActivity): the related modules,
 * then section titles ("热门评论", "全部评论"; module type 999999, which the screen adds) and the
 * comments (module 123, one VideoCommentAdapter each). The screen scrolls to the comments and
 * adds the reply the user just posted. The first commit lacks this class.
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {

    /** The module type of a section title row. */
    public static final int TYPE_TITLE = 999999;
    /** The module type of a comment. */
    public static final int TYPE_COMMENT = 123;

    /**
     * Kept to scroll by adapter position in scrollToComments.
     */
    private final VirtualLayoutManager mLayoutManager;
    /** The video's id, the "side" its comments belong to. */
    private final int mSideId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, recycledViewPool, layoutManager);
        mLayoutManager = layoutManager;
        // A videoId that is not a whole number, including null, leaves side 0: "12" gives 12,
        // while "abc" gives 0.
        int sideId = 0;
        try {
            sideId = Integer.parseInt(videoId);
        } catch (NumberFormatException ignored) {
            // not a number: the comments carry side 0
        }
        mSideId = sideId;
    }

    /**
     * Called with each module entity; types other than the two below add nothing here.
     */
    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
        switch (data.getType()) {
            case TYPE_TITLE:
                // A title may arrive as an entity object already or as raw data still to convert;
                // a failed conversion adds no row.
                InfoFlowTitleModelEntity title = data.getData() instanceof InfoFlowTitleModelEntity
                        ? (InfoFlowTitleModelEntity) data.getData()
                        : getInfoFlowEntity(data.getData(), InfoFlowTitleModelEntity.class);
                if (title != null) {
                    adapters.add(new TitleAdapter(getContext(), title).setDividerType(data.getLine()));
                }
                break;
            case TYPE_COMMENT:
                // The comment is converted from the module's raw data, and a null result is
                // skipped.
                PaiReplyEntity reply = getInfoFlowEntity(data.getData(), PaiReplyEntity.class);
                if (reply != null) {
                    adapters.add(new VideoCommentAdapter(getContext(), reply, mSideId).setDividerType(data.getLine()));
                }
                break;
            default:
                break;
        }
    }

    /** The index in getAdapters() of the last section title (the all-comments title), or -1. */
    private int commentsTitleIndex() {
        List<QfModuleAdapter> adapters = getAdapters();
        // Searching from the end means that when both a hot-comments and an all-comments title
        // exist, the later one wins.
        for (int i = adapters.size() - 1; i >= 0; i--) {
            if (adapters.get(i) instanceof TitleAdapter) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls the list so the comments section starts at the top. */
    public void scrollToComments() {
        int index = commentsTitleIndex();
        // With no title the position becomes the total item count, which is the end of the list.
        if (index < 0) {
            index = getAdapters().size();
        }
        int position = 0;
        // Adds up item counts, not module counts. With modules of 1, 3 and 1 items before the
        // title, the title's position is 5.
        for (int i = 0; i < index && i < getAdapters().size(); i++) {
            position += getAdapters().get(i).getItemCount();
        }
        // Offset 0 puts that row at the top edge.
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    /** Shows the comment the user just posted first among all comments. */
    public void addReply(PaiReplyResultEntity result) {
        // Nothing happens for a missing result or for one with no comment data.
        if (result == null || result.getData() == null) {
            return;
        }
        QfModuleAdapter comment = new VideoCommentAdapter(getContext(), result.getData(), mSideId).setDividerType(result.getLine());
        int index = commentsTitleIndex();
        // Inserted right after the title so it leads the comments; with no title it is appended at
        // the end. Example: a title at index 4 puts the comment at index 5.
        getAdapters().add(index < 0 ? getAdapters().size() : index + 1, comment);
        // Redraws so the inserted module shows.
        update();
    }

    /** A section title row ("热门评论", "全部评论"). */
    static class TitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, RecyclerView.ViewHolder> {
        private final Context mContext;
        private final InfoFlowTitleModelEntity mTitle;

        TitleAdapter(Context context, InfoFlowTitleModelEntity title) {
            mContext = context;
            mTitle = title;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(mContext);
            // 14 dp of padding on three sides and half that below, in pixels truncated by the
            // cast.
            int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding, padding, padding / 2);
            // A bare number here is in sp, so the text follows the user's font size setting.
            tv.setTextSize(16);
            tv.setTextColor(0xFF333333);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onQfBindViewHolder(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            ((TextView) holder.itemView).setText(mTitle.getTitle());
        }

        @Override
        public InfoFlowTitleModelEntity getBindData() {
            return mTitle;
        }

        @Override
        public int getItemCount() {
            // Always one row.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Same type as the module, so title holders are recycled only among title rows.
            return TYPE_TITLE;
        }
    }
}
