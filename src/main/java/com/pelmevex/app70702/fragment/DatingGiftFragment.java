/*
 * Shows the user's gifts in a RecyclerView whose adapter reads the gifts list. onCreateView picks
 * the request by type, 0 for received and any other value for sent, and always asks for page 1.
 * load runs the request and, on success, replaces gifts with the response's list and refreshes the
 * adapter. Failures and other return codes leave the list as it was.
 */
package com.pelmevex.app70702.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.databinding.ItemMyGiftDetailBinding;
import com.pelmevex.app70702.entity.gift.GiftReceiveEntity;
import com.pelmevex.app70702.entity.gift.GiftSendEntity;
import com.pelmevex.app70702.entity.gift.MyGiftEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import api.ApiClient;
import com.wangjing.imageloader.ImageLoader;
import retrofit2.Call;

/**
 * The user's dating gifts (DatingGiftActivity's tabs): argument {@code type} 0 the gifts received
 * (user/mygift-receive), 1 the gifts sent (user/mygift-send), one item_my_gift_detail row each.
 * The first commit lacks it: a page under the name its callers add.
 */
public class DatingGiftFragment extends Fragment {
    public int type;
    /**
     * Backs the adapter; only load writes to it, and it replaces the whole content each time.
     */
    private final List<MyGiftEntity> gifts = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", 0);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemMyGiftDetailBinding binding = ItemMyGiftDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough;
                // the binding is kept as the root view's tag instead of in a holder field.
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
                };
                binding.getRoot().setTag(binding);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Reads back the binding stored in onCreateViewHolder; the cast holds because
                // every root this adapter creates carries one.
                ItemMyGiftDetailBinding binding = (ItemMyGiftDetailBinding) holder.itemView.getTag();
                MyGiftEntity gift = gifts.get(position);
                // A gift named Rose with num 3 shows as Rose x3.
                binding.tvName.setText(gift.getName() + " x" + gift.getNum());
                binding.tvFrom.setText(gift.getUsername());
                binding.tvDate.setText(gift.getCreated_at());
                // Concatenating with the empty string passes the cover to the loader as a String.
                ImageLoader.display(binding.smvImage, "" + gift.getCover());
            }

            @Override
            public int getItemCount() {
                return gifts.size();
            }
        };
        list.setAdapter(adapter);
        UserService service = ApiClient.getInstance().create(UserService.class);
        // Any type other than 0 loads the sent gifts, so 1 and 2 behave the same.
        if (type == 0) {
            load(service.giftReceive(1), GiftReceiveEntity.DataEntity::getList, adapter);
        } else {
            load(service.giftSend(1), GiftSendEntity.DataEntity::getList, adapter);
        }
        return list;
    }

    /**
     * Generic over the response's data type, so one callback serves both endpoints; listOf pulls
     * the gift list out of that data.
     */
    private <T> void load(Call<BaseEntity<T>> call, Function<T, List<MyGiftEntity>> listOf, RecyclerView.Adapter<?> adapter) {
        call.enqueue(new QfCallback<BaseEntity<T>>() {
            @Override
            public void onSuc(BaseEntity<T> entity) {
                // The list is replaced only when both data and its list are present; a null in
                // either keeps the rows already shown. listOf runs twice, once to test and once to
                // copy.
                if (entity.getData() != null && listOf.apply(entity.getData()) != null) {
                    gifts.clear();
                    gifts.addAll(listOf.apply(entity.getData()));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<T> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<T>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
