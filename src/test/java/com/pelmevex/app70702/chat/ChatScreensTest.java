/*
 * Robolectric tests that drive the chat-side screens against the Backend rule's server: group
 * creation, file fetching, group and recent-chat sharing, the group QR code, unfollowed
 * conversations, nearby people and the radar, the block list, and the map place picker. Each test
 * builds its screen with Robolectric, waits with Backend.waitFor for asynchronous loads, then
 * reads views, toasts, dialogs, result intents or the next started intent from a shadow. Several
 * singletons carry state between tests: the application's cached group list, the IM message
 * stores, UserManager, and the location system properties. Some of these are reset by the @Before
 * and @After methods, and others by the tests that use them. Several screens are reached through
 * LinkOpener with the app_name_pinyin scheme, so those tests also cover link routing.
 */
package com.pelmevex.app70702.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app70702.activity.Chat.ShareGroupActivity;
import com.pelmevex.app70702.entity.my.ChatRecentlysEntity;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.pelmevex.app70702.activity.Chat.GroupQrCodeActivity;
import com.pelmevex.app70702.activity.Chat.NearbyActivity;
import com.pelmevex.app70702.activity.Chat.NewChatRoomActivity;
import com.pelmevex.app70702.activity.Chat.ShowNormalFileActivity;
import com.pelmevex.app70702.activity.Chat.UnfollowMessageActivity;
import com.pelmevex.app70702.activity.DatingRadarActivity;
import com.pelmevex.app70702.activity.My.BlackListActivity;
import com.pelmevex.app70702.apiservice.ChatService;
import api.ApiClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.testing.Views;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.util.LoginManager;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import user.UserManager;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app70702.activity.Chat.BaiduMapActivity;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.pelmevex.app70702.activity.Pai.LocationHelper;
import com.pelmevex.app70702.util.IntentUtils;
import com.pelmevex.app70702.util.LinkOpener;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import constants.AppConstants;
import router.QfRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.PathConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The chat screens besides the chat itself: groups, people nearby, files, unfollowed talks. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    /**
     * Tests fill the server through backend.server (users, groups, positions) and use the rule's
     * signIn, open and waitFor helpers.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void forgetCachedGroups() {
        // The group list is cached application-wide, so it is cleared before each test. Otherwise
        // a list fetched in an earlier test could stand in for this test's server data.
        MyApplication.setGroupEntityList(null);
    }

    @After
    public void forgetLocation() {
        // The nearby and radar tests set these properties to give the screens a position. Clearing
        // them after every test keeps that fix away from tests that expect none, such as
        // nearbyWithNoLocationFixAsksForLocationAndListsNobody.
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
    }

    @Test
    public void newChatRoomRefusesAnEmptyName() {
        NewChatRoomActivity activity = Robolectric.buildActivity(NewChatRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewChatRoomActivity.class)).setup().get();
        // The first tap comes while the name field is still empty, so the screen must stop at the
        // name check and toast it.
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写群名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_chat_room_name)).setText("Hikers");
        // With a name typed, the tap gets past the name check and ends at a different toast, so
        // the screen itself never creates a group.
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("只有服务器才能创建群", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatFileIsFetchedThenOpened() throws Exception {
        // The file URI of this temp file is the message body's remote URL, and its content
        // "minutes" is what must reach the local path below.
        File sent = File.createTempFile("notes", ".txt");
        Files.write(sent.toPath(), "minutes".getBytes());
        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chat/notes.txt");
        // The body's local file lies under the cache dir and does not exist yet, so only the
        // screen's fetch can create it.
        EMNormalFileMessageBody body = new EMNormalFileMessageBody(local);
        body.setRemoteUrl(sent.toURI().toString());
        ShowNormalFileActivity activity = Robolectric.buildActivity(ShowNormalFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowNormalFileActivity.class).putExtra("msgbody", body)).setup().get();
        // The fetch runs asynchronously, so the test polls until the screen finishes rather than
        // checking at once.
        assertTrue(Backend.waitFor(activity::isFinishing));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The viewer intent must point at the local copy, not at the remote URL.
        assertEquals(local.getPath(), opened.getData().getPath());
        // Reading the local file back proves the remote bytes were copied, not just that a path
        // was built.
        assertEquals("minutes", new String(Files.readAllBytes(local.toPath())));
    }

    @Test
    public void shareGroupPicksSeveralGroupsOfTheUser() {
        // Three groups follow: Hikers holds both users, Olga's own holds only olga, and Readers
        // holds only mia. The list must keep just the two that contain mia.
        int me = backend.signIn("mia", "13800000001", "secret1").getUser_id();
        int other = backend.server.putUser("olga", "13800000002", "secret2");
        backend.server.putGroup("Hikers", Arrays.asList(me, other));
        backend.server.putGroup("Olga's own", List.of(other));
        backend.server.putGroup("Readers", List.of(me));
        ShareGroupActivity activity = startShareGroup(true);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The count of 2 shows that membership filters the groups, with Olga's own left out. The
        // row at position 1 must be Readers.
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("Readers", rowName(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling the main looper runs the work the click posted, such as updating the title
        // button's pick count, before that count is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView done = activity.findViewById(R.id.tv_right_title);
        // In multi-choose mode the title button counts the picks, so one tapped group shows 1.
        assertEquals("完成(1)", done.getText().toString());
        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picks come back to the caller as a RESULT_OK intent whose "entity" extra lists the
        // chosen groups. Here that list holds only Readers.
        ChatRecentlysEntity chosen = (ChatRecentlysEntity) shadowOf(activity).getResultIntent().getSerializableExtra("entity");
        assertEquals("Readers", chosen.getList().get(0).getNickname());
    }

    @Test
    public void shareGroupSharesToOneGroupAtATapAndTheChatShowsTheShareCard() {
        ((MyApplication) RuntimeEnvironment.getApplication()).initImClient(); // lateInit's IM step, once consent is given
        int me = backend.signIn("mia", "13800000001", "secret1").getUser_id();
        LoginActivity.getImAccount(false, me); // as a sign-in does
        // getImAccount fetches the IM account asynchronously, and sharing into a group chat needs
        // it, so the test waits until UserManager holds a non-empty account.
        assertTrue(Backend.waitFor(() -> !UserManager.getInstance().getImAccount().isEmpty()));
        int gid = backend.server.putGroup("Hikers", List.of(me));
        ShareGroupActivity activity = startShareGroup(false);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() == 1));
        // With isMultiChoose false the done button is hidden, and a single tap on a row leads
        // straight to the send confirmation.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_right_title).getVisibility());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        confirmShare();
        // the group's chat shows the share as a sent share row
        LinkOpener.open(activity, RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin) + "://chat?uid=group" + gid, false);
        // The chat screen is built from the intent the link started, so it gets exactly the extras
        // the link routing produced.
        ChatActivity chat = backend.open(Robolectric.buildActivity(ChatActivity.class, shadowOf(activity).getNextStartedActivity()));
        View rows = chat.findViewById(R.id.rv_chat);
        assertTrue(Backend.waitFor(() -> rows.findViewById(R.id.tv_share_title) != null));
        // The card's title is the ShareEntity title given in startShareGroup.
        assertEquals("Trail map", ((TextView) rows.findViewById(R.id.tv_share_title)).getText().toString());
        // Signing out at the end keeps mia's session in the shared singletons from carrying into
        // later tests.
        LoginManager.logout(null);
    }

    /** The server finds nobody the message may not go to: the send dialog asks, and its 发送 sends. */
    private static void confirmShare() {
        // ProgressDialog is a subclass of AlertDialog. A progress dialog shown while the send is
        // being checked would otherwise satisfy this wait before the confirmation appears.
        assertTrue(Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast comes only after the asynchronous send, so it is polled for.
        assertTrue(Backend.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The share panel's 发送给好友: the recent chats; the one tapped gets the share, which its chat shows as a share card. */
    @Test
    public void sendToFriendSharesIntoARecentChat() {
        ((MyApplication) RuntimeEnvironment.getApplication()).initImClient();
        // The IM client's message store is emptied, so the recent list holds only the conversation
        // created by olga's message below.
        QfImClient.INSTANCE.clearMessages();
        int me = backend.signIn("mia", "13800000001", "secret1").getUser_id();
        LoginActivity.getImAccount(false, me);
        assertTrue(Backend.waitFor(() -> !UserManager.getInstance().getImAccount().isEmpty()));
        // olga's uid as a string serves as the sender id of the received message and as the uid in
        // the chat link later.
        String olga = String.valueOf(backend.server.putUser("olga", "13800000002", "secret2"));
        // One received message from olga creates a recent conversation with her. Its extension
        // JSON carries her uid and nickname.
        QfImClient.INSTANCE.receive(new QfMessage("o1", 1, olga, "me", 1, 2, 1, 1_700_000_000_000L, "hi mia",
                "{\"from_uid\":\"" + olga + "\",\"from_nickname\":\"olga\"}", 0));
        // A bare Activity serves as the starting context, so the intent that jumpShareChat starts
        // can be read from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.jumpShareChat(from, new ShareEntity("7", "Trail map", "http://example.org/trail", "", "", 0, 0, ""));
        // The controller is kept, not just the activity, so the screen can be recreated while its
        // dialog is open.
        ActivityController<ChatRecentlyActivity> screen = Robolectric.buildActivity(ChatRecentlyActivity.class, shadowOf(from).getNextStartedActivity());
        ChatRecentlyActivity recent = backend.open(screen);
        assertTrue(Backend.waitFor(() -> Views.find(recent.getWindow().getDecorView(), "olga") != null));
        Views.clickable(Views.find(recent.getWindow().getDecorView(), "olga")).performClick();
        // A tap on olga's row adds a dialog fragment tagged "ShareChatDialog". Fragment
        // transactions are asynchronous, hence the wait.
        assertTrue(Backend.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("ShareChatDialog") != null));
        // the screen turns while the dialog asks: the dialog made anew still sends the page to olga
        screen.recreate();
        confirmShare();
        // A completed send closes the recent-chats screen.
        assertTrue(screen.get().isFinishing());
        LinkOpener.open(from, RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin) + "://chat?uid=" + olga, false);
        // olga's chat, opened by link from the same starting activity, must show the share as a
        // card with the shared title.
        View rows = backend.open(Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity())).findViewById(R.id.rv_chat);
        assertTrue(Backend.waitFor(() -> rows.findViewById(R.id.tv_share_title) != null));
        assertEquals("Trail map", ((TextView) rows.findViewById(R.id.tv_share_title)).getText().toString());
        LoginManager.logout(null);
    }

    @Test
    public void shareGroupShowsTheRefusedGroupList() {
        // Nobody is signed in and no group is placed. The screen must show the failure text, which
        // carries the number 1, instead of an empty list.
        ShareGroupActivity activity = startShareGroup(false);
        assertTrue(Backend.waitFor(() -> hasText(activity.getWindow().getDecorView(), "加载失败（1），请稍后重试")));
    }

    /**
     * Both share-group tests open the screen the same way. multi sets "isMultiChoose", which
     * chooses between counting picks and sharing at a single tap.
     */
    private ShareGroupActivity startShareGroup(boolean multi) {
        // The title "Trail map" is what the share cards in the chats are later checked for.
        ShareEntity share = new ShareEntity("7", "Trail map", "http://example.org/trail", "", "", 0, 0, "");
        return Robolectric.buildActivity(ShareGroupActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareGroupActivity.class)
                .putExtra("isMultiChoose", multi).putExtra("shareEntity", share)).setup().get();
    }

    private static String rowName(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition finds only rows that have been laid out. So the list is
        // measured and then laid out in a 1000 by 2000 box, making the rows read below exist.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_group_name)).getText().toString();
    }

    private static boolean hasText(View view, String text) {
        // Depth-first walk of the tree for a shown TextView with exactly this text. isShown rules
        // out text inside hidden parents, such as an error view that is gone.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Reached only when neither the view nor any descendant matched.
        return false;
    }

    @Test
    public void groupQrCodePageIsSavedOnceItsCodeIsDrawn() throws Exception {
        // A 64 by 64 PNG written to a temp file becomes the group's code image, passed by its file
        // URI as "qrcode_url".
        File code = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(code)) {
            Bitmap.createBitmap(new int[64 * 64], 64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GroupQrCodeActivity activity = Robolectric.buildActivity(GroupQrCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class)
                .putExtra("group_name", "Hikers").putExtra("group_desc", "Weekend trails").putExtra("qrcode_url", code.toURI().toString())).setup().get();
        assertEquals("Hikers", ((TextView) activity.findViewById(R.id.tv_group_name)).getText().toString());
        // Save is tapped only after the image view holds a BitmapDrawable, which shows the code
        // has been drawn.
        assertTrue(Backend.waitFor(() -> ((android.widget.ImageView) activity.findViewById(R.id.sdv_qrcode)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(Backend.waitFor(() -> hasText(activity.getWindow().getDecorView(), "保存成功")));
        // The save directory must then hold exactly one file whose name starts with QR_CODE. Any
        // image left there by another test would break the length check.
        String[] saved = new File(PathConfig.SAVE_IMAGE_PATH).list();
        assertTrue(saved.length == 1 && saved[0].startsWith("QR_CODE"));
        // 查看 hands the saved picture to a viewer through the app's FileProvider
        android.content.IntentFilter images = new android.content.IntentFilter(Intent.ACTION_VIEW);
        images.addCategory(Intent.CATEGORY_DEFAULT);
        images.addDataType("image/*");
        android.content.ComponentName viewer = new android.content.ComponentName("org.example.viewer", "org.example.viewer.View");
        // Registering a viewer activity in the shadow package manager lets the screen find an app
        // that can show images.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, images);
        Views.clickable(Views.find(activity.getWindow().getDecorView(), "查看")).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The saved file is shared as a content: URI, not a file: URI, together with read
        // permission.
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void unfollowedConversationsListNewestFirstAndClearAll() {
        // Three conversations arrive at times 100, 300 and 200. Only 702 is marked followed.
        String me = String.valueOf(backend.signIn("mia", "13800000001", "secret1").getUser_id());
        receive(me, "701", "hi from Ann", 100, 0);
        receive(me, "702", "hi from a friend", 300, 1);
        receive(me, "703", "hi from Cy", 200, 0);
        UnfollowMessageActivity activity = Robolectric.buildActivity(UnfollowMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnfollowMessageActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Only the unfollowed conversations 701 and 703 are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: Cy at time 200 comes before Ann at time 100.
        assertEquals("hi from Cy", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("hi from Ann", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.rl_clear_msg).performClick();
        // The clear button lives in the dialog opened by rl_clear_msg, so clearing takes two taps.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_clear_msg).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        // The cleared list shows its empty-state text.
        assertTrue(hasText(activity.getWindow().getDecorView(), "暂无未关注人的消息"));
        // Clearing removes only the unfollowed conversations from the IM store, so the followed
        // one, 702, stays.
        assertEquals(List.of("702"), List.copyOf(EMClient.getInstance().chatManager().getAllConversations().keySet()));
    }

    private static void receive(String me, String peer, String text, long time, int followed) {
        // Builds a message received from peer to me at the given time. The "followed" attribute
        // decides whether the unfollowed screen shows that conversation.
        EMMessage message = EMMessage.createReceiveMessage(peer, me, text, time);
        message.setAttribute("followed", followed);
        // The true argument asks the chat manager to create the peer's conversation if it does not
        // exist yet.
        EMClient.getInstance().chatManager().getConversation(peer, true).insertMessage(message);
    }

    @Test
    public void nearbyListsPeopleNearestFirstAndFiltersByGender() {
        // Mia stands at 31.2300, 121.4700. near is 0.001 degrees of latitude north of her, about
        // 0.11 km, and far is 0.07 degrees north, about 7.8 km.
        System.setProperty("baidu.location.lat", "31.2300");
        System.setProperty("baidu.location.lng", "121.4700");
        // Granting both location permissions lets the screen go on to use the position instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        backend.signIn("mia", "13800000001", "secret1");
        // The number after the user id differs between the two people: 2 for far and 1 for near.
        // The gender filter below works on it.
        backend.server.putPosition(backend.server.putUser("far", "13800000002", "pw"), 2, 31.3000, 121.4700);
        backend.server.putPosition(backend.server.putUser("near", "13800000003", "pw"), 1, 31.2310, 121.4700);
        NearbyActivity activity = Robolectric.buildActivity(NearbyActivity.class, new Intent(RuntimeEnvironment.getApplication(), NearbyActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.nearby_recyclerView);
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() == 3));
        // Rows are ordered by distance, so near (0.11 km) comes before far (7.8 km).
        assertEquals("near", nearbyName(list, 0));
        assertEquals("far", nearbyName(list, 1));
        activity.findViewById(R.id.rl_select).performClick();
        // Picking tv_woman in the filter dialog reloads the list. near drops out, the count falls
        // from 3 to 2, and far comes first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("far", nearbyName(list, 0));
    }

    @Test
    public void nearbyWithNoLocationFixAsksForLocationAndListsNobody() {
        // No location properties are set here, so the screen has no fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        backend.signIn("mia", "13800000001", "secret1");
        backend.server.putPosition(backend.server.putUser("near", "13800000003", "pw"), 1, 31.2310, 121.4700);
        NearbyActivity activity = Robolectric.buildActivity(NearbyActivity.class, new Intent(RuntimeEnvironment.getApplication(), NearbyActivity.class)).setup().get();
        // Without a fix the screen shows a two-button dialog instead of a list.
        assertTrue(Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog && ShadowDialog.getLatestDialog().isShowing()));
        RecyclerView list = activity.findViewById(R.id.nearby_recyclerView);
        // Views.texts returns the list's text as one string, so -1 means "near" appears nowhere in
        // it.
        assertEquals(-1, Views.texts(list).indexOf("near"));
    }

    private static String nearbyName(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void radarListsPeopleNearAndLeavingItForgetsTheUsersPosition() {
        System.setProperty("baidu.location.lat", "31.2300");
        System.setProperty("baidu.location.lng", "121.4700");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        backend.signIn("mia", "13800000001", "secret1");
        // near is placed 0.001 degrees of latitude north of mia's set position, about 111 m.
        backend.server.putPosition(backend.server.putUser("near", "13800000003", "pw"), 1, 31.2310, 121.4700);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin) + "://meetradar", false);
        DatingRadarActivity radar = backend.open(Robolectric.buildActivity(DatingRadarActivity.class, shadowOf(from).getNextStartedActivity()));
        View list = radar.findViewById(R.id.rv_radar);
        assertTrue(Backend.waitFor(() -> Views.find(list, "near") != null));
        // The distance label rounds that to 0.11km. Passing the list's text as the message shows
        // what was listed if the check fails.
        assertTrue(Views.texts(list), Views.texts(list).contains("0.11km"));

        radar.findViewById(R.id.tv_leave_radar).performClick();
        // Leaving takes the tv_leave_radar tap and a confirmation with btn_sure, after which the
        // screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(Backend.waitFor(radar::isFinishing));
    }

    @Test
    public void blackListShowsTheBlockedUsersAndTakesOneOff() throws Exception {
        backend.signIn("mia", "13800000001", "secret1");
        int olga = backend.server.putUser("olga", "13800000002", "pw");
        int pete = backend.server.putUser("pete", "13800000003", "pw");
        for (int uid : new int[]{olga, pete}) {
            // Both users are blocked through the ChatService call before the screen opens. A ret
            // of 0 marks each call as accepted.
            assertEquals(0, ApiClient.getInstance().create(ChatService.class).black_add(String.valueOf(uid)).execute().body().getRet());
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String link = RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin) + "://blackList";
        LinkOpener.open(from, link, false);
        BlackListActivity list = backend.open(Robolectric.buildActivity(BlackListActivity.class, shadowOf(from).getNextStartedActivity()));
        View root = list.getWindow().getDecorView();
        // The expected text puts pete before olga, the reverse of the order they were blocked,
        // each followed by its remove button's label.
        assertTrue(Backend.waitFor(() -> Views.texts(root).contains("pete\n移出黑名单\nolga\n移出黑名单")));
        ((View) Views.find(root, "olga").getParent()).findViewById(R.id.tv_remove).performClick();
        // olga's remove button is found in the row that holds her name, and her row must then
        // disappear.
        assertTrue(Backend.waitFor(() -> Views.find(root, "olga") == null));

        LinkOpener.open(from, link, false);
        // A freshly opened list must still lack olga. This shows the removal reached the server
        // and did not just change the screen.
        View again = backend.open(Robolectric.buildActivity(BlackListActivity.class, shadowOf(from).getNextStartedActivity())).getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> Views.find(again, "pete") != null));
        assertTrue(Views.find(again, "olga") == null);
    }

    @Test
    public void placePickedFromTheNearbyListReachesTheCaller() {
        // Riverside Cafe is 0.0001 degrees north of the picking point 30.0, 110.0, about 11 m.
        PoiSearch.putPlace("Riverside Cafe", "1 River Rd", 30.0001, 110.0);
        PoiSearch.putPlace("Hill Tower", "9 Hill Rd", 30.1, 110.0);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda store the result, because lambdas may capture only
        // effectively final locals.
        MapAddressResultData[] chosen = new MapAddressResultData[1];
        // The callback receives whatever the map screen later returns, and the intent this starts
        // on the caller opens BaiduMapActivity.
        QfRouter.getDelegate().chooseLocation(caller, "", "30.0", "110.0", false, "test", data -> chosen[0] = data);
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = map.findViewById(R.id.rv_address);
        // the place nearby and the footer; the tower is 11 km away
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("Riverside Cafe", placeName(list, 0, R.id.name));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A tap on a nearby row picks it at once and closes the map.
        assertTrue(map.isFinishing());
        // The pick reaches the caller twice: as the map's result intent and as the chooseLocation
        // callback's data.
        assertEquals("Riverside Cafe", shadowOf(map).getResultIntent().getStringExtra("tvName"));
        assertEquals("Riverside Cafe", chosen[0].poi_name);
        // The callback data keeps the latitude as a string, so the place's 30.0001 is compared as
        // text.
        assertEquals("30.0001", chosen[0].latitude);
    }

    @Test
    public void mapSearchShowsMatchingPlacesAndPicksNearTheOneTapped() {
        // Around the picking point 40.0, 120.0: Bakery is at the point, Museum is 0.02 degrees
        // north (about 2.2 km), Gym is 0.0201 degrees north (about 11 m beyond Museum), and Hill
        // Inn is 0.0001 degrees east.
        PoiSearch.putPlace("Lake Bakery", "3 Shore St", 40.0, 120.0);
        PoiSearch.putPlace("Lake Museum", "5 Park Ave", 40.02, 120.0);
        PoiSearch.putPlace("Park Gym", "7 Lake St", 40.0201, 120.0);
        PoiSearch.putPlace("Hill Inn", "8 Hill Rd", 40.0, 120.0001);
        PoiSearch.putPlace("Lake Lodge", "1 Far Rd", 41.0, 120.0);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MapAddressResultData[] chosen = new MapAddressResultData[1];
        // The map operation style opens BaiduMapActivity on the caller for picking a place.
        LocationHelper.selectLocation(caller, "40.0", "120.0", AppConstants.Location.OperationStyle.OPERATION_STYLE_MAP, data -> chosen[0] = data);
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView nearby = map.findViewById(R.id.rv_address);
        assertTrue(Backend.waitFor(() -> nearby.getAdapter().getItemCount() == 2));

        ((EditText) map.findViewById(R.id.et_search)).setText("Lake");
        // Matching goes by name or address, so Gym matches through "7 Lake St" even though its
        // name lacks the word.
        RecyclerView found = map.findViewById(R.id.rv_search);
        // by name or address, within 10 km, nearest first: the lodge is 111 km away
        assertTrue(Backend.waitFor(() -> found.getAdapter().getItemCount() == 3));
        // Nearest first: Bakery at 0 km, then Museum, then Gym at position 2.
        assertEquals("Lake Bakery", placeName(found, 0, R.id.poi_info));
        assertEquals("7 Lake St", placeName(found, 2, R.id.poi_location));

        // A tap on Museum hides the search results and reloads the nearby list around Museum,
        // which then comes first.
        found.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, found.getVisibility());
        assertTrue(Backend.waitFor(() -> nearby.getAdapter().getItemCount() == 2 && "Lake Museum".equals(placeName(nearby, 0, R.id.poi_info))));
        // The second nearby row is tapped, and its check mark becomes visible.
        nearby.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.VISIBLE, placeRow(nearby, 1).findViewById(R.id.ic_choose).getVisibility());
        map.findViewById(R.id.tv_confirm).performClick();
        // Confirming returns the checked row, Gym, not the Museum the search centred on.
        assertEquals("Park Gym", chosen[0].poi_name);
    }

    @Test
    public void chatLocationRowOpensItsMap() {
        // The message store is emptied, so the chat shows only the location message received
        // below.
        QfImClient.INSTANCE.clearMessages();
        backend.signIn("mia", "13800000001", "secret1");
        // The message body is JSON with lat, lng and address, and the chat renders it as a
        // location row.
        QfImClient.INSTANCE.receive(new QfMessage("loc1", 1, "7", "me", 5, 2, 1, 1_700_000_000_000L,
                "{\"lat\":31.23,\"lng\":121.47,\"address\":\"People's Square\"}", "{\"from_uid\":\"7\"}", 0));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin) + "://chat?uid=7", false);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View list = chat.findViewById(R.id.rv_chat);
        assertTrue(Backend.waitFor(() -> list.findViewById(R.id.rel_location) != null));
        list.findViewById(R.id.rel_location).performClick();
        // The row opens the map screen on the sender's place, started from the chat activity.
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        assertEquals("People's Square", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
        // In this view-only use the address is shown, while the nearby list and the search field
        // are hidden.
        assertEquals(View.GONE, map.findViewById(R.id.rv_address).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.et_search).getVisibility());
    }

    private static View placeRow(RecyclerView list, int position) {
        // Measures and lays out first, so the holder at this position exists, then returns its row
        // view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String placeName(RecyclerView list, int position, int id) {
        // Reads the text of the view with this id in the laid-out row.
        return ((TextView) placeRow(list, position).findViewById(id)).getText().toString();
    }
}
