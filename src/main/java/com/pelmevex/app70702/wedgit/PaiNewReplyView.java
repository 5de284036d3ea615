/*
 * A bottom dialog fragment for writing a reply to a post given by a side id, and optionally to an
 * earlier reply. Callers use showReplyView, which stores the target and adds the fragment if it is
 * not yet added. onCreateView binds the views, registers on the app event bus and wires up the
 * emoji panel, @-mentions, the text watcher, the send button and a location lookup. Typing '@' or
 * tapping the at button opens a contact picker, whose choice comes back through onEvent. Sending
 * posts the text, mention ids and location, then calls OnReplyListener, dismisses and resets.
 */
package com.pelmevex.app70702.wedgit;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.BaiduEntity;
import com.pelmevex.app70702.entity.pai.Pai_Reply_Parmer_Entity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app70702.event.my.SelectContactsEvent;
import com.pelmevex.app70702.util.BaiduLBSUtils;
import com.pelmevex.app70702.util.DeviceUtil;
import com.pelmevex.app70702.util.IntentUtils;
import com.pelmevex.app70702.wedgit.dialog.BaseProgressDialogFactory;
import listener.NoDoubleClickListener;
import com.baidu.location.LocationClient;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.dbhelper.wedgit.RObject;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.KeyboardUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.image.TintUtil;

import retrofit2.Call;

public class PaiNewReplyView extends DialogFragment {
    /**
     * Typing this character opens the contact picker, and onEvent deletes it when it inserts the
     * chosen contact.
     */
    private static final char AT = '@';
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    @BindView(R.id.ll_at)
    LinearLayout llAt;
    @BindView(R.id.et_reply)
    PasteEditText etReply;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.imv_send)
    ImageView imvSend;
    @BindView(R.id.emoji_viewpager)
    WrapContentHeightViewPager emojiViewpager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.rl_emoji_root)
    RelativeLayout RlEmojiRoot;
    /**
     * 0 means a reply to the post itself; a positive value switches the hint to "回复" plus
     * mReplyUsername.
     */
    private int mReplyId;
    private int mSideId;
    /**
     * Both stay null until a location result with error code 61 or 161 arrives.
     */
    private Double mLatitude;
    private Double mLongitude;
    private int mFromType;
    private String mReplyUsername;
    private OnReplyListener mOnReplyListener;
    private ProgressDialog progressDialog;
    /**
     * showReplyView and onEvent post this with a 200 ms delay rather than running it directly.
     */
    private Runnable runnableShowKeyboard = new Runnable() {
        public void run() {
            KeyboardUtils.showKeybord(etReply);
        }
    };
    private LocationClient locationClient;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the fragment.
     */
    private Handler handler = new Handler();

    public PaiNewReplyView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_new_pai_reply, container, false);
        // Binding must happen before the init calls below, because each of them uses the bound
        // views.
        ButterKnife.bind(this, view);
        // Makes onEvent receive SelectContactsEvent; onDestroy unregisters it.
        MyApplication.getBus().register(this);
        initEmoji();
        initAt();
        initEdit();
        initSend();
        initLocation();
        return view;
    }

    private void initEmoji() {
        // The adapter is given etReply so the emoji pages can write into it.
        ReplyEmojiPagerAdapter emojiPagerAdapter = new ReplyEmojiPagerAdapter(getChildFragmentManager(), etReply);
        emojiViewpager.setAdapter(emojiPagerAdapter);
        circleIndicator.setViewPager(emojiViewpager);
        llEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: showing the emoji panel hides the keyboard, and hiding it
                // brings the keyboard back, so only one of them fills the bottom area.
                if (RlEmojiRoot.getVisibility() == View.VISIBLE) {
                    RlEmojiRoot.setVisibility(View.GONE);
                    KeyboardUtils.showKeybord(etReply);
                } else {
                    RlEmojiRoot.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideKeyboard(etReply);
                }
            }
        });
    }

    private void initAt() {
        llAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class name is the tag; onEvent only accepts events whose tag is a suffix of
                // this name.
                IntentUtils.selectContact(getContext(), PaiNewReplyView.this.getClass().getName());
            }
        });

    }

    private void initEdit() {
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(etReply.getText().toString())) {
                    // Both null checks guard against text changes that fire while the fragment has
                    // no context or llSend is not bound.
                    if (llSend != null && getContext() != null) {
                        // Non-empty text tints the send icon with the theme's main colour and
                        // enables sending; empty text disables it and greys the icon.
                        imvSend.setImageDrawable(TintUtil.getTintDrawable(getContext(), R.mipmap.icon_pai_reply_send, ConfigHelper.getColorMainInt(getContext())));
                        llSend.setEnabled(true);
                    }
                } else {
                    if (llSend != null && getContext() != null) {
                        llSend.setEnabled(false);
                        imvSend.setImageDrawable(TintUtil.getTintDrawable(getContext(), R.mipmap.icon_pai_reply_send, ContextCompat.getColor(getContext(), R.color.color_bbbbbb)));
                    }
                }
                String str = s.toString();
                // A false flag skips the '@' check for exactly one text change, then turns back to
                // true.
                if (mIsShowAt) {
                    // start is the index where the change begins; after a deletion at the end it
                    // can equal the length, so it is checked before charAt.
                    if (StringUtils.isEmpty(str) || start < 0
                            || start >= etReply.getText().length()) {
                        return;
                    }
                    char lastChar = str.charAt(start);
                    // Example: typing into "hi" gives "hi@" with start 2 and count 1, and
                    // charAt(2) is '@', so the picker opens. Pasting "@ab" has count 3 and does
                    // not open it.
                    if (lastChar == AT && count == 1) { // 新增了一个字符
                        IntentUtils.selectContact(getContext(), PaiNewReplyView.this.getClass().getName());
                    }
                } else {
                    mIsShowAt = true;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) { // 失去焦点就关闭键盘
                    KeyboardUtils.hideKeyboard(etReply);
                } else {
                    KeyboardUtils.showKeybord(etReply);
                }
            }
        });
    }

    private void initSend() {
        llSend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!StringUtils.isEmpty(etReply.getText().toString())) {
                    // Disabling first blocks a second send; onSuc, onOtherRet and onFail each
                    // enable it again.
                    llSend.setEnabled(false);
                    KeyboardUtils.hideKeyboard(llSend);
                    sendReplyToServer();
                } else {
                    Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initLocation() {
        // Both fine and coarse permission are needed; without them no lookup runs and the
        // coordinates stay null.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient = new LocationClient(getContext());
            BaiduLBSUtils baiduLBSUtils = new BaiduLBSUtils();
            baiduLBSUtils.getLocationNum(locationClient, new BaiduLBSUtils.LocCallBack() {
                @Override
                public void response(BaiduEntity baiduEntity) {
                    try {
                        int num = baiduEntity.getErrorCode();
                        // Any other code leaves the last stored coordinates unchanged, and
                        // exceptions from the entity are printed and dropped.
                        if (num == 61 || num == 161) {
                            //GPS or无线网络
                            mLatitude = baiduEntity.getLatitude();
                            mLongitude = baiduEntity.getLongitude();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private boolean mIsShowAt = true;
    /**
     * The reply id that was active before the latest showReplyView call; onStart compares it with
     * mReplyId.
     */
    private int mOldReplyId = 0;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // DialogFragment builds the dialog before onCreateView, so etReply is only non-null here
        // if it was bound on an earlier show.
        if (etReply != null) {
            // If the old text is exactly "@", the next text change is kept from opening the picker
            // again.
            mIsShowAt = "@".equals(etReply.getText().toString()) ? false : true;
        }
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mReplyId > 0) {
            etReply.setHint("回复" + mReplyUsername);
        } else {
            etReply.setHint(getString(R.string.default_reply_hint));
        }
        // A draft is kept when the fragment reopens for the same reply target and cleared when the
        // target changes. Example: replying to 5 and then to 7 clears it, while opening for 5
        // twice keeps it.
        if (mOldReplyId != mReplyId) {
            etReply.setText("");
        }
        // Runs in onStart because that is when the dialog's window exists to be styled.
        initDialogParams();
        KeyboardUtils.showKeybord(etReply);
    }

    // 设置dialog参数
    private void initDialogParams() {

        Dialog dialog = getDialog();

        // 底部弹出动画
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null && getActivity().getWindowManager() != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.AnimBottom);
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Full screen width from the display metrics, while keeping the window's current
            // height.
            dialog.getWindow().setLayout(metrics.widthPixels, dialog.getWindow().getAttributes().height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xff000000));
        }
        //点击dialog外关闭dialog
        dialog.setCanceledOnTouchOutside(true);
    }


    /**
     * Replies to the post itself: reply id 0, empty name and title, and through the next overload
     * fromType 1.
     */
    public void showReplyView(FragmentManager fragmentManager, int sidedId) {
        showReplyView(fragmentManager, sidedId, 0, "","");
    }

    public void showReplyView(FragmentManager fragmentManager, int sidedId, int fromType) {
        showReplyView(fragmentManager, sidedId, 0, "", fromType,"");
    }

    private String title = "";
    public void showReplyView(FragmentManager fragmentManager, int sidedId, int replyId, String replyUsername,String title) {
        // Callers that pass no fromType always send position 1.
        showReplyView(fragmentManager, sidedId, replyId, replyUsername, 1,title);
    }

    public void showReplyView(FragmentManager fragmentManager, int sidedId, int replyId, String replyUsername, int fromType,String title) {
        this.mFromType = fromType;
        this.mSideId = sidedId;
        // The previous target is saved before it is replaced, so onStart can tell whether the
        // target changed.
        mOldReplyId = this.mReplyId;
        this.mReplyId = replyId;
        this.mReplyUsername = replyUsername;
        this.title = title;
        // A repeat call on a shown fragment only updates the fields above. The side id as text is
        // the fragment tag. commitAllowingStateLoss lets the add go through even after the
        // activity has saved its state.
        if (!isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, sidedId + "");
            transaction.commitAllowingStateLoss();
            handler.postDelayed(runnableShowKeyboard, 200);
        }
    }

    public void sendReplyToServer() {
        try {
            showProgress("正在发送回复...");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Pai_Reply_Parmer_Entity entity = new Pai_Reply_Parmer_Entity();
        // Mention ids come from the objects inserted into PasteEditText by onEvent; the content is
        // trimmed.
        entity.at_uid = etReply.getAtUidList();
        entity.reply_id = mReplyId;
        entity.side_id = mSideId;
        entity.content = etReply.getAbbContent().trim();
        entity.position = mFromType;
        entity.lat = String.valueOf(mLatitude);
        entity.lng = String.valueOf(mLongitude);
        entity.mac = DeviceUtil.getMacAddress();
        entity.device = DeviceUtil.getPhoneType();
        entity.net = MyApplication.getNetworkName();
        entity.product_code = "541";
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestReply(entity).enqueue(new QfCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiReplyCallBackEntity> data) {
                llSend.setEnabled(true);
                // The success toast only shows when getHasaffair returns 0.
                if (MyApplication.getHasaffair() == 0) {
                    Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                }

                // This reads etReply before resetData below clears it; if the order is swapped, an
                // empty content string is logged.
                RongMediaProviderManger.getProvider().commentaryLog(String.valueOf(UserDataUtils.getInstance().getUid()),
                        String.valueOf(mSideId),title,etReply.getAbbContent().trim());

                if (mOnReplyListener != null) {
                    // The listener gets the payload of the server response, not the wrapper.
                    mOnReplyListener.onReply(data.getData());
                }
                // resetData sets mReplyId to 0, so the next showReplyView records 0 as the old id.
                dismissAllowingStateLoss();
                resetData();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> data, int ret) {
                try {
                    // Shows the text sent by the server for a non-success return code and enables
                    // sending again.
                    Toast.makeText(getContext(), data.getText(), Toast.LENGTH_SHORT).show();
                    llSend.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int code) {
                try {
                    Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                    llSend.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

                try {
                    // onAfter closes the spinner after success, other return codes and failure
                    // alike.
                    dissmissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * mFromType and title are not reset here; each showReplyView call sets them again.
     */
    private void resetData() {
        this.mReplyId = 0;
        this.mSideId = 0;
        this.mReplyUsername = "";
        etReply.setText("");
    }


    private void showProgress(String message) {
        // The progress dialog is created on first use and reused by every later send.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void dissmissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void onEvent(SelectContactsEvent event) {
        // The tag check keeps picker results meant for other screens out of this fragment.
        if (getClass().getName().endsWith(event.getTag())) {
            // Removes the '@' just before the cursor, so the contact object takes its place.
            // Example: "hi@" with the cursor at 3 gives at = 2, which is '@', leaving "hi". After
            // a tap on the at button there is usually no '@' before the cursor, so nothing is
            // removed.
            int at = etReply.getSelectionStart() - 1;
            String ed_content = etReply.getText().toString();
            if (at >= 0
                    && at < ed_content.length()
                    && ed_content.charAt(at) == AT) {
                etReply.getText().delete(at, at + 1);
            }
            RObject object = new RObject();
            object.setObjectRule("@");
            object.setObjectText(event.getEntity().getNickname());
            object.setUid(event.getEntity().getUser_id());
            etReply.setObject(object);
            etReply.postDelayed(runnableShowKeyboard, 200);
            // The emoji panel is hidden because the keyboard is reopened just above.
            RlEmojiRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreateView.
        MyApplication.getBus().unregister(this);

    }

    /*-------------------------scene listener-start--------------------*/
    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.mOnReplyListener = onReplyListener;
    }

    /**
     * Called only after a successful send, before the dialog is dismissed.
     */
    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity);
    }
    /*-------------------------scene listener-end--------------------*/
}
