/*
 * Drives two content screens under Robolectric against the Backend rule's server. Each test first
 * seeds the server. It then routes a link through the app's own router with open(), which yields
 * the Intent of the screen the link leads to. Finally it builds and sets up that activity from the
 * Intent and polls until the loaded data is bound. The tag test lays out its list with texts()
 * before reading rows, because a RecyclerView holds no row views until it is measured and laid
 * out.
 */
package com.pelmevex.app70702.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.TagDetailActivity;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.testing.Views;
import com.pelmevex.app70702.util.LinkOpener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A tag's feed and a paid video's detail, opened by their links. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * A JUnit rule, so every test starts with a freshly seeded server and writes to backend.server
     * before any screen is built.
     */
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen a link opens, tapped on some screen of the app. */
    private Intent open(String link) {
        // A bare Activity is enough as the origin, because only the Intent it is asked to start is
        // read afterwards.
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        // The link gets the app's own scheme from app_name_pinyin, so "tagFeed?tag_id=5&type=1"
        // becomes "<scheme>://tagFeed?tag_id=5&type=1". The test fails at once if the router does
        // not answer RESULT_OPENED.
        assertEquals(LinkOpener.RESULT_OPENED, LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://" + link, false));
        // Nothing is really started: Robolectric records the Intent, and null here would mean the
        // router started no activity.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void tagFeedListsTheTagsItemsAndARowOpensIt() {
        int bob = backend.server.putUser("bob", "13800000001", "pw");
        int trail = backend.server.putThread(1, "Weekend trail", "Ten miles", bob);
        // Two threads go under tag 5 and one under tag 6. The feed must list exactly tag 5's rows,
        // so "Noodle place" showing up would mean tag_id was ignored.
        backend.server.putTagItem(5, "Hiking", trail);
        backend.server.putTagItem(5, "Hiking", backend.server.putThread(1, "Lake loop", "Two hours", bob));
        backend.server.putTagItem(6, "Food", backend.server.putThread(1, "Noodle place", "Hot", bob));
        try (ActivityController<TagDetailActivity> tag = Robolectric.buildActivity(TagDetailActivity.class, open("tagFeed?tag_id=5&type=1")).setup()) {
            TextView title = tag.get().findViewById(R.id.title_tag_detail);
            // Loading is asynchronous, so the title is polled until the server's answer has been
            // bound.
            assertTrue(Backend.waitFor(() -> "Hiking".contentEquals(title.getText())));
            String texts = texts(tag.get().findViewById(R.id.rv_tag_detail));
            assertTrue(texts, texts.contains("Weekend trail") && texts.contains("Lake loop"));
            assertTrue(texts, !texts.contains("Noodle place"));
            // Clicks the clickable view around the row's text, which must start the thread screen
            // for that thread.
            Views.clickable(Views.find(tag.get().findViewById(R.id.rv_tag_detail), "Weekend trail")).performClick();
            Intent thread = shadowOf(tag.get()).getNextStartedActivity();
            assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
            // The tid extra is a String, so the int id returned by putThread is turned into text
            // for the comparison.
            assertEquals("" + trail, thread.getStringExtra("tid"));
        }
    }

    @Test
    public void paidVideoShowsItsDetailLocked() {
        // The video is seeded without any payment, so the screen should show its title and
        // description but hold no playable address.
        int id = backend.server.putVideo("River timelapse", "Four hours in two minutes");
        try (ActivityController<PayContentVideoDetailActivity> video = Robolectric.buildActivity(PayContentVideoDetailActivity.class, open("videoDetail?videoId=" + id)).setup()) {
            PayContentVideoDetailActivity screen = video.get();
            assertTrue(Backend.waitFor(() -> "River timelapse".contentEquals(screen.titleText.getText())));
            assertEquals("Four hours in two minutes", screen.descriptionText.getText().toString());
            assertEquals("评论", screen.commentNumText.getText().toString());
            // unpaid: no address to play
            assertNull(screen.videoInfo.getVideo());
            assertNull(screen.videoInfo.getUrl());
            assertEquals(View.GONE, screen.webPlayView.getVisibility());
        }
    }

    private static String texts(View view) {
        // Gives the list a fixed 1080x1920 size so one measure and layout pass binds as many rows
        // as fit that height. Without it the RecyclerView has no children to read text from.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return Views.texts(view);
    }
}
