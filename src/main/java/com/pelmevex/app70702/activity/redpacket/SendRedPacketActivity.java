/*
 * Hosts the send-red-packet flow. It reads a SendPacketEntity from the intent, titles the toolbar
 * by target type, and waits for AppConfig's base settings before loading a person fragment for
 * chat targets or a group fragment for all other targets. Between init and onDestroy it listens on
 * the app bus; when a PayResultEvent with code 9000 arrives, it posts a SendRedPacketEvent for the
 * same target and closes.
 */
package com.pelmevex.app70702.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app70702.fragment.chat.sendPersonRedPacketFragment;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.packet.SendPacketEntity;

import config.AppConfig;

import config.BaseSettingListener;

import event.SendRedPacketEvent;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {

    public static final String TAG = "SendRedPacketActivity";
    public Toolbar toolbar;
    public SendPacketEntity packetEntity;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registered before initView can finish the activity. onDestroy unregisters, so the pair
        // stays balanced even on an early finish.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        findToolbar();
        initView();
    }

    private void findToolbar()   {
        toolbar = findViewById(R.id.tool_bar);
    }

    @Override
    public void setAppTheme() {

    }

    private void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // A missing entity ends the screen before base settings are requested, so
        // onBaseSettingReceived reads a non-null packetEntity.
        if (packetEntity == null) {
            finish();
            return;
        }
        // Chat and group targets share one title; any other target type gets the share title.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT ||
                packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        // The result arrives in onBaseSettingReceived; on failure, tapping the failed view repeats
        // this same request.
        AppConfig.getInstance().requestBaseSetting(this);
        // Taps on the fragment container hide the soft keyboard.
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(SendRedPacketActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle args = new Bundle();
            args.putSerializable("red_packet_entity", packetEntity);
            // Only chat targets get the person fragment; group targets and any other type get the
            // group fragment.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(args));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(args));
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfig.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent event) {
        if (event != null) {
            // Any other result code is ignored and the screen stays open.
            if (event.getResultCode() == 9000) {
                if (packetEntity != null) {
                    MyApplication.getBus().post(new SendRedPacketEvent(packetEntity.getTargetType(), packetEntity.getTargetId()));
                }
                finish();
            }
        }
    }

    public static void hideKeyboard(SendRedPacketActivity activity) {
        activity.hideSoftKeyboard();
    }
}
