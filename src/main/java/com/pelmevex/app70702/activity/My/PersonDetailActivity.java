/*
 * Shows the signed-in user's stored profile and lets them change the avatar, gender, birthday and
 * signature. Each edit is sent through UserApi with a callback from saved. On success that
 * callback lets the caller write the new value into the stored user, then redraws every row from
 * it through show; a failure only shows a toast. The avatar is picked from the album and uploaded
 * by PictureSelector, and the uploaded file's name is then set as the user's avatar.
 */
package com.pelmevex.app70702.activity.My;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.refactor.PictureSelector;
import com.pelmevex.app70702.api.UserApi;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.databinding.ActivityPersonDetailBinding;
import com.pelmevex.app70702.entity.my.ResultUploadAvatarEntity;
import com.pelmevex.app70702.util.LoginManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Consumer;

import photo.DataManager;
import retrofit2.Call;
import user.UserManager;

/**
 * The user's own profile details ("detail" picks the part, 2 the dating part): avatar, name,
 * phone, gender, birthday and signature of the signed-in user; the gender, birthday and signature
 * rows edit theirs through user/update, and the avatar row sets a picture picked in the album and
 * uploaded, as sign-up's RegistUploadAvatarActivity does.
 */
public class PersonDetailActivity extends BaseActivity {
    /**
     * Index order matters: the picked index is sent as the gender value, and the stored gender
     * indexes back into this array.
     */
    private static final String[] GENDERS = {"保密", "男", "女"};
    public int detail;
    private ActivityPersonDetailBinding binding;

    @Override
    protected void init(Bundle savedInstanceState) {
        detail = getIntent().getIntExtra("detail", 0);
        binding = ActivityPersonDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(R.string.screen_person_detail_activity);
        binding.rlFinish.setOnClickListener(v -> finish());
        // Limits the album to one image, so the upload listener can take the first, and only,
        // uploaded file's name.
        binding.avatarView.setOnClickListener(v -> DataManager.getInstance().setSelectType(DataManager.TYPE_IMAGE).setMaxCount(1).start(files -> {
            PictureSelector selector = PictureSelector.create().setChoosePicModel(0).setNeedUpToQiNiu(Position.AVATAR)
                    .setSelectFiles(new ArrayList<>(files));
            selector.listener = uploaded -> setAvatar(uploaded.get(0).getFileResponse().name);
            selector.commitAndCallBack(() -> {
            });
        }));
        binding.genderView.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(GENDERS, (dialog, which) -> update(2, String.valueOf(which))).show());
        binding.birthdayView.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            // The picker's month is zero-based, hence month + 1: choosing 5 March 2000 gives
            // 2000-03-05. Locale.US keeps the digits ASCII whatever the device locale. The picker
            // opens on today's date.
            new DatePickerDialog(this, (picker, year, month, day) -> update(4, String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        });
        binding.signatureView.setOnClickListener(v -> {
            EditText input = new EditText(this);
            // The dialog starts from the signature now shown; OK sends the whole edited text, even
            // when it is empty.
            input.setText(binding.tvSignature.getText());
            new AlertDialog.Builder(this).setView(input)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> update(3, input.getText().toString())).show();
        });
        show();
    }

    /** Shows the signed-in user's details as kept. */
    private void show() {
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        // With no stored user nothing is drawn, and the rows keep whatever they showed before.
        if (user == null) {
            return;
        }
        ImageLoader.load(binding.imgHead, user.getAvatar());
        binding.tvUsername.setText(user.getUsername());
        binding.tvPhoneNum.setText(user.getPhone());
        // A stored gender outside 0 to 2 falls back to the first label rather than throwing.
        binding.tvGender.setText(GENDERS[user.getGender() >= 0 && user.getGender() < GENDERS.length ? user.getGender() : 0]);
        binding.tvBirthday.setText(user.getBirthday());
        binding.tvSignature.setText(user.getSign());
    }

    /** Makes the uploaded file (its name) the user's avatar; once set, keeps and shows it. */
    private void setAvatar(String name) {
        // Once the avatar is saved, LoginManager stores the returned avatar and its verify flag
        // before show redraws.
        new UserApi().requestUserRemoteAvatar_v5("" + UserManager.getInstance().getUid(), name,
                saved(entity -> LoginManager.updateAvatar(entity.getData().getIs_avatar_verify(), entity.getData().getAvatar())));
    }

    /** Sends one detail (UserApi's codes: 2 gender, 3 signature, 4 birthday); once saved, keeps and shows it. */
    private void update(int operation, String content) {
        new UserApi().request_update_userinfo_v5(operation, content, saved(entity -> {
            UserDataEntity user = UserManager.getInstance().getUserDataEntity();
            // This screen only sends codes 2, 3 and 4, so the else branch means birthday.
            if (operation == 2) {
                user.setGender(Integer.parseInt(content));
            } else if (operation == 3) {
                user.setSign(content);
            } else {
                user.setBirthday(content);
            }
            UserManager.getInstance().updateUserInfo(user);
        }));
    }

    /** The answer to a change: once saved, keep keeps it and the page shows it; a failed request is toasted. */
    private QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> saved(Consumer<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> keep) {
        return new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity) {
                // keep runs before show so that the redraw reads the just-updated stored user.
                keep.accept(entity);
                show();
            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int code) {
                Toast.makeText(PersonDetailActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        };
    }
}
