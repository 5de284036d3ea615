/*
 * Shows a list of Baidu map POIs plus one footer row at the end, whose look depends on a numeric
 * state. Rows come from datas, and getItemCount adds one to its size, so getItemViewType treats
 * the last position as the footer and every earlier one as a POI row. Tapping a POI row returns
 * its name and coordinates to the calling screen and finishes the activity. The footer state is
 * set through setFootViewState. In state 1106 the footer's retry text sends message 1103 to the
 * supplied handler.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.baidu.mapapi.search.core.PoiInfo;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PickAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = PickAddressAdapter.class.getSimpleName();
	/**
	 * mContext and mActivity both hold the activity given to the constructor. mActivity is the one
	 * used to set the result and finish.
	 */
	private Context mContext;
	private Activity mActivity;
	private Handler mHandler;
	private LayoutInflater inflater;
	private List<PoiInfo> datas;

	private static final int ITEM_TYPE_FOOTVIEW = 1203; //上拉加载更多
	private static final int ITEM_TYPE_NORMAL = 1204;   //普通条目

	/**
	 * Starts at 1103, so before any state change the footer shows only the progress bar.
	 */
	private int footState = 1103;


	public PickAddressAdapter(Activity context, Handler handler) {
		this.mContext = context;
		this.mActivity = context;
		this.mHandler = handler;
		datas = new ArrayList<>();
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getItemViewType(int position) {
		// With three POIs the count is 4, so positions 0 to 2 are normal rows and position 3 is
		// the footer. With no data, position 0 is the footer.
		if (position < this.getItemCount() - 1) {
				return ITEM_TYPE_NORMAL;
		} else {
			return ITEM_TYPE_FOOTVIEW;
		}
	}


	@Override//创建相应的布局
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		RecyclerView.ViewHolder holder = null;
		switch (viewType) {

			case ITEM_TYPE_FOOTVIEW:
				return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));

			case ITEM_TYPE_NORMAL:
				return new MyViewHolder(inflater.inflate(R.layout.item_pick_address, parent, false));

			default:
				LogUtils.e(TAG, "onCreateViewHolder,no such type");
		}
		return holder;
	}

	@Override//绑定数据
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof MyViewHolder) {
			MyViewHolder mViewHolder = (MyViewHolder) holder;
			// The position indexes datas directly because the footer always comes after the last
			// POI.
			final PoiInfo poiInfo = datas.get(position);
			mViewHolder.name.setText(poiInfo.name);
			mViewHolder.root_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The extras go on the intent that started this activity, which is handed back
					// with RESULT_OK just before finishing.
					Intent intent = mActivity.getIntent();
					intent.putExtra("tvName", poiInfo.name);
					// Concatenating with "" turns the coordinate into a String, so the receiver
					// must read these extras as strings and parse them.
					intent.putExtra("latitude", poiInfo.location.latitude + "");
					intent.putExtra("longitude", poiInfo.location.longitude + "");
					mActivity.setResult(Activity.RESULT_OK, intent);
					mActivity.finish();
				}
			});
		} else if (holder instanceof FooterViewHolder) {
			bindFootViewItem(holder);
		}
	}

	@Override
	public int getItemCount() {
		return datas.size() + 1;//多加一个条目用于显示上拉加载更多
	}

	private void bindFootViewItem(RecyclerView.ViewHolder holder) {
		FooterViewHolder fvHolder = (FooterViewHolder) holder;
		// Each of the four known states makes exactly one footer view visible. Any other value
		// changes nothing, so a recycled footer keeps its previous visibilities.
		switch (footState) {
			case 1103:
				fvHolder.proFooter.setVisibility(View.VISIBLE);
				fvHolder.tvFooterLoadmore.setVisibility(View.GONE);
				fvHolder.tvFooterNomore.setVisibility(View.GONE);
				fvHolder.tvFooterAgain.setVisibility(View.GONE);
				break;
			case 1104:
				fvHolder.proFooter.setVisibility(View.GONE);
				fvHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
				fvHolder.tvFooterNomore.setVisibility(View.GONE);
				fvHolder.tvFooterAgain.setVisibility(View.GONE);
				break;
			case 1105:
				fvHolder.tvFooterLoadmore.setVisibility(View.GONE);
				fvHolder.proFooter.setVisibility(View.GONE);
				fvHolder.tvFooterNomore.setVisibility(View.VISIBLE);
				fvHolder.tvFooterAgain.setVisibility(View.GONE);
				break;

			case 1106://需要设置再次点击
				fvHolder.tvFooterLoadmore.setVisibility(View.GONE);
				fvHolder.proFooter.setVisibility(View.GONE);
				fvHolder.tvFooterNomore.setVisibility(View.GONE);
				fvHolder.tvFooterAgain.setVisibility(View.VISIBLE);
				fvHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tap only posts message 1103. footState is not changed here, so the
						// footer stays in 1106 until setFootViewState is called.
						mHandler.sendEmptyMessage(1103);
					}
				});
				break;
		}
	}

	/**
	 * 保存事件类型，主要用于改变脚布局的状态
	 */

	public void setFootViewState(int state) {
		this.footState = state;
		// The footer is always the last position, so only it is rebound, and bindFootViewItem
		// applies the new state.
		notifyItemChanged(this.getItemCount() - 1);
	}

	/**
	 * Refreshes right away so the list never shows rows that are no longer in the data.
	 */
	public void clear() {
		datas.clear();
		notifyDataSetChanged();
	}

	public void addData(List<PoiInfo> list) {
		// A null list appends nothing, but the whole list is still refreshed.
		if (list != null) {
			datas.addAll(list);
		}
		notifyDataSetChanged();
	}


	//脚布局类
	class FooterViewHolder extends RecyclerView.ViewHolder {
		ProgressBar proFooter;
		TextView tvFooterNomore;
		TextView tvFooterLoadmore;
		TextView tvFooterAgain;
		LinearLayout llFooter;

		public FooterViewHolder(View itemView) {
			super(itemView);
			proFooter = (ProgressBar) itemView.findViewById(R.id.pro_footer);
			tvFooterNomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
			tvFooterAgain = (TextView) itemView.findViewById(R.id.tv_footer_again);
			tvFooterLoadmore = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
			llFooter = (LinearLayout) itemView.findViewById(R.id.ll_footer);
		}
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		TextView name;
		View root_view;

		public MyViewHolder(View view) {
			super(view);
			// The whole row view is the click target, so a tap anywhere on the row picks the POI.
			this.root_view = view;
			name = view.findViewById(R.id.name);
		}
	}


}
