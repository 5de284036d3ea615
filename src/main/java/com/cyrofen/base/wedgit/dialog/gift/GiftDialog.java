/*
 * Keeps the chosen gift and the count in the shared GiftDialogManager singleton and only mirrors
 * them here: its callbacks redraw the grid or the count label. initData binds the views, resets
 * the manager, installs those callbacks and requests the gifts; the first gift becomes the
 * selection. Sending reads the gift and count back from the manager, disables the give button
 * until the call ends and reports the result on BusProvider. onDestroyView clears the manager
 * again, so a later panel starts with no leftover choice.
 */
package com.cyrofen.base.wedgit.dialog.gift;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.BusProvider;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.GiftService;
import com.pelmevex.app70702.base.BaseDialogFragment;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app70702.entity.gift.GiftDialogEntity;
import com.pelmevex.app70702.entity.gift.GiftSendApiEntity;
import com.pelmevex.app70702.entity.gift.GiftSourceEntity;
import com.pelmevex.app70702.event.gift.GiftResultEvent;
import com.pelmevex.app70702.wedgit.NoSlideViewPager;
import com.pelmevex.app70702.wedgit.dialog.gift.GiftDialogManager;
import com.pelmevex.app70702.wedgit.dialog.gift.GiftDialog_ViewBinding;
import com.qianfan.qfimage.QfImage;
import com.wangjing.imageloader.ImageOptions;
import com.wangjing.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import retrofit2.Call;

/**
 * The gift panel at the bottom of a screen: the gifts of gift/dialog for the source's type, one
 * selected at a time (GiftDialogManager), a count (1 up), and "give" sends gift/send for the
 * source (type, target, receiver) and posts a GiftResultEvent on the bus.
 * Its views are bound by GiftDialog_ViewBinding (in the app's gift package, so bound directly).
 */
public class GiftDialog extends BaseDialogFragment {

    /**
     * Public so GiftDialog_ViewBinding can assign them. They are null until initData has run that
     * binding.
     */
    public LinearLayout llRoot;
    public TabLayout tb_top;
    public Button btn_open_vip;
    public NoSlideViewPager vp_title;
    public TextView tvRest;
    public TextView tv_vip_packet;
    public RelativeLayout rlGiftReduce;
    public ImageView imvGiftReduce;
    public TextView tvGiftNum;
    public RelativeLayout rlGiftAdd;
    public ImageView imvGiftAdd;
    public Button btnGiftGive;
    public RelativeLayout rl_resolve_gift;
    public RelativeLayout rl_go_to_vip;
    public TextView tv_enter_buy_vip;
    public TextView tv_tip_buy_vip;
    public ImageView iv_go_buy_vip;

    private Unbinder binding;
    /**
     * Null until show is called. sourceType then falls back to 0, and sendGift falls back to a
     * fresh GiftSourceEntity.
     */
    private GiftSourceEntity mSourceEntity;
    private final List<GiftDialogEntity> mGifts = new ArrayList<>();
    private final GiftGridAdapter mGridAdapter = new GiftGridAdapter();

    /**
     * isAdded stops the fragment from being added twice. The source is replaced even when it is
     * already showing, which changes the target of the next send without reloading the list.
     */
    public void show(FragmentManager fragmentManager, GiftSourceEntity sourceEntity) {
        mSourceEntity = sourceEntity;
        if (!isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, getClass().getSimpleName());
            // Committing with state loss lets show run after the host has saved its state instead
            // of throwing. The add can then be lost if the host is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    public void showGift(FragmentManager fragmentManager, GiftSourceEntity sourceEntity) {
        show(fragmentManager, sourceEntity);
    }

    public GiftSourceEntity getSourceEntity() {
        return mSourceEntity;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_gift;
    }

    @Override
    protected void initData() {
        // The view fields used below are filled by this binding, so it must stay ahead of them.
        binding = new GiftDialog_ViewBinding(this, viewRoot);
        // The singleton can outlive an earlier panel, so it is cleaned before this panel reads
        // from it.
        GiftDialogManager.getInstance().clean();
        GiftDialogManager.getInstance().setOnGiftNumChangedListener(new GiftDialogManager.OnGiftNumChangedListener() {
            @Override
            public void onNumChanged(int giftNum) {
                // Joined to an empty string because setText with a bare int would be read as a
                // string resource id.
                tvGiftNum.setText("" + giftNum);
            }

            @Override
            public void onNumTooSmall() {
                Toast.makeText(getContext(), "至少赠送1个哦", Toast.LENGTH_SHORT).show();
            }
        });
        // Redrawing the whole grid is enough, because each row asks the manager on bind whether
        // its gift is selected.
        GiftDialogManager.getInstance().addOnGiftSelectedListener(0, new GiftDialogManager.OnGiftSelectedListener() {
            @Override
            public void onSelected(GiftDialogEntity gift) {
                mGridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNoSelected() {
                mGridAdapter.notifyDataSetChanged();
            }
        });
        // Shows the manager's starting count before any change callback has fired.
        tvGiftNum.setText("" + GiftDialogManager.getInstance().getGiftNum());
        requestGifts();
    }

    @Override
    protected void initView() {
        btn_open_vip.setVisibility(View.GONE);
        tv_vip_packet.setVisibility(View.GONE);
        rl_go_to_vip.setVisibility(View.GONE);
        tb_top.addTab(tb_top.newTab().setText(R.string.gift_dialog_tab));
        vp_title.setNoScroll(true);
        vp_title.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The single page is a four-column grid built in code and fed by mGridAdapter, so
                // refreshing that adapter refreshes the page.
                RecyclerView page = new RecyclerView(container.getContext());
                page.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
                page.setAdapter(mGridAdapter);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initListener() {
        // These only ask the manager to change its count. The label follows through the
        // onNumChanged callback, not here.
        rlGiftAdd.setOnClickListener(v -> GiftDialogManager.getInstance().addGiftNum());
        rlGiftReduce.setOnClickListener(v -> GiftDialogManager.getInstance().reduceGiftNum());
        btnGiftGive.setOnClickListener(v -> sendGift());
    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        // Pinned to the bottom at full width, with its height taken from the content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private int sourceType() {
        return mSourceEntity == null ? 0 : mSourceEntity.getType();
    }

    private void requestGifts() {
        RetrofitUtils.getInstance().creatBaseApi(GiftService.class).requestGiftDialog(sourceType()).enqueue(new QfCallback<BaseEntity<GiftDialogApiEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftDialogApiEntity> entity) {
                // The answer can arrive after the view is gone. Stopping here keeps it away from
                // unbound views and from getString on a detached fragment.
                if (getView() == null || entity.getData() == null) {
                    return;
                }
                mGifts.clear();
                // The list is replaced rather than appended to, so repeated requests leave no
                // duplicates.
                mGifts.addAll(entity.getData().getGifts());
                mGridAdapter.notifyDataSetChanged();
                tvRest.setText(getString(R.string.gift_dialog_rest, entity.getData().getGold()));
                if (mGifts.size() > 0) {
                    // The first gift is selected by default. With an empty list nothing is
                    // selected, and the give button asks the user to pick a gift.
                    GiftDialogManager.getInstance().selectGift(mGifts.get(0));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GiftDialogApiEntity> entity, int ret) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "没有可选择的礼物哦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GiftDialogApiEntity>> call, Throwable t, int code) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "礼物加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void sendGift() {
        // Gift and count come from the manager, since the grid taps and the count buttons only
        // update the manager.
        final GiftDialogEntity gift = GiftDialogManager.getInstance().getCurrentGift();
        if (gift == null) {
            Toast.makeText(getContext(), "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        final int num = GiftDialogManager.getInstance().getGiftNum();
        // Without a source, a fresh GiftSourceEntity is sent and carried in the event, so this
        // code never passes a null source.
        final GiftSourceEntity source = mSourceEntity == null ? new GiftSourceEntity() : mSourceEntity;
        // Disabled here and enabled again in onAfter, so taps while the request is out do nothing.
        btnGiftGive.setEnabled(false);
        RetrofitUtils.getInstance().creatBaseApi(GiftService.class).requestSendGift(gift.getId(), num, source.getType(), source.getTargetId(), source.getToUid(), 0).enqueue(new QfCallback<BaseEntity<GiftSendApiEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftSendApiEntity> entity) {
                GiftResultEvent event = new GiftResultEvent();
                event.setSourceEntity(source);
                event.setIsSuccess(1);
                // Listeners on the bus get the source back to tell which item the gift was for.
                // isSuccess 1 marks a gift that was sent.
                BusProvider.INSTANCE.post(event);
                if (getContext() != null) {
                    Toast.makeText(getContext(), "赠送成功", Toast.LENGTH_SHORT).show();
                }
                // The panel closes only on success. On another return code it stays open and posts
                // an event with isSuccess 0.
                dismissAllowingStateLoss();
            }

            @Override
            public void onOtherRet(BaseEntity<GiftSendApiEntity> entity, int ret) {
                GiftResultEvent event = new GiftResultEvent();
                event.setSourceEntity(source);
                event.setIsSuccess(0);
                BusProvider.INSTANCE.post(event);
            }

            @Override
            public void onFail(Call<BaseEntity<GiftSendApiEntity>> call, Throwable t, int code) {
                // A network failure only toasts and posts no event, unlike the other-return case.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "赠送失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
                // Covers a request that finishes after onDestroyView has run the unbinding.
                if (btnGiftGive != null) {
                    btnGiftGive.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The singleton outlives this fragment. Dropping the count listener stops it from holding
        // this fragment's views.
        GiftDialogManager.getInstance().clean();
        GiftDialogManager.getInstance().setOnGiftNumChangedListener(null);
        if (binding != null) {
            // binding is nulled so that a second destroy does not unbind again.
            binding.unbind();
            binding = null;
        }
    }

    private class GiftGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_dialog_gift, parent, false);
            // An anonymous empty holder, since RecyclerView.ViewHolder is abstract. Views are
            // looked up on every bind rather than cached.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final GiftDialogEntity gift = mGifts.get(position);
            TextView name = holder.itemView.findViewById(R.id.tv_gift_name);
            TextView price = holder.itemView.findViewById(R.id.tv_gift_price);
            QfImage.INSTANCE.loadImage((ImageView) holder.itemView.findViewById(R.id.sdv_gift), gift.getCover() + "", ImageOptions.Companion.placeholder(R.color.grey_image_default_bg).errorImage(R.color.grey_image_default_bg).build());
            name.setText(gift.getName());
            price.setText(getString(R.string.gift_dialog_price, gift.getGold()));
            // Selection comes from the manager on each bind, so a full notifyDataSetChanged moves
            // the highlight.
            holder.itemView.setSelected(GiftDialogManager.getInstance().isGiftSelected(gift));
            // A tap only informs the manager. The grid redraws through the onSelected callback
            // installed in initData.
            holder.itemView.setOnClickListener(v -> GiftDialogManager.getInstance().selectGift(gift));
        }

        @Override
        public int getItemCount() {
            return mGifts.size();
        }
    }
}
