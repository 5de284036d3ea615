package com.pelmevex.app70702.pai;

import static com.pelmevex.app70702.testing.Views.find;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Pai.PaiTagActivity;
import com.pelmevex.app70702.testing.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Short posts ("pai"): a topic's newest and hot posts, a post's replies, the short-video feed. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    @Rule
    public Backend backend = new Backend();
    private Application app;
    private int lily;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        Fresco.initialize(app);
        lily = backend.server.putUser("Lily", "13800000001", "pw");
    }

    /** The topic screen as the recommended topics' row opens it: newest first, then the hot tab, most liked first. */
    @Test
    public void topicShowsItsNewestAndHotPosts() {
        int older = backend.server.putPai("Older post", lily);
        int newer = backend.server.putPai("Newer post", lily);
        backend.server.putPai("Not in the topic", lily);
        backend.server.putSideLike(String.valueOf(older), lily);
        int topic = backend.server.putTopic("Spring", older, newer);
        Intent intent = new Intent(app, PaiTagActivity.class).putExtra("tag_id", "" + topic);
        try (ActivityController<PaiTagActivity> screen = Robolectric.buildActivity(PaiTagActivity.class, intent).setup()) {
            View newTab = screen.get().getSupportFragmentManager().getFragments().get(0).getView();
            assertTrue(Backend.waitFor(() -> find(newTab, "Older post") != null));
            RecyclerView newList = (RecyclerView) find(newTab, RecyclerView.class);
            assertNotNull(find(newList.getChildAt(0), "Newer post"));
            assertNull(find(newTab, "Not in the topic"));

            ((ViewPager) screen.get().findViewById(R.id.viewpager)).setCurrentItem(1);
            View hotTab = screen.get().getSupportFragmentManager().getFragments().get(1).getView();
            assertTrue(Backend.waitFor(() -> find(hotTab, "Newer post") != null));
            RecyclerView hotList = (RecyclerView) find(hotTab, RecyclerView.class);
            assertNotNull(find(hotList.getChildAt(0), "Older post"));
        }
    }

    /** An unknown topic: the newest tab shows the failed view. */
    @Test
    public void unknownTopicFails() {
        Intent intent = new Intent(app, PaiTagActivity.class).putExtra("tag_id", "99");
        try (ActivityController<PaiTagActivity> screen = Robolectric.buildActivity(PaiTagActivity.class, intent).setup()) {
            View newTab = screen.get().getSupportFragmentManager().getFragments().get(0).getView();
            assertTrue(Backend.waitFor(() -> find(newTab, app.getString(R.string.loading_view_failed, 1)) != null));
        }
    }
}
