/*
 * Lists four cover modes, from no image to video, in a vertical list and marks the one whose style
 * equals type. Each mode is enabled from the given attachments: no image always, single image when
 * there is at least one, three images when there are three or more, and video when any attachment
 * has type 2. dealWithData rebuilds the list on every call and creates the adapter only the first
 * time. Tapping an enabled row moves the selection to it and reports its style to the listener
 * stored by the latest call.
 */
package com.pelmevex.app70702.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.newforum.entity.CoverStyleEntity;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择封面类型
 */
public class ChooseCoverStyleRecycleView extends LinearLayout {
    public Context mContext;

    private BaseQuickAdapter chooseStyleAdapter;
    private ChooseStyleListener listener;

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private RecyclerView recycleview_choose_style;

    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = view.findViewById(R.id.recycleview_choose_style);
    }


    public void dealWithData(List<CommonAttachEntity> photos, int type, final ChooseStyleListener listener) {
        this.listener = listener;
        List<CoverStyleEntity> list = new ArrayList<>();

        CoverStyleEntity choose1 = new CoverStyleEntity();
        choose1.name = "无图模式";
        choose1.isEnable = true;
        // Style values 0 to 3 follow the list order and are compared with the type argument below.
        choose1.style = 0;
        choose1.isSelect = false;

        CoverStyleEntity choose2 = new CoverStyleEntity();
        choose2.style = 1;
        choose2.name = "单图模式";
        // For the other three modes isEnable is only ever set to true here, and only when the
        // attachment checks below pass.
        choose2.isSelect = false;

        CoverStyleEntity choose4 = new CoverStyleEntity();
        choose4.style = 2;
        choose4.name = "三图模式";
        choose4.isSelect = false;

        CoverStyleEntity choose5 = new CoverStyleEntity();
        choose5.style = 3;
        choose5.name = "视频模式";
        choose5.isSelect = false;

        // A type outside 0 to 3 leaves every row unselected.
        if (type == 0){
            choose1.isSelect = true;
        }
        if (1 == type) {
            choose2.isSelect = true;
        }
        if (2 == type) {
            choose4.isSelect = true;
        }
        if (3 == type) {
            choose5.isSelect = true;
        }


        choose1.isEnable = true;
        // photos must not be null. Example: two attachments, one of type 2, enable no image,
        // single image and video; three images stays disabled because the size is below 3.
        if (photos.size() > 0) {
            choose2.isEnable = true;
        }
        if (photos.size() >= 3) {
            choose4.isEnable = true;
        }
        // A single attachment of type 2 is enough to enable video mode.
        for (CommonAttachEntity imagesEntity : photos) {
            if (imagesEntity.getType() == 2) {
                choose5.isEnable = true;
            }
        }

        list.add(choose1);
        list.add(choose2);
        list.add(choose4);
        list.add(choose5);

        // The adapter is created only once, so later calls hand it the newly built list.
        if (recycleview_choose_style.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(manager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, list) {
                @Override
                public void convert(@NonNull BaseView helper, CoverStyleEntity item) {
                    // The row's position comes from indexOf on the adapter data, and only the last
                    // row hides its divider line.
                    if (mData.indexOf(item) == mData.size() - 1) {
                        helper.setVisible(R.id.bottom_line, false);
                    } else {
                        helper.setVisible(R.id.bottom_line, true);
                    }
                    helper.setText(R.id.iv_name, item.name);
                    helper.setVisible(R.id.iv_select, item.isSelect);
                    TextView name = (TextView) helper.getView(R.id.iv_name);
                    // Disabled rows stay visible but dimmed to half alpha, and their tap handler
                    // returns before changing anything.
                    if (item.isEnable) {
                        name.setAlpha(1.0f);
                    } else {
                        name.setAlpha(0.5f);
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.isEnable) {
                                return;
                            }

                            // Clears every row and then marks the tapped one, so after a tap
                            // exactly one row is selected; notifyDataSetChanged redraws the ticks.
                            for (CoverStyleEntity datum : mData) {
                                datum.isSelect = false;
                            }

                            item.isSelect = true;
                            notifyDataSetChanged();

                            // 读取当前保存的监听，而非首次调用时传入的
                            if (ChooseCoverStyleRecycleView.this.listener != null) {
                                ChooseCoverStyleRecycleView.this.listener.getChooseStyle(item.style);
                            }

                        }
                    });
                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        } else {
            // setNewData swaps in the freshly built list, carrying the new select and enable flags
            // worked out from the latest attachments.
            chooseStyleAdapter.setNewData(list);
        }


    }


    /**
     * Receives the style value, 0 to 3, of the row the user picked.
     */
    public interface ChooseStyleListener {
        void getChooseStyle(int style);
    }
}
