/*
 * Builds the avatar step in code: a row filled asynchronously with the default avatars returned
 * for the gender, plus an album button. Both paths end in setAvatar with a file name. setAvatar
 * asks the server to make that file the user's avatar, stores the returned avatar and verify flag
 * through LoginManager, then replaces this screen with the main tab screen. Request failures only
 * show a toast and leave the user here to try again.
 */
package com.pelmevex.app70702.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.refactor.PictureSelector;
import com.pelmevex.app70702.api.UserApi;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.login.UserDefaultAvatarEntity;
import com.pelmevex.app70702.entity.my.ResultUploadAvatarEntity;
import com.pelmevex.app70702.util.LoginManager;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;

import api.ApiClient;
import photo.DataManager;
import retrofit2.Call;
import user.UserManager;

/**
 * The last sign-up step: the new user's avatar, with the gender chosen before
 * ("regist_key_gender": 0, 1 or 2). A tap on one of the site's default avatars for that gender
 * (init/avatar), or a picture picked in the album and uploaded, becomes the user's avatar
 * (user/update); then the main screen opens.
 */
public class RegistUploadAvatarActivity extends BaseActivity {
    public int regist_key_gender;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to 0 when the caller sent no gender, so the default-avatar request then asks
        // for gender 0.
        regist_key_gender = getIntent().getIntExtra("regist_key_gender", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_regist_upload_avatar_activity);
        LinearLayout avatars = new LinearLayout(this);
        Button album = new Button(this);
        album.setText("从相册选择");
        // The picker is limited to one image, so the upload result below holds at most one file.
        album.setOnClickListener(v -> DataManager.getInstance().setSelectType(DataManager.TYPE_IMAGE).setMaxCount(1).start(files -> {
            PictureSelector selector = PictureSelector.create().setChoosePicModel(0).setNeedUpToQiNiu(Position.AVATAR)
                    .setSelectFiles(new ArrayList<>(files));
            // The listener receives the uploaded files. setAvatar gets the first file's
            // server-side name, not a local path, which is the same bare form as the default
            // avatar names.
            selector.listener = uploaded -> setAvatar(uploaded.get(0).getFileResponse().name);
            // The completion callback is empty. The screen moves on only through the listener
            // above, and only once setAvatar succeeds.
            selector.commitAndCallBack(() -> {
            });
        }));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(avatars);
        layout.addView(album);
        setContentView(layout);
        ApiClient.getInstance().create(UserService.class).defaultAvatar(regist_key_gender).enqueue(new QfCallback<BaseEntity<UserDefaultAvatarEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<UserDefaultAvatarEntity.Data> entity) {
                // The 60 dp square is converted to pixels once for all thumbnails; at a density of
                // 3 it is 180 px.
                int size = DensityUtil.dp2px(RegistUploadAvatarActivity.this, 60);
                for (String name : entity.getData().getAvatars()) {
                    ImageView avatar = new ImageView(RegistUploadAvatarActivity.this);
                    avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                    // The image is loaded from the reply's host joined with the name. The click
                    // below passes only the bare name to setAvatar, the same form an uploaded
                    // file's name has.
                    ImageLoader.load(avatar, entity.getData().getHost() + name);
                    avatar.setOnClickListener(v -> setAvatar(name));
                    avatars.addView(avatar);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDefaultAvatarEntity.Data> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<UserDefaultAvatarEntity.Data>> call, Throwable t, int code) {
                Toast.makeText(RegistUploadAvatarActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Makes the file (its name, as uploaded) the user's avatar, then opens the main screen. */
    private void setAvatar(String name) {
        // The uid is turned into a string by concatenation, so uid 12 is sent as "12".
        new UserApi().requestUserRemoteAvatar_v5("" + UserManager.getInstance().getUid(), name, new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity) {
                // The local user is updated from the server's reply, not from the name sent. The
                // stored avatar is whatever the server returned, together with its verify flag.
                LoginManager.updateAvatar(entity.getData().getIs_avatar_verify(), entity.getData().getAvatar());
                startActivity(new Intent(RegistUploadAvatarActivity.this, MainTabActivity.class));
                // Finishing removes this sign-up step from the back stack, so Back from the main
                // screen does not return here.
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int code) {
                Toast.makeText(RegistUploadAvatarActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
