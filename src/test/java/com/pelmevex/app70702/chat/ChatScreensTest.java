package com.pelmevex.app70702.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelmevex.app70702.R;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.pelmevex.app70702.activity.Chat.NewChatRoomActivity;
import com.pelmevex.app70702.activity.Chat.ShowNormalFileActivity;
import com.pelmevex.app70702.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The chat screens besides the chat itself: groups, people nearby, files, unfollowed talks. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void newChatRoomRefusesAnEmptyName() {
        NewChatRoomActivity activity = Robolectric.buildActivity(NewChatRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewChatRoomActivity.class)).setup().get();
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写群名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_chat_room_name)).setText("Hikers");
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("只有服务器才能创建群", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatFileIsFetchedThenOpened() throws Exception {
        File sent = File.createTempFile("notes", ".txt");
        Files.write(sent.toPath(), "minutes".getBytes());
        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chat/notes.txt");
        EMNormalFileMessageBody body = new EMNormalFileMessageBody(local);
        body.setRemoteUrl(sent.toURI().toString());
        ShowNormalFileActivity activity = Robolectric.buildActivity(ShowNormalFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowNormalFileActivity.class).putExtra("msgbody", body)).setup().get();
        assertTrue(Backend.waitFor(activity::isFinishing));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(local.getPath(), opened.getData().getPath());
        assertEquals("minutes", new String(Files.readAllBytes(local.toPath())));
    }
}
