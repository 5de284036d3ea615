/*
 * Drives the chat screen and the screens reached from it under Robolectric, against the fake
 * server that the Backend rule provides. Messages are put in through QfImClient.INSTANCE.receive
 * as if the IM server had delivered them, and the chat is opened through the same deep link the
 * app follows. Each check reads the rendered view tree, mostly as joined text, and polls with
 * Backend.waitFor because server answers and list updates arrive asynchronously. Before every test
 * the IM client's messages are cleared and "ann" is signed in. Some tests switch accounts to show
 * that each IM account keeps its own store of messages.
 */
package com.pelmevex.app70702.chat;

import static com.pelmevex.app70702.testing.Views.clickable;
import static com.pelmevex.app70702.testing.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.MainTabActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.pelmevex.app70702.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app70702.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.activity.Pai.VideoPlayActivity;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app70702.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app70702.entity.photo.PhotoPreviewEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.testing.Views;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.util.IntentUtils;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.util.LoginManager;
import com.alibaba.fastjson.JSON;
import com.aliyun.player.IPlayer;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import brivivex.MessageCacheManager;
import user.UserManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The chat screen: its messages, sending and receiving, the long-press menu, voice play, the rows that open screens. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Supplies backend.server, where settings, users, files, red packets and service accounts are
     * created, and signIn, which signs an account in through it.
     */
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Clock for the messages these tests put in. Each fromPeer call post-increments it, so ids
     * such as "m1700000000000" and "m1700000000001" differ and timestamps rise in the order the
     * messages were sent. JUnit builds a new instance for each test, so the clock restarts in
     * every test.
     */
    private long time = 1_700_000_000_000L;

    @Before
    public void setUp() {
        // The IM client is a singleton shared by every test in the run, so its messages are
        // cleared before each test.
        QfImClient.INSTANCE.clearMessages();
        // Every test starts signed in as ann; tests that later read
        // UserManager.getInstance().getUid() get this account.
        backend.signIn("ann", "13800000001", "secret1");
    }

    /** A message of the chat with user 7 that arrives from the IM server. */
    private QfMessage fromPeer(String text) {
        // The ext JSON names user 7 "bob". That nickname is what the chat and the 消息 tab show, and
        // the quote check expects it as "bob：hello ann".
        QfMessage message = new QfMessage("m" + time, 1, "7", "me", 1, 2, 1, time++, text,
                "{\"from_uid\":\"7\",\"from_nickname\":\"bob\"}", 0);
        QfImClient.INSTANCE.receive(message);
        return message;
    }

    /** A message of the chat with user 7 that arrives with these extension attributes. */
    private void fromPeer(int type, String content, String ext) {
        // ext is spliced in just before the closing brace of the ext object, so it must be empty
        // or start with a comma. For example, ",\"red_packet\":{...}" yields
        // {"from_uid":"7","from_nickname":"bob","red_packet":{...}}.
        QfImClient.INSTANCE.receive(new QfMessage("m" + time, 1, "7", "me", type, 2, 1, time++, content,
                "{\"from_uid\":\"7\",\"from_nickname\":\"bob\"" + ext + "}", 0));
    }

    /** A picture from user 7, kept on the site's storage under this name; returns its address. */
    private String pictureFromPeer(String name) {
        // Stores a few bytes on the fake server under the given name; the returned address is
        // where the server serves them.
        String url = backend.server.putFile(name, new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The content JSON carries the picture's address and a 100×100 size, and no extra ext
        // attributes are added.
        fromPeer(2, "{\"url\":\"" + url + "\",\"width\":100,\"height\":100}", "");
        return url;
    }

    /**
     * Follows the app's own deep link, built from the app_name_pinyin scheme with uid=7 and
     * nickname=bob. LinkOpener starts the screen from a bare Activity, and the intent it started
     * is taken from that activity's shadow. The intent is then used to build ChatActivity with
     * setup(), which takes it to the resumed state. The caller owns the controller and closes it,
     * here always with try-with-resources.
     */
    private ActivityController<ChatActivity> openChat() {
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://chat?uid=7&nickname=bob", false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    @Test
    public void chatShowsStoredMessagesSendsAndReceives() {
        // the site asks for read receipts
        backend.server.putSetting("read_receipt_mode", 1);
        // Reset comes before the request so that settings loaded by an earlier test do not hide
        // the read_receipt_mode put on the server just above. The null argument passes no
        // callback, so the load is awaited by polling isLoaded.
        BaseSettingUtils.getInstance().reset();
        BaseSettingUtils.getInstance().requestBaseSetting(null);
        assertTrue(Backend.waitFor(() -> BaseSettingUtils.getInstance().isLoaded()));
        fromPeer("hello ann");
        // one this account sent before, as the IM server keeps it
        QfImClient.INSTANCE.receive(new QfMessage("s" + time, 1, "me", "7", 1, 2, 2, time++, "see you", "{}", 1));
        fromPeer("are you there");
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            // The joined texts are also the assertion message, so a failure shows what the list
            // actually held.
            assertTrue(texts(list), Backend.waitFor(() -> texts(list).contains("hello ann") && texts(list).contains("are you there")));
            // the sent message's read mark
            TextView ack = ((View) find(list, "see you").getParent()).findViewById(R.id.tv_ack);
            assertEquals(View.VISIBLE, ack.getVisibility());
            // "已读" is the read label; the chat shows it because the site setting above turned read
            // receipts on.
            assertEquals("已读", ack.getText().toString());

            EditText input = chat.get().findViewById(R.id.et_content);
            input.setText("yes, here");
            chat.get().findViewById(R.id.btn_send).performClick();
            assertTrue(texts(list), Backend.waitFor(() -> texts(list).contains("yes, here")));

            fromPeer("great");
            assertTrue(texts(list), Backend.waitFor(() -> texts(list).contains("great")));
        } finally {
            // Resetting in finally keeps the read-receipt setting from reaching later tests even
            // when an assertion fails.
            BaseSettingUtils.getInstance().reset();
        }
    }

    @Test
    public void messageTabListsTheChatsNewestFirstAndARowOpensItsChat() {
        fromPeer("hello ann");
        fromPeer("are you there");
        // Carl's message is put in last, so his chat is the newest and should be listed first.
        QfImClient.INSTANCE.receive(new QfMessage("c" + time, 1, "8", "me", 1, 2, 1, time++, "hi from carl",
                "{\"from_uid\":\"8\",\"from_nickname\":\"carl\"}", 0));
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            ((LinearLayout) main.get().findViewById(R.id.ll_tab_bar)).getChildAt(2).performClick();
            View tab = main.get().getSupportFragmentManager().findFragmentByTag("tab2").getView();
            // texts joins the rows in screen order, so a smaller indexOf means the row sits
            // higher: carl's chat above bob's.
            assertTrue(texts(tab), texts(tab).indexOf("carl") < texts(tab).indexOf("bob"));
            // Views.find hits the name text; clickable gives the view whose click opens the chat.
            // That view also holds the last message, "are you there", and the unread count: 2,
            // from the two fromPeer calls.
            View bob = clickable(Views.find(tab, "bob"));
            assertEquals("are you there", ((TextView) bob.findViewById(R.id.tv_content)).getText().toString());
            assertEquals("2", ((TextView) bob.findViewById(R.id.tv_unread)).getText().toString());

            bob.performClick();
            Intent chat = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals("7", chat.getStringExtra("uid"));
            // Opening and closing the chat marks bob's messages read, and pause then resume makes
            // the tab refresh, so the unread count becomes empty.
            Robolectric.buildActivity(ChatActivity.class, chat).setup().close();
            main.pause().resume();
            assertEquals("", ((TextView) clickable(Views.find(tab, "bob")).findViewById(R.id.tv_unread)).getText().toString());

            // a message that arrives shows, its chat first
            fromPeer("back again");
            // A fresh message from bob moves his chat back above carl's.
            assertTrue(texts(tab), Backend.waitFor(() -> texts(tab).contains("back again") && texts(tab).indexOf("bob") < texts(tab).indexOf("carl")));

            // signed out: the sign-in
            LoginManager.logout(null);
            main.pause().resume();
            clickable(Views.find(tab, app.getString(R.string.chat_list_login))).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The texts of the 消息 tab of the main screen. */
    private static String messageTab() {
        // Builds a fresh main screen on each call and closes it before returning, so the text
        // always reflects the account signed in at that moment.
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            ((LinearLayout) main.get().findViewById(R.id.ll_tab_bar)).getChildAt(2).performClick();
            return texts(main.get().getSupportFragmentManager().findFragmentByTag("tab2").getView());
        }
    }

    @Test
    public void eachImAccountKeepsItsOwnMessages() {
        ((MyApplication) app).initImClient(); // lateInit's IM step, once consent is given
        int ann = UserManager.getInstance().getUid();
        // Fetches the IM account for the given uid asynchronously, so the next line polls until
        // UserManager holds a non-empty one.
        LoginActivity.getImAccount(false, ann); // as a sign-in does
        assertTrue(Backend.waitFor(() -> !UserManager.getInstance().getImAccount().isEmpty()));
        fromPeer("hello ann");
        // the chat marks the message read in the signed-in account's store
        openChat().close();
        assertEquals(UserManager.getInstance().getImAccount(), MessageCacheManager.INSTANCE.getImId());
        // Ann's store holds the one message from user 7.
        assertEquals(1, MessageCacheManager.INSTANCE.getMessageCount("7"));
        LoginManager.logout(null);
        // Signing out unbinds the cache from any IM account.
        assertTrue(TextUtils.isEmpty(MessageCacheManager.INSTANCE.getImId()));

        // signIn returns the signed-in user entity, from which the new uid is read.
        int bob = backend.signIn("bob", "13800000002", "secret2").getUser_id();
        LoginActivity.getImAccount(false, bob);
        assertTrue(Backend.waitFor(() -> !UserManager.getInstance().getImAccount().isEmpty()));
        assertFalse(messageTab(), messageTab().contains("hello ann")); // the 消息 tab is bob's
        openChat().close();
        assertEquals(UserManager.getInstance().getImAccount(), MessageCacheManager.INSTANCE.getImId());
        // Bob's store has no messages from user 7; ann's message did not carry over.
        assertEquals(0, MessageCacheManager.INSTANCE.getMessageCount("7"));
        LoginManager.logout(null);

        // ann again: her chat is back
        LoginManager.afterLogin(JSON.parseObject(backend.server.signIn(ann), UserDataEntity.class));
        LoginActivity.getImAccount(false, ann);
        assertTrue(Backend.waitFor(() -> !UserManager.getInstance().getImAccount().isEmpty()));
        assertTrue(messageTab(), messageTab().contains("hello ann"));
        LoginManager.logout(null);
    }

    /** Another account signed in over a connected one, with no sign-out between: each keeps its own messages. */
    @Test
    public void aSignInOverAConnectedAccountKeepsEachAccountsMessages() {
        ((MyApplication) app).initImClient();
        int ann = UserManager.getInstance().getUid();
        LoginActivity.getImAccount(false, ann);
        assertTrue(Backend.waitFor(() -> !UserManager.getInstance().getImAccount().isEmpty()));
        fromPeer("hello ann");
        openChat().close();

        // Bob signs in straight over ann's connected account. The rest checks that the stores
        // still separate the two accounts.
        int bob = backend.signIn("bob", "13800000002", "secret2").getUser_id(); // no sign-out of ann's first
        LoginActivity.getImAccount(false, bob);
        assertTrue(Backend.waitFor(() -> !UserManager.getInstance().getImAccount().isEmpty()));
        assertFalse(messageTab(), messageTab().contains("hello ann")); // the 消息 tab is bob's

        LoginManager.afterLogin(JSON.parseObject(backend.server.signIn(ann), UserDataEntity.class));
        LoginActivity.getImAccount(false, ann);
        assertTrue(Backend.waitFor(() -> !UserManager.getInstance().getImAccount().isEmpty()));
        assertTrue(messageTab(), messageTab().contains("hello ann"));
        LoginManager.logout(null);
    }

    /** A chat that only I wrote in shows the person's name in the 消息 tab, the share's recent chats and its ask dialog. */
    @Test
    public void aChatOnlyIWroteInIsNamedByThePerson() {
        ((MyApplication) app).initImClient();
        LoginActivity.getImAccount(false, UserManager.getInstance().getUid());
        assertTrue(Backend.waitFor(() -> !UserManager.getInstance().getImAccount().isEmpty()));
        // putUser returns the new user's id, which the deep link below uses as the chat's uid.
        int dora = backend.server.putUser("dora", "13800000004", "secret4");
        // Unlike openChat, this builds the source activity with setup(). It is kept afterwards to
        // start the share flow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://chat?uid=" + dora + "&nickname=dora", false);
        try (ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup()) {
            ((EditText) chat.get().findViewById(R.id.et_content)).setText("hi dora");
            chat.get().findViewById(R.id.btn_send).performClick();
        }
        // Dora never wrote, yet her chat is the first row and is titled with her name; the texts
        // are joined with "\n".
        assertTrue(messageTab(), messageTab().startsWith("dora\n"));

        // Starts sharing a link into a chat, which opens the screen of recent chats that the next
        // line builds from the started intent.
        IntentUtils.jumpShareChat(from, new ShareEntity("7", "Trail map", "http://example.org/trail", "", "", 0, 0, ""));
        ChatRecentlyActivity recent = backend.open(Robolectric.buildActivity(ChatRecentlyActivity.class, shadowOf(from).getNextStartedActivity()));
        assertTrue(Backend.waitFor(() -> Views.find(recent.getWindow().getDecorView(), "dora") != null));
        clickable(Views.find(recent.getWindow().getDecorView(), "dora")).performClick();
        // Tapping dora asks for confirmation in an AlertDialog titled "发送给：dora" (send to: dora).
        // The check waits for that dialog to be the latest one.
        assertTrue(Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && "发送给：dora".contentEquals(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle())));
        LoginManager.logout(null);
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
    private void menu(View row, String entry) {
        // performLongClick returns true only when a listener handled the press, so this fails if
        // the row has no long-press menu.
        assertTrue(row.performLongClick());
        // The long-press menu is a PopupWindow, read as the latest one the application's shadow
        // recorded.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Throws NullPointerException if the menu has no such entry.
        find(popup.getContentView(), entry).performClick();
    }

    /** Long-presses the row and waits for the menu that the answer of the server brings. */
    private PopupWindow waitForMenu(View row) {
        // The popup from an earlier press is remembered, so the wait passes only once a new menu
        // appears after the server answers.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        assertTrue(row.performLongClick());
        assertTrue(Backend.waitFor(() -> shadowOf(app).getLatestPopupWindow() != before));
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void longPressCopiesAndRecallsASentMessage() {
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            ((EditText) chat.get().findViewById(R.id.et_content)).setText("see you at five");
            chat.get().findViewById(R.id.btn_send).performClick();
            assertTrue(Backend.waitFor(() -> find(list, "see you at five") != null));

            // "复制" copies; the clipboard's first item must then hold the message text.
            menu(find(list, "see you at five"), "复制");
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("see you at five", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            // "撤回" recalls the message: its text leaves the list and the send_recall notice takes
            // its place.
            menu(find(list, "see you at five"), "撤回");
            assertTrue(texts(list), Backend.waitFor(() -> texts(list).contains(app.getString(R.string.send_recall))
                    && !texts(list).contains("see you at five")));
        }
    }

    @Test
    public void voiceMessagePlays() throws Exception {
        // A real file is needed because the message points at it by local path.
        File voice = File.createTempFile("voice", ".amr");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        // Without this entry Robolectric's MediaPlayer shadow would not accept the file as a data
        // source. It gives the file a duration of 3000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Uses the fixed id "v1" and the current time without advancing the clock; this is the
        // only message in the test. The content names the file's local path along with a length of
        // 3 and a download_status of 2.
        QfImClient.INSTANCE.receive(new QfMessage("v1", 1, "7", "me", 3, 2, 1, time, "{\"local_path\":\"" + voice.getAbsolutePath()
                + "\",\"length\":3,\"download_status\":2}", "{\"from_uid\":\"7\"}", 0));
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            assertTrue(Backend.waitFor(() -> list.findViewById(R.id.ll_voice) != null));
            ImageView unread = list.findViewById(R.id.iv_unread_voice);
            assertEquals(View.VISIBLE, unread.getVisibility());

            list.findViewById(R.id.ll_voice).performClick();
            ImageView icon = list.findViewById(R.id.iv_voice);
            // Playback shows as a running AnimationDrawable on the voice icon, and the unread dot
            // becomes INVISIBLE, not GONE.
            assertTrue(icon.getDrawable() instanceof AnimationDrawable && ((AnimationDrawable) icon.getDrawable()).isRunning());
            assertEquals(View.INVISIBLE, unread.getVisibility());
        }
    }

    @Test
    public void quoteGoesToTheComposerAndWithTheNextMessage() {
        fromPeer("hello ann");
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            assertTrue(Backend.waitFor(() -> find(list, "hello ann") != null));

            // "引用" quotes the message into the composer, prefixed with the sender's nickname and a
            // full-width colon.
            menu(find(list, "hello ann"), "引用");
            TextView quote = chat.get().findViewById(R.id.tv_quote);
            assertEquals(View.VISIBLE, quote.getVisibility());
            assertEquals("bob：hello ann", quote.getText().toString());

            ((EditText) chat.get().findViewById(R.id.et_content)).setText("me too");
            chat.get().findViewById(R.id.btn_send).performClick();
            // The sent message's row shows both its own text and the quoted line.
            assertTrue(texts(list), Backend.waitFor(() -> find(list, "me too") != null && find(list, "bob：hello ann") != null));
            // The quote bar is hidden once the message carrying it has been sent.
            assertEquals(View.GONE, quote.getVisibility());
        }
    }

    @Test
    public void pictureOpensLargeAndSaves() throws Exception {
        String url = pictureFromPeer("cat.png");
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            assertTrue(Backend.waitFor(() -> list.findViewById(R.id.iv_receive_Picture) != null));
            View picture = list.findViewById(R.id.iv_receive_Picture);

            picture.performClick();
            Intent large = shadowOf(app).getNextStartedActivity();
            assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), large.getComponent().getClassName());
            // The "photos" extra is a serializable list, cast without a check; its first entry
            // must carry the address the server gave the picture.
            assertEquals(url, ((List<PhotoPreviewEntity>) large.getSerializableExtra("photos")).get(0).src);

            // "保存" saves the picture; success is seen only through the "保存成功" toast.
            menu(picture, "保存");
            assertTrue(Backend.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        }
    }

    @Test
    public void bigFacePictureIsAddedToTheEmojiCollectionOnce() {
        pictureFromPeer("bigface_smile.gif");
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            assertTrue(Backend.waitFor(() -> list.findViewById(R.id.iv_receive_Picture) != null));
            View picture = list.findViewById(R.id.iv_receive_Picture);

            // The menu for this picture comes with the server's answer, so it is awaited. "添加到表情"
            // adds the picture to the emoji collection, and "收藏成功" confirms it.
            find(waitForMenu(picture).getContentView(), "添加到表情").performClick();
            assertTrue(Backend.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

            PopupWindow again = waitForMenu(picture);
            // Once the picture is collected, the menu still offers saving but no longer offers
            // adding it again.
            assertTrue(find(again.getContentView(), "保存") != null && find(again.getContentView(), "添加到表情") == null);
        }
    }

    @Test
    public void redPacketAndSharedPostRowsOpenTheirScreens() {
        // A packet with id 12 that the server does not hold; only the row and the extra it passes
        // are checked.
        fromPeer(1, "[红包]", ",\"red_packet\":{\"red_packet_id\":12,\"red_packet_msg\":\"lucky money\"}");
        String thread = app.getString(R.string.app_name_pinyin) + "://thread?tid=5";
        // shareDirect is a thread deep link with tid=5; tapping the card's title follows it to
        // SystemPostActivity.
        fromPeer(1, "[分享]", ",\"shareInfo\":{\"shareType\":1,\"shareTitle\":\"Trail day\",\"shareDirect\":\"" + thread + "\"}");
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            assertTrue(texts(list), Backend.waitFor(() -> find(list, "lucky money") != null && find(list, "Trail day") != null));

            // a tap on what the row shows: the packet's text, the card's title
            clickable(find(list, "lucky money")).performClick();
            Intent packet = shadowOf(app).getNextStartedActivity();
            assertEquals(RedPacketDetailsActivity.class.getName(), packet.getComponent().getClassName());
            // The packet id travels in the "pid" int extra; the 0 default would reveal a missing
            // extra.
            assertEquals(12, packet.getIntExtra("pid", 0));

            clickable(find(list, "Trail day")).performClick();
            Intent post = shadowOf(app).getNextStartedActivity();
            assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        }
    }

    @Test
    public void redPacketRowOpensTheDetailOfThePacket() {
        // A packet from bob of 5.00 split in 2, opened by ann for 3.20 and by carl for 1.80, so
        // the detail has a header and two claim rows.
        int bob = backend.server.putUser("bob", "13800000002", "secret2");
        int packet = backend.server.putRedPacket(bob, "5.00", 2, "lucky money");
        backend.server.openRedPacket(packet, UserManager.getInstance().getUid(), "3.20");
        backend.server.openRedPacket(packet, backend.server.putUser("carl", "13800000003", "secret3"), "1.80");
        fromPeer(1, "[红包]", ",\"red_packet\":{\"red_packet_id\":" + packet + ",\"red_packet_msg\":\"lucky money\"}");
        try (ActivityController<ChatActivity> chat = openChat()) {
            View list = chat.get().findViewById(R.id.rv_chat);
            assertTrue(texts(list), Backend.waitFor(() -> find(list, "lucky money") != null));
            clickable(find(list, "lucky money")).performClick();
        }
        // The chat is closed first; the detail is built from the intent the row tap left on the
        // application's shadow.
        RedPacketDetailsActivity detail = backend.open(Robolectric.buildActivity(RedPacketDetailsActivity.class, shadowOf(app).getNextStartedActivity()));
        View rows = detail.getWindow().getDecorView();
        // The expected text is the header (sender, amount, message) followed by carl's row; ann's
        // row is checked on its own below. Names and amounts are separated by two spaces.
        assertTrue(texts(rows), Backend.waitFor(() -> texts(rows).contains("bob  5.00元\nlucky money\ncarl  1.80元\n")));
        assertTrue(texts(rows).contains("ann  3.20元\n"));
    }

    @Test
    public void redPacketDetailRefusesAnUnknownPacketAndASignedOutCaller() {
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        // No packet 99 exists on the server, so the detail shows "红包不存在".
        ActivityNavigator.openRedPacketDetail(from, 99);
        RedPacketDetailsActivity detail = backend.open(Robolectric.buildActivity(RedPacketDetailsActivity.class, shadowOf(from).getNextStartedActivity()));
        assertTrue(Backend.waitFor(() -> find(detail.getWindow().getDecorView(), "红包不存在") != null));

        // This packet exists on the server, so after signing out the refusal that shows is "请先登录"
        // and not the unknown-packet one.
        int packet = backend.server.putRedPacket(backend.server.putUser("bob", "13800000002", "secret2"), UserManager.getInstance().getUid(), "5.00", "lucky money");
        LoginManager.logout(null);
        ActivityNavigator.openRedPacketDetail(from, packet);
        RedPacketDetailsActivity signedOut = backend.open(Robolectric.buildActivity(RedPacketDetailsActivity.class, shadowOf(from).getNextStartedActivity()));
        assertTrue(Backend.waitFor(() -> find(signedOut.getWindow().getDecorView(), "请先登录") != null));
    }

    @Test
    public void picturesPageFromTheTappedOneAndEachSaves() {
        pictureFromPeer("cat.png");
        pictureFromPeer("dog.png");
        try (ActivityController<ChatActivity> chat = openChat()) {
            List<View> pictures = new ArrayList<>();
            // The list is rebuilt on every poll, so the count reflects the current rows and not
            // views collected on earlier attempts.
            assertTrue(Backend.waitFor(() -> {
                pictures.clear();
                collect(chat.get().findViewById(R.id.rv_chat), R.id.iv_receive_Picture, pictures);
                return pictures.size() == 2;
            }));
            // Index 1 is the second picture in tree order; the viewer must open on that page among
            // both pictures.
            pictures.get(1).performClick();
        }
        PhotoSeeAndSaveChatActivity viewer = backend.open(Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, shadowOf(app).getNextStartedActivity()));
        ViewPager pager = (ViewPager) Views.find(viewer.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // a long press on the picture, once it is loaded, offers to save it
        View picture = pager.getChildAt(0).findViewById(R.id.image);
        // Each poll simulates a long press: DOWN, then one second of main-looper time so the
        // long-press timeout can fire, then UP. The press is repeated until the picture has loaded
        // and the save dialog is showing.
        assertTrue(Backend.waitFor(() -> {
            long now = SystemClock.uptimeMillis();
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        // String.valueOf turns a missing toast into "null", so the startsWith check fails instead
        // of throwing.
        assertTrue(Backend.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到")));
    }

    /**
     * Adds every view with the id, the root included, in depth-first order.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void videoRowPlaysTheVideo() throws Exception {
        // The fake server serves these bytes at the returned address.
        String url = backend.server.putFile("clip.mp4", "frames".getBytes());
        // as the chat's video row starts it
        Intent intent = new Intent(app, VideoPlayActivity.class).putExtra("video_path", url).putExtra("show_long_click_dialog", false)
                .putExtra("cover_url", "").putExtra("width", 100).putExtra("height", 100).putExtra("no_loop", false);
        VideoPlayActivity player = backend.open(Robolectric.buildActivity(VideoPlayActivity.class, intent));
        AliyunRenderView view = player.findViewById(R.id.videoview_display);
        assertTrue(Backend.waitFor(() -> view.getPlayerState() == IPlayer.started));
        // The player's data source is a local file holding the uploaded bytes, so the clip was
        // fetched from the server before it played.
        assertEquals("frames", new String(Files.readAllBytes(new File(view.getDataSource().getUri()).toPath())));
        assertEquals(View.GONE, player.findViewById(R.id.btn_delete).getVisibility());
    }

    @Test
    public void serviceAccountPageShowsTheAccount() {
        // putServiceAccount takes a name and a description; the page shows them on consecutive
        // lines.
        int service = backend.server.putServiceAccount("小秘书", "有问题找我");
        // as the avatar of the account's messages starts it
        Intent intent = new Intent(app, ServiceDetailActivity.class).putExtra("service_id", service);
        ServiceDetailActivity page = backend.open(Robolectric.buildActivity(ServiceDetailActivity.class, intent));
        assertTrue(Backend.waitFor(() -> texts(page.getWindow().getDecorView()).contains("小秘书\n有问题找我\n")));
    }
}
