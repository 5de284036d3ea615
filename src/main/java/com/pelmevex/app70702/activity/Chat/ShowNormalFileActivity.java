/*
 * Downloads a chat file attachment through the chat SDK client, shows its progress, then opens the
 * file and closes. The message body comes from the "msgbody" Parcelable extra, and its local URL
 * is both the download target and the file opened afterward. Each SDK callback posts its work with
 * runOnUiThread because it touches views and the activity. On error the file at the local path is
 * deleted, and a toast with the SDK message is shown before finishing.
 */
package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.cyrofen.base.base.BaseActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 聊天中查看文件
 * @ClassName :ShowNormalFileActivity.java
 * @Package : com.pelmevex.app70702.activity.Chat
 */
public class ShowNormalFileActivity extends BaseActivity {

	private File file;

	@BindView(R.id.ll_showfile)
	View ll_showfile;
	private ProgressBar progressBar;
	@Override
	protected void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_show_file);
		setSlideBack();
		ButterKnife.bind(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		EMNormalFileMessageBody fileMessageBody = getIntent().getParcelableExtra("msgbody");
		file = new File(fileMessageBody.getLocalUrl());

		Map<String, String> maps = new HashMap<>();
		// The share-secret header is added only when the message carries a non-empty secret.
		if (!TextUtils.isEmpty(fileMessageBody.getSecret())) {
			maps.put("share-secret", fileMessageBody.getSecret());
		}

		EMClient.getInstance().chatManager().downloadFile(fileMessageBody.getRemoteUrl(), fileMessageBody.getLocalUrl(), maps, new EMCallBack() {
			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Hands the downloaded file off for opening, then closes this screen.
						FileUtils.openFile(file, ShowNormalFileActivity.this);
						finish();
					}
				});

			}

			@Override
			public void onProgress(final int progress, String status) {
				runOnUiThread(new Runnable() {
					public void run() {
						progressBar.setProgress(progress);
					}
				});

			}

			@Override
			public void onError(int error, String msg) {
				runOnUiThread(new Runnable() {
					public void run() {
						// Removes whatever exists at the local path after a failed download.
						if (file != null && file.exists() && file.isFile()) {
							file.delete();
						}
						String str = getResources().getString(R.string.Failed_to_download_file);
						// The SDK's error message is appended directly to the localized failure
						// text.
						Toast.makeText(ShowNormalFileActivity.this, str + msg, Toast.LENGTH_SHORT).show();
						finish();
					}
				});

			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void setAppTheme() {

	}
}
