/*
 * Fills the form from the launch extras, showing the local pictures as thumbnails and loading the
 * topic choices as radio buttons. Pressing publish disables the button and, if there are local
 * pictures, uploads them first. Once that is done, publish builds the post from the text, the
 * online picture URLs, the uploaded URLs and the checked topic, then sends it. Success shows a
 * toast and closes the screen, and the button is enabled again whatever the outcome.
 */
package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.PaiNetFileEntity;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.entity.pai.Pai_PublishSuccessEntity;
import com.pelmevex.app70702.entity.pai.Pai_Upload_Parmer_Entity;
import com.pelmevex.app70702.entity.pai.TopicEntity;
import com.pelmevex.app70702.newforum.adapter.AddImageAdapter;
import com.wangjing.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import codec.Base64Util;
import retrofit2.Call;

/**
 * Publishing a pai post, possibly prefilled ("share_text" or "content", the pictures picked in the
 * album "BEFORESELECTLIST", or pictures already online "NETFILEDATA"): its text, its pictures
 * (uploaded as the thread editor's are) and a topic of side/publish-tag-list, sent to side/create.
 */
public class PaiPublishActivity extends BaseActivity {
    public String share_text;
    public boolean share_from;
    /**
     * Local pictures that must be uploaded before the post is sent.
     */
    private final List<FileEntity> pictures = new ArrayList<>();
    /**
     * URLs that are already online; they go into the post as they are, with no upload.
     */
    private final List<String> netPictures = new ArrayList<>();
    private EditText etContent;
    private RadioGroup rgTopics;

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        share_text = getIntent().getStringExtra("share_text");
        share_from = getIntent().getBooleanExtra("share_from", false);
        setContentView(R.layout.activity_pai_publish);
        etContent = findViewById(R.id.et_content);
        // share_text wins over "content"; if both are absent, setText receives null and the field
        // stays empty.
        etContent.setText(share_text != null ? share_text : getIntent().getStringExtra("content"));
        if (getIntent().getSerializableExtra("BEFORESELECTLIST") != null) {
            // The extra is cast to a list of FileEntity without a check, as the suppressed warning
            // reflects.
            pictures.addAll((List<FileEntity>) getIntent().getSerializableExtra("BEFORESELECTLIST"));
        }
        PaiNetFileEntity netFiles = (PaiNetFileEntity) getIntent().getSerializableExtra("NETFILEDATA");
        if (netFiles != null && netFiles.files != null) {
            netPictures.addAll(netFiles.files);
        }
        LinearLayout llPictures = findViewById(R.id.ll_pictures);
        for (FileEntity picture : pictures) {
            ImageView image = new ImageView(this);
            image.setImageBitmap(Base64Util.decodeBitmap(picture.getPath(), 200, 200));
            // Each thumbnail is laid out at 200 by 200 pixels.
            llPictures.addView(image, new LinearLayout.LayoutParams(200, 200));
        }
        rgTopics = findViewById(R.id.rg_topics);
        // Topics load in the background; if this fails, the group stays empty and the post is sent
        // with no topic.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getHotTopic().enqueue(new QfCallback<BaseEntity<List<TopicEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<TopicEntity.DataEntity>> entity) {
                for (TopicEntity.DataEntity topic : entity.getData()) {
                    RadioButton button = new RadioButton(PaiPublishActivity.this);
                    // The topic is later sent by this button's text, which is the topic name.
                    button.setText(topic.getName());
                    rgTopics.addView(button);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<TopicEntity.DataEntity>> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<TopicEntity.DataEntity>>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
        findViewById(R.id.btn_publish).setOnClickListener(v -> {
            // Disabled so repeated taps do not send the post twice; the publish request's onAfter
            // enables it again.
            v.setEnabled(false);
            List<CommonAttachEntity> attaches = new ArrayList<>();
            if (pictures.isEmpty()) {
                publish(attaches);
            } else {
                // upload fills attaches with the results and then calls publish with that same
                // list.
                AddImageAdapter.upload(pictures, attaches, () -> publish(attaches));
            }
        });
    }

    /** Sends the post with the uploaded pictures; the refusal's text is shown. */
    private void publish(List<CommonAttachEntity> attaches) {
        Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
        post.content = etContent.getText().toString();
        // Online pictures come first, then the uploaded ones: two online URLs and one upload give
        // three entries in that order.
        post.attaches = new ArrayList<>(netPictures);
        for (CommonAttachEntity attach : attaches) {
            post.attaches.add(attach.getUrl());
        }
        // With nothing checked the id is -1 (View.NO_ID), findViewById returns null for it, and
        // topic ends up null.
        RadioButton topic = findViewById(rgTopics.getCheckedRadioButtonId());
        post.topic = topic == null ? null : topic.getText().toString();
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiPublish(post).enqueue(new QfCallback<BaseEntity<Pai_PublishSuccessEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<Pai_PublishSuccessEntity.DataEntity> entity) {
                Toast.makeText(PaiPublishActivity.this, R.string.forum_preview_published, Toast.LENGTH_SHORT).show();
                // Only success closes the screen; the other outcomes leave the form as it is.
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<Pai_PublishSuccessEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
                // Runs after every outcome, so a failed send can be retried.
                findViewById(R.id.btn_publish).setEnabled(true);
            }
        });
    }
}
