package com.pelmevex.app70702.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.util.LinkOpener;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** The chat screen: its messages, sending and receiving, the long-press menu, voice play. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    private long time = 1_700_000_000_000L;

    @Before
    public void setUp() {
        SoLoader.setInTestMode();
        Fresco.initialize(app);
        QfImClient.INSTANCE.clearMessages();
        backend.signIn("ann", "13800000001", "secret1");
    }

    /** A message of the chat with user 7 that arrives from the IM server. */
    private QfMessage fromPeer(String text) {
        QfMessage message = new QfMessage("m" + time, 1, "7", "me", 1, 2, 1, time++, text,
                "{\"from_uid\":\"7\",\"from_nickname\":\"bob\"}", 0);
        QfImClient.INSTANCE.receive(message);
        return message;
    }

    private ActivityController<ChatActivity> openChat() {
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://chat?uid=7&nickname=bob", false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void chatShowsStoredMessagesSendsAndReceives() {
        fromPeer("hello ann");
        fromPeer("are you there");
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            assertTrue(texts(list), Backend.waitFor(() -> texts(list).contains("hello ann") && texts(list).contains("are you there")));

            EditText input = chat.get().findViewById(R.id.et_content);
            input.setText("yes, here");
            chat.get().findViewById(R.id.btn_send).performClick();
            assertTrue(texts(list), Backend.waitFor(() -> texts(list).contains("yes, here")));

            fromPeer("great");
            assertTrue(texts(list), Backend.waitFor(() -> texts(list).contains("great")));
        }
    }

    /** The text view showing text in the list (the newest such row). */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        TextView found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView child = find(((ViewGroup) view).getChildAt(i), text);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    /** Long-presses the row's text and taps the menu entry. */
    private void menu(TextView row, String entry) {
        assertTrue(row.performLongClick());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        find(popup.getContentView(), entry).performClick();
    }

    @Test
    public void longPressCopiesAndRecallsASentMessage() {
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            ((EditText) chat.get().findViewById(R.id.et_content)).setText("see you at five");
            chat.get().findViewById(R.id.btn_send).performClick();
            assertTrue(Backend.waitFor(() -> find(list, "see you at five") != null));

            menu(find(list, "see you at five"), "复制");
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("see you at five", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            menu(find(list, "see you at five"), "撤回");
            assertTrue(texts(list), Backend.waitFor(() -> texts(list).contains(app.getString(R.string.send_recall))
                    && !texts(list).contains("see you at five")));
        }
    }

    @Test
    public void voiceMessagePlays() throws Exception {
        File voice = File.createTempFile("voice", ".amr");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        QfImClient.INSTANCE.receive(new QfMessage("v1", 1, "7", "me", 3, 2, 1, time, "{\"local_path\":\"" + voice.getAbsolutePath()
                + "\",\"length\":3,\"download_status\":2}", "{\"from_uid\":\"7\"}", 0));
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            assertTrue(Backend.waitFor(() -> list.findViewById(R.id.ll_voice) != null));
            ImageView unread = list.findViewById(R.id.iv_unread_voice);
            assertEquals(View.VISIBLE, unread.getVisibility());

            list.findViewById(R.id.ll_voice).performClick();
            ImageView icon = list.findViewById(R.id.iv_voice);
            assertTrue(icon.getDrawable() instanceof AnimationDrawable && ((AnimationDrawable) icon.getDrawable()).isRunning());
            assertEquals(View.INVISIBLE, unread.getVisibility());
        }
    }
}
