package com.pelmevex.app70702.activity.Chat.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelmevex.app70702.EaseHXSDKHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.qfim.ChatConfig;
import com.pelmevex.app70702.util.live.PlayVideoUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.EMLog;
import com.qianfan.qfim.core.ImCore;
import download.DownloadListener;
import com.qianfan.qfim.http.download.ImDownloader;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.io.File;
import java.util.List;

/**
 * Plays one voice message on click, for either IM backend chosen by ChatConfig.IM_MODE (1 uses the
 * EM message, otherwise the QfMessage), and can chain into the next unread received voice.
 */
public class VoicePlayClickListener implements View.OnClickListener {

	private static final String TAG = "VoicePlayClickListener";
	EMMessage message;
	EMVoiceMessageBody voiceBody;
	ImageView iv_read_status;

	private ChatActivityAdapter adapter;
	private Context mContext;
	ImageView voiceIconView;

	private AnimationDrawable voiceAnimation = null;
	MediaPlayer mediaPlayer = null;
	/**
	 * When true, finishing a received voice continues with the next unread one.
	 */
	private boolean isFor = false;


	QfMessage qfMessage;
	QfVoiceMessageContent voiceContent;

	/** Set by a quote's tap: plays even when this message is the one playing now. */
	private boolean forcePlay = false;

	/** A QfMessage's voice, as the joined ChatActivityAdapter builds it (no EM message). */
	public VoicePlayClickListener(QfMessage qfMessage, ImageView voiceIconView,
																ImageView iv_read_status, ChatActivityAdapter adapter,
																boolean isFor) {
		this(qfMessage, null, voiceIconView, iv_read_status, adapter, isFor);
	}

	public VoicePlayClickListener(QfMessage qfMessage,
																EMMessage message, ImageView voiceIconView,
																ImageView iv_read_status, ChatActivityAdapter adapter,
																boolean isFor) {
		this.qfMessage = qfMessage;
		this.message = message;
		if (message != null) {
			voiceBody = (EMVoiceMessageBody) message.getBody();
		}
		if (qfMessage != null) {
			voiceContent = (QfVoiceMessageContent) qfMessage.getContentObject();
		}
		this.iv_read_status = iv_read_status;
		this.adapter = adapter;
		mContext = adapter.getContext();
		this.voiceIconView = voiceIconView;
		this.isFor = isFor;

	}


	/**
	 * Resets the icon to its idle frame by direction, releases the player, clears the adapter's
	 * playing id and gives up audio focus.
	 */
	public void stopPlayVoice() {
		voiceAnimation.stop();
		if (ChatConfig.IM_MODE == 1) {
			if (message.direct() == EMMessage.Direct.RECEIVE) {
				voiceIconView.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
			} else {
				voiceIconView.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
			}
		} else {
			if (qfMessage.getDirect() == 0) {
				voiceIconView.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
			} else {
				voiceIconView.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
			}
		}
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		// Clearing the id before the refresh makes rebound rows show as not playing.
		adapter.sessionId = null;
		adapter.notifyDataSetChanged();
		PlayVideoUtil.INSTANCE.releaseAudioManager();
	}

	/**
	 * Does nothing when the file is missing, so callers download first.
	 */
	public void playVoice(String filePath) {
		if (!(new File(filePath).exists())) {
			return;
		}

		PlayVideoUtil.INSTANCE.getAudioManagerFocus(ApplicationUtils.getTopActivity());

		if (ChatConfig.IM_MODE == 1) {
			// The playing id is set before playback so the adapter can tell which row is active.
			adapter.sessionId = message.getMsgId();
		} else {
			adapter.sessionId = qfMessage.getId();
		}
		AudioManager audioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);

		mediaPlayer = new MediaPlayer();
		if (ChatConfig.IM_MODE == 1) {
			// Speaker setting on: music stream, and the speakerphone is used only without a wired
			// headset. Off: earpiece via in-call mode.
			if (EaseHXSDKHelper.getInstance().getModel().getSettingMsgSpeaker()) {
				audioManager.setMode(AudioManager.MODE_NORMAL);
				if (audioManager.isWiredHeadsetOn()) {
					audioManager.setSpeakerphoneOn(false);
				} else {
					audioManager.setSpeakerphoneOn(true);
				}
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			} else {
				audioManager.setSpeakerphoneOn(false);
				audioManager.setMode(AudioManager.MODE_IN_CALL);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
			}
		} else {
			audioManager.setMode(AudioManager.MODE_NORMAL);
			if (audioManager.isWiredHeadsetOn()) {
				audioManager.setSpeakerphoneOn(false);
			} else {
				audioManager.setSpeakerphoneOn(true);
			}
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		}
		try {
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							// Released and nulled before stopPlayVoice so it does not stop an
							// already released player.
							mediaPlayer.release();
							mediaPlayer = null;
							stopPlayVoice(); // stop animation
							try {
								iv_read_status.setVisibility(View.INVISIBLE);
								if (ChatConfig.IM_MODE == 1) {
									EMClient.getInstance().chatManager().setVoiceMessageListened(message);
								} else {
									ImCore.INSTANCE.markVoiceMessageListened(qfMessage);
								}

								if (isFor) {
									if (ChatConfig.IM_MODE != 1) {
										// Finds the finished message in the unread list and, if
										// another follows it, swaps this listener's message and
										// views to it and plays it; the finished one is then
										// dropped from the map.
										List<QfMessage> unReadQfVoices = adapter.unreadVoices(qfMessage);
										for (int i = 0; i < unReadQfVoices.size(); i++) {
											if (unReadQfVoices.get(i).getId().equals(qfMessage.getId())) {
												if (i + 1 < unReadQfVoices.size()) {
													QfMessage qfMessageP = qfMessage;
													qfMessage = unReadQfVoices.get(i + 1);
													voiceContent = (QfVoiceMessageContent) qfMessage
															.getContentObject();
													ChatActivityAdapter.ItemVoice_ReceivedViewHolder qfUnReadVoicesMap = adapter.voiceHolders.get(qfMessage.getId());

													voiceIconView = qfUnReadVoicesMap.voiceImage;
													iv_read_status = qfUnReadVoicesMap.unreadVoice;
													downLoadAndPlayVoice();

													adapter.voiceHolders.remove(qfMessageP.getId());

												}
												// Stops after the first match, whether or not a next
												// item existed.
												break;
											}
										}

									} else {

										List<EMMessage> unReadRecVoices = adapter.unReadRecVoices;
										if (unReadRecVoices.size() > 0) {
											// In this mode chaining only happens when the finished
											// message is at the head of the unread list.
											if (unReadRecVoices.get(0).getMsgId().equals(message.getMsgId())) {
												if (1 < unReadRecVoices.size()) {
													EMMessage messageP = message;
													message = unReadRecVoices.get(1);
													ChatActivityAdapter.ItemVoice_ReceivedViewHolder unReadVoiceIndicator = adapter.voiceHolders.get(message.getMsgId());
													voiceIconView = unReadVoiceIndicator.voiceImage;
													iv_read_status = unReadVoiceIndicator.unreadVoice;
													downLoadAndPlayVoice();
													adapter.unReadRecVoices.remove(messageP);
													adapter.voiceHolders.remove(messageP.getMsgId());
												}
											}
										}
									}

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
			// Registered before start so a later click on another row can stop this playback.
			adapter.setListener(this);
			mediaPlayer.start();
			showAnimation();

			if (ChatConfig.IM_MODE == 1) {
				// 如果是接收的消息
				if (message.direct() == EMMessage.Direct.RECEIVE) {
					try {
						if (!message.isAcked()) {
							// Acked is set first and undone if the read receipt throws, so a
							// failed send can be retried next play.
							message.setAcked(true);
							// 告知对方已读这条消息
							if (message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom)
								EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
						}
					} catch (Exception e) {
						message.setAcked(false);
					}

					if (!message.isListened() && iv_read_status != null && iv_read_status.getVisibility() == View.VISIBLE) {
						// 隐藏自己未播放这条语音消息的标志
						iv_read_status.setVisibility(View.INVISIBLE);
						EMClient.getInstance().chatManager().setVoiceMessageListened(message);
					}
				}
			} else {

				// Direct 0 is treated as received, matching the icon choice elsewhere.
				if (qfMessage.getDirect() == 0) {
					if (qfMessage.getRead_status() != 2) {
						ImCore.INSTANCE.markRead(qfMessage);
					}

					if (!voiceContent.getListened() && iv_read_status != null && iv_read_status.getVisibility() == View.VISIBLE) {
						// 隐藏自己未播放这条语音消息的标志
						iv_read_status.setVisibility(View.INVISIBLE);
						ImCore.INSTANCE.markVoiceMessageListened(qfMessage);
					}
				}
			}


		} catch (Exception e) {
		}
	}

	// show the voice playing animation
	private void showAnimation() {
		if (ChatConfig.IM_MODE == 1) {
			if (message.direct() == EMMessage.Direct.RECEIVE) {
				voiceIconView.setImageResource(R.drawable.voice_from_icon);
			} else {
				voiceIconView.setImageResource(R.drawable.voice_to_icon);
			}
		} else {
			if (qfMessage.getDirect() == 0) {
				voiceIconView.setImageResource(R.drawable.voice_from_icon);
			} else {
				voiceIconView.setImageResource(R.drawable.voice_to_icon);
			}
		}
		// The drawable set just above must be an AnimationDrawable or this cast fails.
		voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
		voiceAnimation.start();
	}

	@Override
	public void onClick(View v) {
		downLoadAndPlayVoice();
	}


	private void downLoadAndPlayVoice() {
		String st2 = mContext.getResources().getString(
				R.string.Is_download_voice_click_later);

		// play voice
		if (adapter.getSessionId() != null) {
			boolean same = false;

			if (ChatConfig.IM_MODE == 1) {
				if (adapter.getSessionId().equals(message.getMsgId()) && !forcePlay) {
					same = true;
				}
			} else {
				if (adapter.getSessionId().equals(qfMessage.getId()) && !forcePlay) {
					same = true;
				}
			}
			forcePlay = false;

			// same one on the playing now
			if (same) {
				if (adapter.getCurrentItem() != null) {
					adapter.getCurrentItem().stopPlayVoice();
				}
				return;
			}
			// different one, close the opener first
			adapter.getCurrentItem().stopPlayVoice();
		}

		if (ChatConfig.IM_MODE == 1) {
			if (message.direct() == EMMessage.Direct.SEND) {
				playVoice(voiceBody.getLocalUrl());
			} else {
				// Re-read from the message because the field may belong to the message chained to
				// earlier.
				EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
				if (message.status() == EMMessage.Status.SUCCESS) {
					File file = new File(voiceBody.getLocalUrl());
					// A stale local path with a finished download status triggers a fresh
					// download.
					if (file.exists() && file.isFile())
						playVoice(voiceBody.getLocalUrl());
					else {
						EMLog.e(TAG, "file not exist");
						switch (voiceBody.downloadStatus()) {
							case SUCCESSED:
								asyncDownloadVoice();
								break;
							case DOWNLOADING:
								Toast.makeText(mContext, st2, Toast.LENGTH_SHORT).show();
								break;
							case PENDING:
							case FAILED:
								Toast.makeText(mContext, "语音下载失败，正在重新下载", Toast.LENGTH_SHORT).show();
								asyncDownloadVoice();
								break;
							default:
								break;
						}

					}
				} else if (message.status() == EMMessage.Status.INPROGRESS) {
					Toast.makeText(mContext, st2, Toast.LENGTH_SHORT).show();
				} else if (message.status() == EMMessage.Status.FAIL) {
					Toast.makeText(mContext, st2, Toast.LENGTH_SHORT).show();
					if (voiceBody.downloadStatus() != EMFileMessageBody.EMDownloadStatus.DOWNLOADING) {
						asyncDownloadVoice();
					}
				}

			}
		} else {

			String localPath = voiceContent.getLocal_path();
			if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
				playVoice(localPath);
			} else {
				int status = voiceContent.getDownload_status();
				// Status 1 only shows a toast; 0, 2 and 3 start a download, and 3 also warns that
				// the earlier download failed.
				switch (status) {
					case 0:
						downloadVoice();
						break;
					case 1:
						Toast.makeText(mContext, st2, Toast.LENGTH_SHORT).show();
						break;
					case 2:
						downloadVoice();
						break;
					case 3:
						Toast.makeText(mContext, "语音下载失败，正在重新下载", Toast.LENGTH_SHORT).show();
						downloadVoice();
						break;
					default:
						break;
				}
			}

		}
	}

	/** Plays this message (a quote's tap on it). */
	public void play() {
		downLoadAndPlayVoice();
	}

	public void setForcePlay(Boolean forcePlay) {
		this.forcePlay = forcePlay;
	}

	private synchronized void asyncDownloadVoice() {


		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// Runs on a background thread; playback starts in onPostExecute on the main thread
				// once the call returns.
				EMClient.getInstance().chatManager().downloadAttachment(message);
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				super.onPostExecute(aVoid);
				adapter.notifyDataSetChanged();
				// Uses the field body, which belongs to the message this listener was created
				// with.
				playVoice(voiceBody.getLocalUrl());
			}
		}.execute();

	}

	private void downloadVoice() {
		ImDownloader.INSTANCE.download(qfMessage, new DownloadListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(int i) {
			}

			@Override
			public void onSuccess(String localPath) {
				// Refresh first so rows show the downloaded state, then play the returned path.
				adapter.notifyDataSetChanged();
				playVoice(localPath);
			}

			@Override
			public void onFailure(String error) {

			}
		});

	}

}
