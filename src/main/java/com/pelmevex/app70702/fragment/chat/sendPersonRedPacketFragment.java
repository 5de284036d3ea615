/*
 * Builds a red packet form in code: a title, a limits line, an amount field, a share-count field
 * only when forGroup() is true, a message field and a send button. onCreateView reads the target
 * from the arguments and requests the package config for that target type. A successful response
 * fills config and the limits line. send() reads the fields and refuses, with a toast, any input
 * outside the config's limits. Otherwise it passes the amount, the share count and the packet to
 * ApiUtils. Until the config arrives, config stays null and pressing send does nothing.
 */
package com.pelmevex.app70702.fragment.chat;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.PackageService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.packet.PackageConfigEntity;
import com.pelmevex.app70702.util.ApiUtils;

import java.math.BigDecimal;

import api.ApiClient;
import retrofit2.Call;

/**
 * The form SendRedPacketActivity shows for a red packet to one person (a chat), for the target of
 * the "red_packet_entity" argument. The first commit lacks the form: the amount and a greeting,
 * within the limits of package/config (an empty amount, or one outside them, is refused), sent
 * through ApiUtils (package/send, or package/add for a share packet), which opens PayActivity for
 * its order.
 */
public class sendPersonRedPacketFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView. send() writes the message into it and hands it to
     * ApiUtils, and its target type picks both the config request and the send path.
     */
    public SendPacketEntity packetEntity;
    /**
     * Null until the config request succeeds. send() returns at once while it is null, and any
     * other result leaves it null for the fragment's life.
     */
    private PackageConfigEntity config;
    private TextView limitText;
    private EditText amountEdit;
    /**
     * Built only when forGroup() is true; otherwise it stays null and send() uses the fixed count
     * "1".
     */
    protected EditText countEdit;
    private EditText msgEdit;

    public static sendPersonRedPacketFragment newInstance(Bundle args) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The group form asks for the number of shares too. */
    protected boolean forGroup() {
        // A subclass returning true gets the count field, the group title and hint, and type 2 in
        // send().
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments packetEntity keeps its previous value, yet the config request
            // below still reads its target type.
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(forGroup() ? R.string.send_red_packet_group : R.string.send_red_packet_person);
        limitText = new TextView(inflater.getContext());
        amountEdit = new EditText(inflater.getContext());
        amountEdit.setHint(forGroup() ? "总金额" : "金额");
        amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        msgEdit = new EditText(inflater.getContext());
        msgEdit.setHint("恭喜发财，大吉大利");
        Button sendButton = new Button(inflater.getContext());
        sendButton.setText("塞钱进红包");
        sendButton.setOnClickListener(v -> send());
        layout.addView(title);
        layout.addView(limitText);
        layout.addView(amountEdit);
        if (forGroup()) {
            countEdit = new EditText(inflater.getContext());
            countEdit.setHint("红包个数");
            countEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            layout.addView(countEdit);
        }
        layout.addView(msgEdit);
        layout.addView(sendButton);
        // The config is requested per target type index. Only onSuc acts, so on any other result
        // the limits line stays empty and config stays null.
        ApiClient.getInstance().create(PackageService.class).getRedPackageConfig(packetEntity.getTargetType().getIndex())
                .enqueue(new QfCallback<BaseEntity<PackageConfigEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PackageConfigEntity> entity) {
                        config = entity.getData();
                        limitText.setText("红包金额 " + config.getMin() + "-" + config.getMax() + "元");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PackageConfigEntity> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
        return layout;
    }

    /**
     * Checks the form against the config, then sends the packet (type 1 a fixed sum, 2 shared at
     * random in a group): a chat's or group's through package/send, a share packet of a thread or
     * pai post through package/add.
     */
    private void send() {
        String amount = amountEdit.getText().toString().trim();
        // A single-person packet always counts as one share, so the count check passes and the
        // minimum is compared with the amount once.
        String count = forGroup() ? countEdit.getText().toString().trim() : "1";
        // This check comes before any toast, so pressing send before the config arrives gives no
        // feedback at all.
        if (config == null) {
            return;
        }
        // Accepts digits with at most two decimals and a value above zero: "5" and "0.50" pass,
        // while "0", "0.00", ".5" and "1.234" fail. The regex runs first, so BigDecimal never sees
        // text it cannot parse, such as an empty field.
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(amount).signum() <= 0) {
            Toast.makeText(getContext(), "请输入红包金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // At most four digits, so parseInt cannot overflow; the count must then be from 1 to the
        // config's max_num inclusive. An empty count fails the regex.
        if (!count.matches("\\d{1,4}") || Integer.parseInt(count) < 1 || Integer.parseInt(count) > config.getMax_num()) {
            Toast.makeText(getContext(), "红包个数为1-" + config.getMax_num() + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal sum = new BigDecimal(amount);
        // The maximum limits the whole sum, while the minimum applies per share. With a min of 1,
        // a max of 200 and 3 shares, 2.50 is refused as below 3, 201 is refused as above 200, and
        // 3 to 200 pass.
        if (sum.compareTo(new BigDecimal(config.getMax())) > 0 || sum.compareTo(new BigDecimal(config.getMin()).multiply(new BigDecimal(count))) < 0) {
            Toast.makeText(getContext(), "红包金额为" + config.getMin() + "-" + config.getMax() + "元", Toast.LENGTH_SHORT).show();
            return;
        }
        String msg = msgEdit.getText().toString().trim();
        // An empty message falls back to the field's hint text, so the packet never carries an
        // empty greeting.
        packetEntity.setPacketMsg(msg.isEmpty() ? msgEdit.getHint().toString() : msg);
        // 1 for a single packet, 2 for the group form; the count string checked above goes with
        // it.
        int type = forGroup() ? 2 : 1;
        int target = packetEntity.getTargetType().getIndex();
        // Only the post and pai target types take the add path, which also passes the target
        // index. Any other index falls to sendRedPacket.
        if (target == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST.getIndex()
                || target == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI.getIndex()) {
            ApiUtils.addRedPacket(requireActivity(), type, Integer.parseInt(count), amount, target, packetEntity);
        } else {
            ApiUtils.sendRedPacket(requireActivity(), type, Integer.parseInt(count), amount, packetEntity);
        }
    }
}
