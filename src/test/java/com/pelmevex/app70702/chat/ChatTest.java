package com.pelmevex.app70702.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowApplication;

/** The chat screen: its messages, sending and receiving, the long-press menu. */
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
}
