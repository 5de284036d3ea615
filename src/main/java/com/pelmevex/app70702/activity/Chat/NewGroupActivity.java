/*
 * Keeps the cover's uploaded address in KeyValueStore under tempGroupAvatar, shared between the
 * picker callback and the create button. init clears the key, and so does each new pick, so it
 * holds an address only after that pick's upload listener runs. Picking shows the local file at
 * once and starts the upload, whose listener writes host followed by name. Create sends the
 * trimmed name, the stored cover and the trimmed description; on success it toasts and finishes,
 * and any other outcome leaves the screen open.
 */
package com.pelmevex.app70702.activity.Chat;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.refactor.PictureSelector;
import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.util.ArrayList;

import api.ApiClient;
import photo.DataManager;
import retrofit2.Call;
import storage.KeyValueStore;

/**
 * Starting a new group chat, once the server said the user may: {@code limit}, {@code max} and
 * {@code now} are the server's group numbers (link host {@code newgroup}). The group's name and
 * description, with the cover that "tempGroupAvatar" holds (a picture picked in the album and
 * uploaded), go to chatgroup/create; a refusal (an empty name) shows the server's text.
 */
public class NewGroupActivity extends BaseActivity {
    public int limit;
    public int max;
    public int now;

    @Override
    protected void init(Bundle savedInstanceState) {
        limit = getIntent().getIntExtra("limit", 0);
        max = getIntent().getIntExtra("max", 0);
        now = getIntent().getIntExtra("now", 0);
        // Cleared on open so a cover stored on an earlier visit is not sent with this group.
        KeyValueStore.getInstance().putString("tempGroupAvatar", "");
        setContentView(R.layout.activity_new_group);
        EditText name = findViewById(R.id.et_group_name);
        EditText desc = findViewById(R.id.et_group_desc);
        ImageView cover = findViewById(R.id.iv_group_cover);
        // One-image pick through DataManager; the callback receives the picked files.
        findViewById(R.id.btn_group_cover).setOnClickListener(v -> DataManager.getInstance().setSelectType(DataManager.TYPE_IMAGE).setMaxCount(1).start(files -> {
            KeyValueStore.getInstance().putString("tempGroupAvatar", "");
            // files.get(0) is the single image setMaxCount(1) allows; the local file is shown
            // before any upload finishes.
            cover.setImageBitmap(BitmapFactory.decodeFile(files.get(0).getPath()));
            // The selector is set to upload the picked file for Position.AVATAR.
            PictureSelector selector = PictureSelector.create().setChoosePicModel(0).setNeedUpToQiNiu(Position.AVATAR)
                    .setSelectFiles(new ArrayList<>(files));
            // The address is host and name joined with nothing between, e.g. host "h/" and name
            // "a.jpg" give "h/a.jpg"; only the first uploaded file is used.
            selector.listener = uploaded -> KeyValueStore.getInstance().putString("tempGroupAvatar",
                    uploaded.get(0).getFileResponse().host + uploaded.get(0).getFileResponse().name);
            // The completion callback does nothing; the cover is recorded only by the listener set
            // above.
            selector.commitAndCallBack(() -> {
            });
        }));
        // The cover is read at tap time, so whatever the upload has stored by then is what is
        // sent.
        findViewById(R.id.btn_create).setOnClickListener(v -> ApiClient.getInstance().create(ChatService.class)
                .requestCreateGroup(name.getText().toString().trim(), KeyValueStore.getInstance().getString("tempGroupAvatar", ""),
                        desc.getText().toString().trim())
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        Toast.makeText(NewGroupActivity.this, R.string.new_group_created, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                }));
    }
}
