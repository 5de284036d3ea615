/*
 * Builds a bottom bar of up to five EveryButton views and routes taps to a JavaScript callback on
 * the given IWebView. setButtonData stores the callback and the list, hides the bar when the list
 * is empty, trims it and calls rebuildButtons. rebuildButtons then refills the container that
 * initViews inflated.
 */
package com.pelmevex.app70702.wedgit.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.entity.EveryButtonData;

import webview.IWebView;

import java.util.ArrayList;
import java.util.List;

import listener.NoDoubleClickListener;

import user.UserManager;

import jsbridge.JsCallbackHelper;

public class BottomReplayComponent extends LinearLayout {

    public Context context;
    public LinearLayout container;
    public List<EveryButtonData> buttonData = new ArrayList<>();
    public List<EveryButton> buttonViews = new ArrayList<>();
    public IWebView callback;

    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void setButtonData(List<EveryButtonData> buttonData,IWebView callback) {
        this.callback = callback;
        this.buttonData = buttonData;
        // A null or empty list hides the bar and returns before rebuildButtons, so views from an
        // earlier call stay in the container.
        if (buttonData == null || buttonData.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        // Longer lists keep only the first five; for example, seven entries become indexes 0 to 4.
        // subList returns a view over the caller's list, not a copy.
        if(buttonData.size()>5){
            buttonData = buttonData.subList(0,5);
        }
        this.buttonData = buttonData;
        setVisibility(View.VISIBLE);
        rebuildButtons();
    }

    public final void rebuildButtons() {
        // Old views are cleared first so that repeated calls do not stack buttons.
        container.removeAllViews();
        buttonViews.clear();

        for (int i = 0; i < buttonData.size(); i++) {
            EveryButtonData data = buttonData.get(i);
            EveryButton button = new EveryButton(context);
            button.bind(buttonData.size(), i, data);
            button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // A login value of 0 skips the sign-in check. Any other value needs a
                    // signed-in user, and a signed-out user is sent to LoginActivity with no
                    // callback. The callback gets status 1, an empty JSON object and the entry's
                    // callBack name; a null name becomes the text null.
                    if (data.login == 0) {
                        JSON jsonObject = new JSONObject();
                        JsCallbackHelper.invokeCallback(callback, 1, jsonObject.toString(), data.callBack+"");
                    } else {
                        if (UserManager.getInstance().isLogin()) {
                            JSON jsonObject = new JSONObject();
                            JsCallbackHelper.invokeCallback(callback, 1, jsonObject.toString(), data.callBack+"");
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }
            });
            buttonViews.add(button);
            container.addView(button);
        }
        // Layout params are set in a second pass because a button only has LinearLayout params
        // once addView has placed it in the container, and updateLayoutParams casts them.
        for (int i = 0; i < buttonData.size(); i++) {
            buttonViews.get(i).updateLayoutParams(buttonData.size(), i, buttonData.get(i));
        }
    }

    /**
     * Returns a new one-entry list filled with fixed values, with login 0 so that its tap needs no
     * sign-in.
     */
    public final List<EveryButtonData> createDefaultButtons() {
        List<EveryButtonData> datas = new ArrayList<>();
            EveryButtonData data = new EveryButtonData();
            data.icon = "input-pencil";
            data.icon_url = "input";
            data.msg = "去你大爷";
            data.badge = "11";
            data.login = 0;
            data.callBack = "回调的方法名";
            datas.add(data);
        return datas;
    }

    /**
     * Inflates the layout into this view and keeps its inner LinearLayout, which rebuildButtons
     * fills.
     */
    public final void initViews() {
        View rootView = View.inflate(context, R.layout.bottom_reply_component, this);
        container = rootView.findViewById(R.id.ll_bottom);
    }
}
