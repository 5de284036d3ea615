/*
 * Shows one banner slot as a single-row module in the vlayout list. onCreateViewHolder inflates a
 * layout that holds a FrameLayout container. onQfBindViewHolder passes that container, the entity
 * list and the position string to GDTUtils.showBanner. The needShow and shownContainer fields are
 * shared across binds so that the request is not repeated for a container that already got it.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.util.GDTUtils;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.util.List;

/**
 * 信息流Banner
 */
public class InfoFlowBannerViewAdapter extends QfModuleAdapter<List<ModuleItemEntity>, InfoFlowBannerViewAdapter.MainViewHolder> {

    private LayoutHelper mLayoutHelper;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private List<ModuleItemEntity> qfAdEntity;
    private String adPosition;
    /**
     * Starts true, so the first bind requests the banner as long as qfAdEntity is not null; it is
     * cleared at that first request and never set back to true.
     */
    private boolean needShow;
    /**
     * Container last handed to showBanner, compared by reference on each bind; it stays null until
     * the first request.
     */
    private FrameLayout shownContainer;


    public InfoFlowBannerViewAdapter(Context context, List<ModuleItemEntity> qfAdEntity, String adPosition) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        this.qfAdEntity = qfAdEntity;
        this.adPosition = adPosition;
        this.needShow = true;
        // 初始化Inflater对象
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_gdt_banner, parent, false));
    }

    @Override
    public List<ModuleItemEntity> getBindData() {
        return qfAdEntity;
    }

    /**
     * 绑定数据到View上
     *
     * @param holder      ViewHolder
     * @param position    原始位置
     * @param offsetTotal 相对Adapter而言的偏移量
     */
    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        // The banner is requested on the first bind of this adapter and again whenever a different
        // holder's container is bound; rebinding the same container leaves it as it is.
        if (qfAdEntity != null && (needShow || shownContainer != holder.flContainer)) {
            // Both fields are updated before the call, so a bind that happens during or after
            // showBanner with the same container skips the request.
            needShow = false;
            shownContainer = holder.flContainer;
            // The activity comes from ApplicationUtils.getTopActivity() at bind time, not from
            // mContext, so the result depends on which activity is in front then.
            GDTUtils.showBanner(ApplicationUtils.getTopActivity(), qfAdEntity, holder.flContainer, adPosition);
        }
    }

    @Override
    public int getItemCount() {
        // The module always takes exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 5021;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {

        FrameLayout flContainer;

        public MainViewHolder(@NonNull View item_gdt_banner) {
            super(item_gdt_banner);
            // The layout item_gdt_banner must contain fl_container; otherwise flContainer is null
            // and is what gets passed to showBanner.
            flContainer = item_gdt_banner.findViewById(R.id.fl_container);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
}
