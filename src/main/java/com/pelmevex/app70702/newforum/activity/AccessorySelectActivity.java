/*
 * Lets the thread editor attach one file to an attachment block. navToActivity parks the editor's
 * callback in a static field and passes the block in the intent, and init shows the block's
 * current file name and a button that opens the picker. onActivityResult copies the picked content
 * into the cache dir and hands the copy to upload. The upload's completion fills in the block,
 * answers the callback once and closes the screen. The static callback is the only state shared
 * across calls, so a second navToActivity before an upload finishes replaces the waiting editor.
 */
package com.pelmevex.app70702.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.UploadManagerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import callback.DataCallback;

/**
 * An attachment block's file (附件), opened by the thread editor with "isEdit" and the block as
 * "forumItemEntity": 选择文件 asks the system's file picker for one file, which is uploaded as the
 * editor's pictures are (an upload token from tool/upload-token, then the storage service) and
 * becomes the block's attachment, its name the block's text; the block then goes to the editor.
 */
public class AccessorySelectActivity extends BaseActivity {
    private static final int PICK_FILE = 1;
    /** The editor waiting for the block; answered once, when the file is uploaded. */
    private static DataCallback<ForumItemEntity> selectCallback;
    private ForumItemEntity item;

    public static void navToActivity(Context context, boolean isEdit, ForumItemEntity item, DataCallback<ForumItemEntity> callback) {
        // Static so the callback outlives the launching call; it is read only when the upload
        // completes.
        selectCallback = callback;
        Intent intent = new Intent(context, AccessorySelectActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("forumItemEntity", item);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        item = (ForumItemEntity) getIntent().getSerializableExtra("forumItemEntity");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.screen_accessory_select_activity);
        root.addView(title);
        TextView current = new TextView(this);
        // content holds the attachment's name, so a block being edited shows its earlier file.
        current.setText(item.content);
        root.addView(current);
        TextView pick = new TextView(this);
        pick.setText("选择文件");
        pick.setOnClickListener(v -> startActivityForResult(ActivityNavigator.createPickFileIntent("*/*"), PICK_FILE));
        root.addView(pick);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without a URI is ignored and the screen stays open.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                upload(copy(data.getData()));
            } catch (Exception e) {
                Toast.makeText(this, "文件读取失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** The picked file, copied under its own name into the cache, where the upload reads it. */
    private File copy(Uri uri) throws Exception {
        String name = uri.getLastPathSegment();
        // The provider's display name replaces the URI's last segment only when the query returns
        // a row; a null cursor or an empty result keeps the segment.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        // getName drops any directory part, so a name like a/b.pdf is written as b.pdf directly in
        // the cache dir; a file already there under that name is overwritten.
        File file = new File(getCacheDir(), new File(name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private void upload(File file) {
        UploadManagerUtils.uploadFile(mContext, file, Position.FORUM, url -> {
            CommonAttachEntity attach = new CommonAttachEntity();
            attach.setUrl(url);
            // A fresh one-element list replaces any attachment the block had, so the block carries
            // only the newest file.
            item.attaches = new ArrayList<>();
            item.attaches.add(attach);
            item.content = file.getName();
            DataCallback<ForumItemEntity> callback = selectCallback;
            // Cleared before the call so the editor is answered at most once, even if the upload
            // reports again.
            selectCallback = null;
            if (callback != null) {
                callback.getData(item);
            }
            finish();
        });
    }
}
