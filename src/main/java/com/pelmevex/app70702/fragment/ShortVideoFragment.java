/*
 * Shows the short-video tab as a scrolling column of text rows, one per video in the feed.
 * onCreate reads the placement type from the arguments. getContentView builds an empty vertical
 * LinearLayout inside a ScrollView. init makes a single request, and its callback adds every row
 * at once. Rows are plain views, not recycled, so the whole response is kept on screen. No further
 * pages are requested after the first call.
 */
package com.pelmevex.app70702.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.retrofit.SimpleQfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.util.LinkOpener;
import com.wangjing.utilslibrary.DensityUtil;

import api.ApiClient;

/**
 * The short-video ("tiny_video") tab of the main screen, made with
 * newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB) (where it is shown). It lists the short
 * videos (side/video-list), a row opening the video feed from it as the smallvideos link does; a home
 * page (BaseHomeFragment).
 */
public class ShortVideoFragment extends BaseHomeFragment {
    /**
     * Placement type passed to the list request. It is 0 when there are no arguments.
     */
    public int type;
    /**
     * The column that rows are appended to. It is created in getContentView and filled only by the
     * callback in init.
     */
    private LinearLayout list;

    public static ShortVideoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }

    @Override
    protected void init() {
        // The first and third arguments are fixed. Only type varies, so each placement gets its
        // own list.
        ApiClient.getInstance().create(PaiService.class).getShortVideoList("1", type, 0)
                .enqueue(new SimpleQfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // The response can arrive after the view has been destroyed. Without this
                        // check, rows would be added to a column that is no longer shown.
                        if (getView() == null) {
                            return;
                        }
                        for (ModuleItemEntity item : entity.getData().getFeed()) {
                            // Each feed item's raw data is converted into a post entity, which
                            // gives the row its text, target_id and target_type.
                            PaiNewDetailEntity video = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), PaiNewDetailEntity.class);
                            TextView row = new TextView(mContext);
                            // Converts 12dp to pixels for the current screen density, and uses
                            // that value on all four sides.
                            int padding = DensityUtil.dp2px(mContext, 12);
                            row.setPadding(padding, padding, padding, padding);
                            row.setText(video.getContent());
                            // Builds a smallvideos link from the app's scheme string and the
                            // video's ids. For example, target_id 5 and target_type 2 give
                            // "<scheme>://smallvideos?target_id=5&target_type=2". The link opener
                            // then routes it the same way as any other link of that form.
                            row.setOnClickListener(v -> LinkOpener.open(mContext, getString(R.string.app_name_pinyin) + "://smallvideos?target_id="
                                    + video.getTarget_id() + "&target_type=" + video.getTarget_type(), false));
                            list.addView(row);
                        }
                    }
                });
    }
}
