/*
 * Module adapter that shows one entity as a single row: a name heading plus a nested vertical list
 * of the entity's items, each drawn by a RenZhengDetailAdapter. It always reports one item with
 * view type 139, lays out with a LinearLayoutHelper, and returns the entity through getBindData.
 * When the entity is null, binding does nothing and the inflated row stays blank.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.my.RenZhengItemEntity;

public class CompanyRenZhengAdapter extends QfModuleAdapter<RenZhengItemEntity, CompanyRenZhengAdapter.ViewHolder> {
    private Context mContext;
    private RenZhengItemEntity mEntity;


    public CompanyRenZhengAdapter(Context mContext, RenZhengItemEntity mEntity) {
        this.mContext = mContext;
        this.mEntity = mEntity;
    }

    @Override
    public RenZhengItemEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(ViewHolder holder, int position, int viewType) {
        if (mEntity != null) {
            holder.tv_name.setText(mEntity.getName());

            // A new detail adapter and layout manager are built on every bind, so a rebind
            // replaces the nested list as a whole instead of updating it.
            RenZhengDetailAdapter adapter = new RenZhengDetailAdapter(mContext, mEntity.getList());
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            holder.rv_content.setLayoutManager(manager);
            holder.rv_content.setAdapter(adapter);

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses attachToRoot false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_company_authentication, parent, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to the same fixed type, and onCreateViewHolder ignores viewType, so
        // only this one layout is ever inflated.
        return 139;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.rv_content)
        RecyclerView rv_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tv_name and rv_content through the generated ViewBinding class. Both ids must
            // exist in item_company_authentication, or construction throws.
            ButterKnife.bind(this, itemView);
        }
    }

}
