/*
 * Builds a small popup menu, 170 by 141 dp, whose entries each dismiss it and then hand a
 * ForumItemEntity to the caller's callback. The text-and-image entry delivers a type 7 item at
 * once. The attachment, vote, goods and location entries open a picker screen and forward its
 * result. The activity entry only shows a toast. setCallBack must be called before any entry is
 * tapped, because each handler calls the callback directly.
 */
package com.pelmevex.app70702.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Pai.LocationHelper;
import com.pelmevex.app70702.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app70702.newforum.activity.AddGoodsActivity;
import com.pelmevex.app70702.newforum.activity.AddVotingActivity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import constants.AppConstants;
import popup.BasePopupWindow;

/**
 * 添加图文，附件，投票，商品，地址，活动
 */
public class AddPostItemPopupWindow extends BasePopupWindow<AddPostItemPopupWindow> {

    Context currentContext;


    public DataCallback<ForumItemEntity> getCallBack() {
        return callBack;
    }

    public void setCallBack(DataCallback<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }

    DataCallback<ForumItemEntity> callBack;

    public AddPostItemPopupWindow(Context context) {
        super();
        currentContext = context;
        ((AddPostItemPopupWindow) setContext(context)).apply();
    }

    @Override
    public void initAttributes() {

        setContentView(R.layout.popupwindow_add_post_item);
        // dp2px converts to pixels for the screen density, so the popup keeps the same physical
        // size on different devices.
        setHeight(DensityUtil.dp2px(currentContext,141));
        setWidth(DensityUtil.dp2px(currentContext, 170));
        setFocusAndOutsideEnable(true);


    }

    @Override
    public void initViews(View view, AddPostItemPopupWindow dialog) {
        view.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler dismisses first, so the popup is gone before a picker screen opens
                // or the callback runs.
                dismiss();
                ForumItemEntity itemEntity = new ForumItemEntity();
                itemEntity.setType(7);
                // The item starts with an empty attaches list rather than a null one, so the
                // receiver can add images to it straight away.
                itemEntity.attaches = new ArrayList<>();
                callBack.getData(itemEntity);
            }
        });
        view.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ForumItemEntity itemEntity = new ForumItemEntity();
                itemEntity.setType(2);
                // The attachment screen reports back through its own callback; a null result is
                // dropped, so the caller receives only a chosen attachment.
                AccessorySelectActivity.navToActivity(currentContext, false, itemEntity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        if (data != null) {
                            callBack.getData(data);
                        }
                    }
                });

            }
        });

        view.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ForumItemEntity itemEntity = new ForumItemEntity();
                itemEntity.setType(3);
                // Whatever the vote screen returns is passed on as is, with no null check.
                AddVotingActivity.Instance.navToActivity(currentContext, false, false, itemEntity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        callBack.getData(data);
                    }
                });
            }
        });

        view.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Goods come back as a list. Each item gets its id reset to "0" and is delivered
                // by a separate callback call, so picking three goods gives three calls in list
                // order.
                AddGoodsActivity.Instance.navToActivity(currentContext, null, new DataCallback<List<ForumItemEntity>>() {
                    @Override
                    public void getData(List<ForumItemEntity> data) {

                        for (ForumItemEntity item : data) {
                            item.id = "0";
                            callBack.getData(item);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Opens the location picker in map style with empty starting strings. The result
                // becomes a type 5 item carrying the place name and the coordinates.
                LocationHelper.selectLocation(currentContext, "", "", AppConstants.Location.OperationStyle.OPERATION_STYLE_MAP, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        ForumItemEntity forumItemEntity = new ForumItemEntity();
                        forumItemEntity.setType(5);
                        // When the returned name equals the literal label "显示位置", content is set
                        // to an empty string instead of copying that label.
                        if ("显示位置".equals(data.poi_name)){
                            forumItemEntity.content = "";
                        }else {
                            forumItemEntity.content = data.poi_name;
                        }

                        forumItemEntity.latitude = data.latitude;
                        forumItemEntity.longitude = data.lontitude;
                        callBack.getData(forumItemEntity);
                    }
                });
            }
        });
        view.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Only shows a toast; no item is built and the callback is not called.
                Toast.makeText(view.getContext(), "活动", Toast.LENGTH_LONG).show();
            }
        });


    }


}
