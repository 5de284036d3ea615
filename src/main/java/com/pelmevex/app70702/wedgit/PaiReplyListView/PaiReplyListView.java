/*
 * Shows the replies for mSideId in a bottom-sheet dialog and lets the user page through them, post
 * a reply, or reply to a reply. getData calls the reply API with mPage, mCursor and mReplyId, adds
 * results to PaiReplyListAdapter and picks the footer state. The scroll loader and footer taps
 * trigger further calls. Bus events for reply requests and deletions are handled only while the
 * dialog is registered, from show() until dismiss. Posted replies go to the top and are passed to
 * an optional listener.
 */
package com.pelmevex.app70702.wedgit.PaiReplyListView;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Pai.adapter.PaiReplyAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.module.base.ModuleDivider;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app70702.event.pai.PaiDeleteReplyEvent;
import com.pelmevex.app70702.event.pai.ReplyInfoEvent;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;
import com.pelmevex.app70702.util.GDTUtils;
import com.pelmevex.app70702.util.IntentUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.pelmevex.app70702.wedgit.PaiNewReplyView;
import com.pelmevex.app70702.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.DeviceUtils;

import java.util.List;

import retrofit2.Call;

public class PaiReplyListView extends BottomSheetDialog implements View.OnClickListener {
    private OnReplyListener mOnReplyListener;
    private OnLoadAllReplyListener mOnLoadAllReplyListener;
    private PaiReplyListAdapter mAdapter;
    private PaiNewReplyView replyView;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private TextView tvReplyNum;
    private LoadingView loadingView;
    /**
     * Paging state sent with each request: mPage starts at 1 and grows only after a page with
     * replies when no single reply is targeted; mCursor is replaced from every successful
     * response.
     */
    private int mPage = 1;
    private String mCursor = "0";
    /**
     * True from the start of a request until its onAfter; with mCanLoadMore it gates the scroll
     * loader.
     */
    private boolean mIsLoading = false;
    private boolean mCanLoadMore = true;
    private int mSideId;
    private int mReplyNum;
    /**
     * Above 0, requests are narrowed to that reply and the footer offers to load all; loading all
     * resets it to 0.
     */
    private int mReplyId;
    private String pTitle;
    private VirtualLayoutManager mLayoutManager;

    /**
     * These constructors set the theme but do not call init().
     */
    private PaiReplyListView(Context context) {
        this(context, R.style.transparent_dialog);
    }

    private PaiReplyListView(Context context, int theme) {
        super(context, theme);
    }

    private PaiReplyListView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builds the content at once, so the first page request starts here, before show() is called.
     */
    public PaiReplyListView(Context context, FragmentManager fragmentManager, int sideId, int replyNum, int replyId, String pTitle) {
        this(context, R.style.transparent_dialog);
        mContext = context;
        mFragmentManager = fragmentManager;
        mSideId = sideId;
        mReplyNum = replyNum;
        mReplyId = replyId;
        this.pTitle = pTitle;
        init();
    }

    private void init() {
        // Tapping the decor view's first child dismisses the dialog, in addition to canceling on
        // outside touch.
        if (getWindow() != null) {
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
            View view = viewGroup.getChildAt(0);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pai_reply_list, null, false);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.AnimBottom);
        }
        // Pairs with the registration in show(), so events stop reaching the dialog after it is
        // dismissed.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MyApplication.getBus().unregister(PaiReplyListView.this);
            }
        });
        setContentView(view);
        adjustHeight(view);
        initView(view);

        // The loading view stays up until getData's callbacks hide it or switch it to a failure
        // state.
        loadingView.showLoading(false);
        getData();
    }

    private void adjustHeight(View contentView) {
        RelativeLayout relativeLayout = contentView.findViewById(R.id.rl_content);
        if (getWindow() != null) {
            getWindow().setDimAmount(0);
            setCanceledOnTouchOutside(true);

            ViewGroup contentContainer = (ViewGroup) getWindow().getDecorView();
            ViewGroup bottomSheet = contentContainer.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheet);
            // With a 2000 px tall display, the content is fixed at (int)(2000 * 0.77) = 1540 px.
            // That number also goes through dp2px for the peek height, and hiding the sheet skips
            // the collapsed state.
            final int maxScreenHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.77F);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.height = maxScreenHeight;
            relativeLayout.setLayoutParams(layoutParams);
            mBehavior.setPeekHeight(DeviceUtils.dp2px(mContext, maxScreenHeight));
            mBehavior.setSkipCollapsed(true);
        }
    }

    private void initView(View contentView) {
        tvReplyNum = contentView.findViewById(R.id.tv_reply_num);
        tvReplyNum.setText(mReplyNum + "条评论");
        loadingView = contentView.findViewById(R.id.loadingView);
        // Retrying from the failure or empty state reloads with the current paging state.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                getData();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                getData();
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        mLayoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PaiReplyListAdapter(mContext, mSideId, mFragmentManager, recyclerView.getRecycledViewPool(), mLayoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of zero removes the change animation on refreshes.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.addItemDecoration(new ModuleDivider(mContext, mAdapter.getAdapters()));
        recyclerView.setAdapter(mAdapter);
        // A failed page is retried as-is. State 1109 resets mPage, mCursor and mReplyId, clears
        // the items and fetches the full list from page 1. The empty state opens the reply editor.
        mAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // 1106: load failed, 1109: show all replies, 1108: empty
                if (state == 1106) {
                    getData();
                } else if (state == 1109) {
                    mPage = 1;
                    mCursor = "0";
                    mReplyId = 0;
                    if (mOnLoadAllReplyListener != null) {
                        mOnLoadAllReplyListener.onLoadAllReply();
                    }
                    mAdapter.cleanDataWithNotify();
                    getData();
                    loadingView.showLoading(false);
                } else if (state == 1108) {
                    showReplyView(mSideId);
                }
            }
        });
        // The loader reads mIsLoading and mCanLoadMore through isLoading and hasMoreData, with
        // preloading off; getMoreData sets footer 1103 and requests page mPage.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return mIsLoading;
            }

            @Override
            public boolean hasMoreData() {
                return mCanLoadMore;
            }

            @Override
            public void getMoreData() {
                mAdapter.setFooterState(1103);
                getData();
            }

            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public boolean openPreLoad() {
                return false;
            }
        }));

        RelativeLayout rlClose = contentView.findViewById(R.id.rl_close);
        rlClose.setOnClickListener(this);

        LinearLayout llReply = contentView.findViewById(R.id.ll_reply);
        llReply.setOnClickListener(this);
    }

    /**
     * Requests page mPage after mCursor, narrowed to one reply when mReplyId is above 0;
     * mIsLoading is cleared in onAfter.
     */
    private void getData() {
        mIsLoading = true;
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiReplyList(mSideId + "", mPage, mCursor, mReplyId).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                // The footer is chosen after adding the feed, from the reply adapters in the whole
                // list. With mReplyId above 0, it gets the load-all footer and paging stops.
                // Otherwise mPage advances, and a list of ads only gets the empty footer. Example:
                // page 1 with three replies and mReplyId 0 leaves mPage at 2 and the footer at
                // 1104.
                if (data.getData().getFeed() != null && data.getData().getFeed().size() > 0) {
                    mAdapter.addData(data.getData());
                    List<PaiReplyAdapter> adapters = mAdapter.findAdaptersByType(PaiReplyAdapter.class);
                    if (adapters.size() > 0) {
                        if (mReplyId > 0) {
                            // only one reply is shown, offer to load all
                            mCanLoadMore = false;
                            mAdapter.setFooterState(1109);
                        } else {
                            mCanLoadMore = true;
                            mPage++;
                            mAdapter.setFooterState(1104);
                        }
                    } else {
                        mCanLoadMore = false;
                        mAdapter.setFooterState(1108);
                    }
                } else {
                    // An empty feed on page 1 means there are no replies; on later pages it ends
                    // paging with footer 1105.
                    if (mPage == 1) {
                        mAdapter.setFooterState(1108);
                        mAdapter.notifyDataSetChanged();
                        mCanLoadMore = false;
                    } else {
                        mCanLoadMore = false;
                        mAdapter.setFooterState(1105);
                    }
                }
                // Taken from every successful response, even an empty one, and sent with the next
                // request.
                mCursor = data.getData().getCursors();
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // Errors on page 1 replace the content with the failure view; later pages only set
                // the failed footer, whose tap retries.
                if (mPage == 1) {
                    loadingView.showFailed(data.getRet());
                } else {
                    mAdapter.setFooterState(1106);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
                if (mPage == 1) {
                    loadingView.showFailed(code);
                } else {
                    mAdapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                mIsLoading = false;
            }
        });
    }

    /**
     * Reloads from page 1 with a fresh count before super.show(); mReplyId is kept.
     */
    public void show(int num) {
        mPage = 1;
        mCursor = "0";
        mReplyNum = num;
        tvReplyNum.setText(mReplyNum + "条评论");
        loadingView.showLoading(false);
        getData();
        show();
    }

    @Override
    public void show() {
        super.show();
        // The isRegistered check lets show() run repeatedly without registering twice.
        if (!MyApplication.getBus().isRegistered(PaiReplyListView.this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                dismiss();
                break;
            case R.id.ll_reply:
                // Replying needs a logged-in user; otherwise the login screen opens.
                if (UserDataUtils.getInstance().isLogin()) {
                    showReplyView(mSideId);
                } else {
                    IntentUtils.goLogin(mContext);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the editor as a reply to the event's reply; events for other mSideId values are
     * ignored.
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == mSideId) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }

    /**
     * The count drops even when the deleted reply is not in the list, then its row is removed.
     */
    public void onEvent(PaiDeleteReplyEvent event) {
        if (event.getSideId() == mSideId) {
            --mReplyNum;
            tvReplyNum.setText(mReplyNum + "条评论");
            mAdapter.removeReplyData(event.getReplyId());
        }
    }

    private void showReplyView(int sideId) {
        showReplyView(sideId, 0, "");
    }

    private void showReplyView(int sideId, int replyId, String username) {
        // Returns without opening the editor when showFaceAuthDialog(1) returns true.
        if(FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)){
            return;
        }
        // One PaiNewReplyView is reused, and its listener is replaced on each call.
        if (replyView == null) {
            replyView = new PaiNewReplyView();
        }
        replyView.showReplyView(mFragmentManager, sideId, replyId, username,pTitle);
        replyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
            @Override
            public void onReply(PaiReplyCallBackEntity data) {
                // The new reply goes to the top and the list scrolls there. An empty footer
                // becomes 1105 now that a reply exists, and the count and optional listener are
                // updated.
                mAdapter.addReplyResultData(data.getReply());
                mLayoutManager.scrollToPosition(0);
                if (mAdapter.getFooterState() == 1108) {
                    mAdapter.setFooterState(1105);
                }
                ++mReplyNum;
                tvReplyNum.setText(mReplyNum + "条评论");
                if (mOnReplyListener != null) {
                    mOnReplyListener.onReply(data);
                }
            }
        });
    }

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity data);
    }

    public interface OnLoadAllReplyListener {
        void onLoadAllReply();
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        mOnReplyListener = onReplyListener;
    }

    public void setOnLoadAllReplyListener(OnLoadAllReplyListener onLoadAllReplyListener) {
        mOnLoadAllReplyListener = onLoadAllReplyListener;
    }

    /**
     * Native express ad views are destroyed each time the dialog stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        destoryNativeExpressADView(mAdapter);
    }

    /**
     * For each InfoFlowGdtAdapter whose bound view group is a native express view, destroys that
     * view and clears the reference so a later call skips it.
     */
    protected void destoryNativeExpressADView(BaseQfDelegateAdapter baseQfDelegateAdapter) {
        if (baseQfDelegateAdapter != null && baseQfDelegateAdapter.getAdapters() != null) {
            for (int i = 0; i < baseQfDelegateAdapter.getAdapters().size(); i++) {
                if (baseQfDelegateAdapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter gdtadapter = (InfoFlowGdtAdapter) baseQfDelegateAdapter.getAdapters().get(i);
                    if (gdtadapter != null && gdtadapter.getBindData() != null && gdtadapter.getBindData().getViewGroup() != null) {
                        ViewGroup viewGroup = gdtadapter.getBindData().getViewGroup();
                        if (viewGroup != null && GDTUtils.isNativeExpressView(viewGroup)) {
                            GDTUtils.destoryNativeExpressView(viewGroup);
                            gdtadapter.getBindData().setViewGroup(null);
                        }
                    }
                }
            }
        }
    }
}
