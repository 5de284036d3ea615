package com.pelmevex.app70702.feed;

import static com.pelmevex.app70702.testing.Views.clickable;
import static com.pelmevex.app70702.testing.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.fragment.channel.ChannelFragment;
import com.pelmevex.app70702.fragment.home.HomeForumFragment;
import com.pelmevex.app70702.fragment.home.HomeForumHotFragment;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.wedgit.MainTabFragmentConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The channel pages of the main screen: the channel's tabs, its feed of thread and pai rows, its forum tabs, paging, a failed load. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Rule
    public Backend backend = new Backend();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend.server.putForum(1, "本地论坛");
        int lily = backend.server.putUser("Lily", "13800000001", "pw");
        for (int i = 1; i <= 12; i++) {
            backend.server.putThread(1, "Thread " + i, "Text " + i, lily);
        }
    }

    @Test
    public void channelTabShowsItsTabsAndThreadsPagesOnAndOpensAThread() {
        // the main screen's "dynamic" module is the channel of cid 0
        backend.server.putChannel("0", "动态", "推荐", "本地");
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            View screen = openDynamicTab(main);
            assertTrue(Backend.waitFor(() -> find(screen, "Thread 12") != null));
            assertNotNull(find(screen, "推荐"));
            assertNotNull(find(screen, "本地"));

            // ten rows a page: the oldest threads come with the next page, on scrolling down
            RecyclerView list = (RecyclerView) find(screen, RecyclerView.class);
            assertTrue(Backend.waitFor(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return find(screen, "Thread 1") != null;
            }));

            clickable(find(screen, "Thread 1")).performClick();
            Intent thread = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
            assertEquals("1", thread.getStringExtra("tid"));
        }
    }

    @Test
    public void channelTabShowsAPaiRow() {
        int tom = backend.server.putUser("Tom", "13800000002", "pw");
        backend.server.putPai("Pai text", tom);
        backend.server.putChannel("0", "动态", "推荐");
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            View screen = openDynamicTab(main);
            assertTrue(Backend.waitFor(() -> find(screen, "Pai text") != null));
            assertNotNull(find(screen, "Tom"));
        }
    }

    @Test
    public void forumTabsListTheBoardsThreadsNewestAndHottestFirst() {
        backend.server.putChannel("0", "动态");
        backend.server.putForumTab("0", "最新", 1, 1);
        backend.server.putForumTab("0", "热门", 2, 1);
        backend.server.putReply(3, "Reply a");
        backend.server.putReply(3, "Reply b");
        backend.server.putReply(5, "Reply c");
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            View screen = openDynamicTab(main);
            assertTrue(Backend.waitFor(() -> column(main, HomeForumFragment.class) != null));
            View newest = column(main, HomeForumFragment.class).getView();
            assertTrue(Backend.waitFor(() -> rowShows(newest, 0, "Thread 12")));
            assertTrue(rowShows(newest, 1, "Thread 11"));
            assertTrue(find(newest, "本地论坛").isShown());

            ((ViewPager) find(screen, ViewPager.class)).setCurrentItem(1);
            assertTrue(Backend.waitFor(() -> column(main, HomeForumHotFragment.class) != null));
            View hottest = column(main, HomeForumHotFragment.class).getView();
            assertTrue(Backend.waitFor(() -> rowShows(hottest, 0, "Thread 3")));
            assertTrue(rowShows(hottest, 1, "Thread 5"));
            assertTrue(rowShows(hottest, 2, "Thread 12"));
        }
    }

    @Test
    public void homePageShowsTheHomeColumnsAndTheirFeed() {
        backend.server.putChannel("home", "首页", "头条", "关注");
        try (ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            // the main tab config's "dynamic" module is the home page
            Fragment home = MainTabFragmentConfig.getFragment(app, 1);
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            View screen = home.getView();
            assertTrue(Backend.waitFor(() -> find(screen, "Thread 12") != null));
            assertNotNull(find(screen, "头条"));
            assertNotNull(find(screen, "关注"));
        }
    }

    @Test
    public void failedChannelLoadOffersARetry() throws Exception {
        backend.server.putChannel("0", "动态", "推荐");
        backend.server.stop();
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            View screen = openDynamicTab(main);
            String retry = app.getString(R.string.loading_view_retry);
            assertTrue(Backend.waitFor(() -> find(screen, retry) != null && find(screen, retry).isShown()));

            // the server is back on its address
            backend.server.start(new java.net.URI(HostManager.HOST).getPort());
            clickable(find(screen, retry)).performClick();
            assertTrue(Backend.waitFor(() -> find(screen, "Thread 12") != null));
        }
    }

    /** The channel's column page of this type, once it has its view; else null. */
    private static Fragment column(ActivityController<MainTabActivity> main, Class<? extends Fragment> type) {
        for (Fragment page : main.get().getSupportFragmentManager().getFragments()) {
            for (Fragment child : page instanceof ChannelFragment ? page.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (type.isInstance(child) && child.getView() != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Whether the list of a column page shows this text in its row at this position. */
    private static boolean rowShows(View page, int position, String text) {
        RecyclerView list = (RecyclerView) find(page, RecyclerView.class);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row != null && find(row.itemView, text) != null;
    }

    /** The channel page that the main screen's "dynamic" tab shows. */
    private static View openDynamicTab(ActivityController<MainTabActivity> main) {
        LinearLayout bar = main.get().findViewById(R.id.ll_tab_bar);
        bar.getChildAt(1).performClick();
        for (Fragment page : main.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof ChannelFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no channel page");
    }
}
