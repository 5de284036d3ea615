/*
 * Drives the group list, joining groups and creating one under Robolectric, against the Backend
 * rule's fake server. Screens are reached through the app's deep links or direct intents. Rows are
 * read from RecyclerViews that row() lays out by hand, and outcomes are checked through toasts,
 * started intents and data read back from the server. The list adapter always holds one more item
 * than there are groups: a footer that shows loading, or a retry text on failure.
 */
package com.pelmevex.app70702.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app70702.activity.Chat.MyGroupActivity;
import com.pelmevex.app70702.activity.Chat.NewGroupActivity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app70702.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.testing.Views;
import com.pelmevex.app70702.util.LinkOpener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import photo.DataManager;
import storage.KeyValueStore;

/** The group list with its join button, and starting a group. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * Each test signs in, or stays signed out, through this rule's fake server.
     */
    @Rule
    public Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void groupListJoinsAGroupAndTheBackendKeepsTheMembership() {
        backend.signIn("mia", "13800000001", "secret1");
        int olga = backend.server.putUser("olga", "13800000002", "secret2");
        // The groups are created with 0 and with 1 in the third argument; the one made with 1 is
        // the one the list shows as full.
        backend.server.putGroup("Hikers", "Weekend trails", 0, List.of(olga));
        backend.server.putGroup("Full house", "", 1, List.of(olga));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://chatgrouplist", false);
        MyGroupActivity activity = Robolectric.buildActivity(MyGroupActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two groups plus the footer make 3 items.
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("Weekend trails", text(row(list, 0), R.id.tv_desc));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_fill).getVisibility());
        // The full group's join button is disabled and its tv_fill mark is visible.
        assertFalse(row(list, 1).findViewById(R.id.imv_join_group).isEnabled());
        row(list, 0).findViewById(R.id.imv_join_group).performClick();
        // A successful join answers with the toast "已加入群聊" followed by the group name.
        assertTrue(Backend.waitFor(() -> "已加入群聊Hikers".equals(ShadowToast.getTextOfLatestToast())));
        // the server holds the membership: a second join is refused
        row(list, 0).findViewById(R.id.imv_join_group).performClick();
        assertTrue(Backend.waitFor(() -> "你已经在群里了".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void newGroupLinkOpensTheFormUntilTheUsersGroupsReachTheLimit() {
        int me = backend.signIn("mia", "13800000001", "secret1").getUser_id();
        // With the limit at 2 and one group already held, the form opens with max 2 and now 1.
        backend.server.putGroupLimit(2);
        backend.server.putGroup("Hikers", List.of(me));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://newgroup", false);
        // A one-element array lets the polling lambda keep the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] form = new Intent[1];
        assertTrue(Backend.waitFor(() -> (form[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(NewGroupActivity.class.getName(), form[0].getComponent().getClassName());
        assertEquals(2, form[0].getIntExtra("max", 0));
        assertEquals(1, form[0].getIntExtra("now", 0));
        // a second group reaches the limit: the server refuses and no form opens
        backend.server.putGroup("Readers", List.of(me));
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://newgroup", false);
        // Waits for the latest dialog to close, which shows the server's refusal has been handled
        // before checking that no form started.
        assertTrue(Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void newGroupFormRefusesAnEmptyNameAndCreatesTheGroupThatTheListShows() throws Exception {
        backend.signIn("mia", "13800000001", "secret1");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://newgroup", false);
        Intent[] form = new Intent[1];
        assertTrue(Backend.waitFor(() -> (form[0] = shadowOf(from).getNextStartedActivity()) != null));
        NewGroupActivity activity = backend.open(Robolectric.buildActivity(NewGroupActivity.class, form[0]));
        // Creating with an empty name is refused on the spot with the toast "请填写群名称".
        activity.findViewById(R.id.btn_create).performClick();
        assertTrue(Backend.waitFor(() -> "请填写群名称".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) activity.findViewById(R.id.et_group_name)).setText("Hikers");
        ((EditText) activity.findViewById(R.id.et_group_desc)).setText("Weekend trails");
        // the cover: a picture picked in the album, uploaded, and sent as the group's cover
        KeyValueStore.getInstance().putString("tempGroupAvatar", "");
        // The permission is granted beforehand so the cover button goes straight to the album.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.btn_group_cover).performClick();
        Activity album = backend.open(Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(activity).getNextStartedActivity()));
        // Views.picked gives a FileEntity for cover.jpg in the cache directory; adding it to
        // DataManager's selected files stands for choosing it in the album.
        FileEntity picked = Views.picked(app.getCacheDir(), "cover.jpg");
        DataManager.getInstance().selectedFiles.add(picked);
        album.findViewById(R.id.btn_commit).performClick();
        assertTrue(Backend.waitFor(() -> !KeyValueStore.getInstance().getString("tempGroupAvatar", "").isEmpty()));
        // The stored address must serve non-empty bytes, which proves the picture reached the
        // server.
        try (InputStream in = new URL(KeyValueStore.getInstance().getString("tempGroupAvatar", "")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        activity.findViewById(R.id.btn_create).performClick();
        // The form finishes only after the server has created the group.
        assertTrue(Backend.waitFor(activity::isFinishing));

        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://chatgrouplist", false);
        MyGroupActivity groups = backend.open(Robolectric.buildActivity(MyGroupActivity.class, shadowOf(from).getNextStartedActivity()));
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        // The new group plus the footer make 2 items.
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("Weekend trails", text(row(list, 0), R.id.tv_desc));
    }

    @Test
    public void groupRowOpensItsJoinPageWhichJoinsWithAReason() {
        backend.signIn("mia", "13800000001", "secret1");
        int olga = backend.server.putUser("olga", "13800000002", "secret2");
        backend.server.putGroup("Hikers", "Weekend trails", 0, List.of(olga));
        // The list is opened with a plain intent here, not through the deep link.
        MyGroupActivity groups = backend.open(Robolectric.buildActivity(MyGroupActivity.class, new Intent(app, MyGroupActivity.class)));
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() == 2));
        row(list, 0).performClick();
        JoinGroupConfirmActivity page = backend.open(Robolectric.buildActivity(JoinGroupConfirmActivity.class, shadowOf(groups).getNextStartedActivity()));
        assertTrue(Backend.waitFor(() -> "Hikers".equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString())));
        assertEquals("Weekend trails", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());
        // Only olga is a member, so the page shows "1人".
        assertEquals("1人", ((TextView) page.findViewById(R.id.tv_member_num)).getText().toString());
        ((EditText) page.findViewById(R.id.et_reason)).setText("I hike too");
        page.findViewById(R.id.btn_join).performClick();
        assertTrue(Backend.waitFor(() -> "已加入群聊Hikers".equals(ShadowToast.getTextOfLatestToast())));
        // The second join is refused by the server with "你已经在群里了".
        page.findViewById(R.id.btn_join).performClick();
        assertTrue(Backend.waitFor(() -> "你已经在群里了".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void groupListRefusedShowsTheRetryFooter() {
        // No one is signed in, so the list request fails and row 0 is the footer, showing the
        // retry text with its progress view GONE.
        MyGroupActivity activity = Robolectric.buildActivity(MyGroupActivity.class, new Intent(app, MyGroupActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(Backend.waitFor(() -> row(list, 0).findViewById(R.id.tv_footer_again).getVisibility() == View.VISIBLE));
        assertEquals("加载失败，点击重试", text(row(list, 0), R.id.tv_footer_again));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.pro_footer).getVisibility());
    }

    /**
     * Robolectric runs no layout pass on its own, so the list is measured and laid out into
     * 1000×2000 here. Without that, findViewHolderForAdapterPosition finds no holder. Calling this
     * on every access means each read sees the adapter's current rows; a position that is not laid
     * out yields null and a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
