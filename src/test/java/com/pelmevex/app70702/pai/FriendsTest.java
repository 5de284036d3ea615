/*
 * Robolectric tests that drive the make-friends tab of MainTabActivity, the footprint and meet
 * lists that LinkOpener links open, and the meet card stack. Each test first seeds users, dating
 * info, visits, hellos, likes and greetings through backend.server, then builds the screen.
 * Because Backend.waitFor polls its condition, each assertion waits for the screen's asynchronous
 * loads rather than checking only once. The helpers page, greet and topName find the pager
 * fragments, answer the greeting dialog and read the top card. greet looks for the greeting "你好呀",
 * so every test that calls it seeds that greeting before building its screen.
 */
package com.pelmevex.app70702.pai;

import static com.pelmevex.app70702.testing.Views.clickable;
import static com.pelmevex.app70702.testing.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.DatingFootprintActivity;
import com.pelmevex.app70702.activity.My.MyMeetActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.activity.Pai.PaiFriendMeetActivity;
import com.pelmevex.app70702.activity.Pai.PaiFriendPairActivity;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.fragment.pai.PaiFriendFragment;
import com.pelmevex.app70702.fragment.pai.PaiFriendGoddessFragment;
import com.pelmevex.app70702.fragment.pai.PaiFriendManFragment;
import com.pelmevex.app70702.fragment.pai.PaiFriendRecommendFragment;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.wedgit.DragCardsView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The make-friends tab and the dating lists, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own Backend
     * rule, and server data and sign-in do not carry over from one test to the next.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Expected texts are read from the app's string resources, so the assertions follow whatever
     * the resources hold.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates a user with a null phone and password "pw", then sets that user's "gender" dating
     * field; the tests pass "2" for the women and "1" for the men. The returned uid is the key the
     * tests use for visits, hellos and likes.
     */
    private int person(String name, String gender) {
        int uid = backend.server.putUser(name, null, "pw");
        backend.server.putDatingInfo(uid, "gender", gender);
        return uid;
    }

    @Test
    public void makeFriendsTabListsEachPageAndGreetsFollowsAndOpensAPerson() {
        backend.signIn("Me", "13800000000", "pw");
        // Only Woman 1 is marked recommended, so she alone belongs on the recommend page, while
        // every woman belongs on the goddess page.
        backend.server.putDatingInfo(person("Woman 1", "2"), "is_recommend", "1");
        // Women 2 to 11 make eleven women in all, one more than a page of ten, so Woman 11 appears
        // only after the goddess list loads its second page.
        for (int i = 2; i <= 11; i++) {
            person("Woman " + i, "2");
        }
        int man = person("Man 1", "1");
        // The greeting that greet() expects to pick in the dialog.
        backend.server.putGreeting("你好呀");
        // The try block closes the controller when the test ends, so the activity does not outlive
        // the test.
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            ((LinearLayout) main.get().findViewById(R.id.ll_tab_bar)).getChildAt(4).performClick();
            // The click above selects the tab bar's fifth child (index 4). page() then polls the
            // activity's fragments until a PaiFriendFragment with a view exists, because the
            // fragment may not be there yet when the click returns.
            PaiFriendFragment friends = (PaiFriendFragment) page(() -> main.get().getSupportFragmentManager().getFragments(), PaiFriendFragment.class);
            // The three list pages belong to PaiFriendFragment's own child fragment manager, and
            // page() waits until the pager has created each one with a view.
            View recommend = page(() -> friends.getChildFragmentManager().getFragments(), PaiFriendRecommendFragment.class).getView();
            View goddess = page(() -> friends.getChildFragmentManager().getFragments(), PaiFriendGoddessFragment.class).getView();
            View men = page(() -> friends.getChildFragmentManager().getFragments(), PaiFriendManFragment.class).getView();

            // the recommend page: the women marked recommended; the goddess page: all women, ten a page
            assertTrue(Backend.waitFor(() -> find(recommend, "Woman 1") != null));
            // Checked only after Woman 1 has shown, so the recommend list has already loaded and
            // Woman 2's absence is a real filter result.
            assertNull(find(recommend, "Woman 2"));
            RecyclerView list = (RecyclerView) find(goddess, RecyclerView.class);
            assertTrue(Backend.waitFor(() -> find(goddess, "Woman 1") != null));
            // the next page comes on scrolling to the end
            assertTrue(Backend.waitFor(() -> {
                // The scroll repeats inside the poll. Each try scrolls to the current last item
                // and idles the main looper for 500 ms so the smooth scroll can run. Once the
                // second page is appended the item count grows, and a later try reaches Woman 11.
                list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return find(goddess, "Woman 11") != null;
            }));
            assertTrue(Backend.waitFor(() -> find(men, "Man 1") != null));
            // The men page lists only gender "1", so no woman shows there.
            assertNull(find(men, "Woman 1"));

            // greet: the greetings to pick from, and the greeting sent
            clickable(find(goddess, "Woman 11")).findViewById(R.id.tv_say_hi).performClick();
            // The tv_say_hi click above on Woman 11's row is what opens the greeting dialog that
            // greet() answers.
            greet();

            // follow
            View row = clickable(find(men, "Man 1"));
            // The follow is confirmed through text inside this same row, so the row has to remain
            // the bound view for Man 1.
            row.findViewById(R.id.tv_follow).performClick();
            assertTrue(Backend.waitFor(() -> find(row, app.getString(R.string.pai_friend_followed)) != null));

            // the row opens the person's page
            row.performClick();
            // getNextStartedActivity takes the next recorded start intent, which here is the one
            // the row click produced.
            Intent person = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(PersonHomeActivity.class.getName(), person.getComponent().getClassName());
            // The uid extra is a String, so the int id is converted before comparing.
            assertEquals(String.valueOf(man), person.getStringExtra("uid"));
        }
    }

    @Test
    public void failedFriendPageOffersARetry() throws Exception {
        // The server is stopped after seeding and before the tab is built, so the goddess page's
        // first request fails.
        person("Woman 1", "2");
        backend.server.stop();
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            ((LinearLayout) main.get().findViewById(R.id.ll_tab_bar)).getChildAt(4).performClick();
            PaiFriendFragment friends = (PaiFriendFragment) page(() -> main.get().getSupportFragmentManager().getFragments(), PaiFriendFragment.class);
            View goddess = page(() -> friends.getChildFragmentManager().getFragments(), PaiFriendGoddessFragment.class).getView();
            String retry = app.getString(R.string.loading_view_retry);
            // isShown also checks visibility, not just whether the retry text is in the view tree.
            assertTrue(Backend.waitFor(() -> find(goddess, retry) != null && find(goddess, retry).isShown()));

            // The server restarts on the port taken from HostManager.HOST, so requests reach it
            // again and the retry click's reload can list Woman 1.
            backend.server.start(new java.net.URI(HostManager.HOST).getPort());
            clickable(find(goddess, retry)).performClick();
            assertTrue(Backend.waitFor(() -> find(goddess, "Woman 1") != null));
        }
    }

    @Test
    public void footprintsListTheVisitorsLoadMoreFromTheFooterAndSayHi() {
        // Eleven visitors at ten rows a page: the first page holds Visitor 11 down to Visitor 2
        // with the footer at adapter position 10, and after load more Visitor 1 is added and the
        // footer moves to position 11.
        int me = backend.signIn("Me", "13800000000", "pw").getUser_id();
        for (int i = 1; i <= 11; i++) {
            backend.server.putVisit(person("Visitor " + i, "2"), me);
        }
        backend.server.putGreeting("你好呀");
        // A bare Activity serves as the starting context. LinkOpener's start intent is recorded on
        // it, and the test then builds the target screen itself from that intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://meet_visitor?type=1", false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DatingFootprintActivity.class.getName(), intent.getComponent().getClassName());
        try (ActivityController<DatingFootprintActivity> screen = Robolectric.buildActivity(DatingFootprintActivity.class, intent).setup()) {
            View root = screen.get().getWindow().getDecorView();
            // the last visit first, ten a page
            assertTrue(Backend.waitFor(() -> find(root, "Visitor 11") != null));
            RecyclerView list = (RecyclerView) find(root, RecyclerView.class);
            // Position 10 is the footer that follows the ten rows. The test scrolls there and
            // waits for its view holder to be bound before clicking 加载更多 inside it.
            list.scrollToPosition(10);
            assertTrue(Backend.waitFor(() -> list.findViewHolderForAdapterPosition(10) != null));
            clickable(find(list.findViewHolderForAdapterPosition(10).itemView, "加载更多")).performClick();
            assertTrue(Backend.waitFor(() -> {
                // The scroll repeats on each poll because the new row can arrive after the first
                // scroll.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return find(root, "Visitor 1") != null;
            }));
            // the list's end
            assertTrue(Backend.waitFor(() -> list.findViewHolderForAdapterPosition(11) != null
                    && find(list.findViewHolderForAdapterPosition(11).itemView, "没有更多了").getVisibility() == View.VISIBLE));
            // a row's 打招呼 (past the fast-click window): the greeting picked is sent
            list.scrollToPosition(0);
            // After scrolling back to the top, idling one second lets pending main-looper work run
            // before the first row's holder is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(Backend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_option_dating_footprint).performClick();
            greet();
        }
    }

    /** Picks the greeting in the open PaiHiDialog: the greeting goes out. */
    private void greet() {
        // The dialog can show before its greeting list loads, so the poll requires both the dialog
        // and the "你好呀" text in it. Success is judged only by the sayhi_success toast, read as the
        // latest toast text.
        assertTrue(Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你好呀") != null));
        clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你好呀")).performClick();
        assertTrue(Backend.waitFor(() -> app.getString(R.string.sayhi_success).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void meetListsOpenFromTheLinkAndGreetBackOrMessageAsTheirTypeSays() {
        int me = backend.signIn("Me", "13800000000", "pw").getUser_id();
        backend.server.putHi(person("Lily", "2"), me);
        int tom = person("Tom", "1");
        backend.server.putHi(tom, me);
        backend.server.putHi(me, tom);
        backend.server.putGreeting("你好呀");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://myencounter?type=1", false);
        Intent greeted = shadowOf(from).getNextStartedActivity();
        assertEquals(MyMeetActivity.class.getName(), greeted.getComponent().getClassName());
        try (ActivityController<MyMeetActivity> screen = Robolectric.buildActivity(MyMeetActivity.class, greeted).setup()) {
            View root = screen.get().getWindow().getDecorView();
            // The type=1 list shows who greeted me without a greeting back, so Lily is listed and
            // Tom, already mutual, is not.
            assertTrue(Backend.waitFor(() -> find(root, "Lily") != null));
            assertNull(find(root, "Tom"));
            // Lily is the only row, so the single sayhi button found belongs to her.
            find(root, app.getString(R.string.sayhi)).performClick();
            greet();
        }
        // both said hi (Lily too, once greeted back): a message, which asks for the paid service first (nobody has paid)
        Intent mutual = new Intent(app, MyMeetActivity.class).putExtra("type", "2");
        try (ActivityController<MyMeetActivity> screen = Robolectric.buildActivity(MyMeetActivity.class, mutual).setup()) {
            View root = screen.get().getWindow().getDecorView();
            assertTrue(Backend.waitFor(() -> find(root, "Tom") != null && find(root, "Lily") != null));
            // Since nobody has paid, 发消息 opens a dialog with the pay_tip_chat text instead of a
            // chat.
            find(root, "发消息").performClick();
            assertTrue(Backend.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    app.getString(R.string.pay_tip_chat)) != null));
        }
    }

    /** The page of this type among the fragments, once the pager has made it. */
    private static Fragment page(java.util.function.Supplier<java.util.List<Fragment>> fragments, Class<?> type) {
        // A one-slot array lets the lambda record the fragment it finds.
        Fragment[] found = new Fragment[1];
        // The message names the fragment type if the poll gives up.
        assertTrue("no " + type.getSimpleName(), Backend.waitFor(() -> {
            for (Fragment fragment : fragments.get()) {
                // Callers use getView() directly, so a fragment without a view yet does not count.
                // If several fragments match, the last one in the list wins.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void meetCardsShowTheUsersAMutualLikePairsAndASkipMovesOn() {
        // Besides me there are three women, and only Liker has already liked me, so liking her
        // back is the mutual like that opens the pair screen.
        int me = backend.signIn("Me", "13800000000", "pw").getUser_id();
        backend.server.putDatingInfo(me, "nickname", "Me");
        backend.server.putMeetLike(person("Liker", "2"), me);
        person("Other", "2");
        person("Third", "2");
        try (ActivityController<PaiFriendMeetActivity> meet = Robolectric.buildActivity(PaiFriendMeetActivity.class,
                new Intent(app, PaiFriendMeetActivity.class)).setup()) {
            DragCardsView cards = meet.get().findViewById(R.id.dragCardsView);
            // One card for each of the three other users.
            assertTrue(Backend.waitFor(() -> cards.getChildCount() == 3));
            assertEquals("Liker", topName(cards));

            View like = meet.get().findViewById(R.id.btn_like);
            // The like button is pressed with a raw down/up pair of touch events rather than
            // performClick, and the 300 ms idle lets the resulting work on the main looper run.
            like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent[] pair = new Intent[1];
            // Each poll takes the next recorded start intent and keeps it only when it targets
            // PaiFriendPairActivity, so other started screens are skipped.
            assertTrue(Backend.waitFor(() -> {
                Intent next = shadowOf(meet.get()).getNextStartedActivity();
                if (next != null && next.getComponent() != null
                        && PaiFriendPairActivity.class.getName().equals(next.getComponent().getClassName())) {
                    pair[0] = next;
                }
                return pair[0] != null;
            }));
            // The pair screen is built from the recorded intent, and its name field has to show
            // the liked user.
            try (ActivityController<PaiFriendPairActivity> paired = Robolectric.buildActivity(PaiFriendPairActivity.class, pair[0]).setup()) {
                assertEquals("Liker", ((TextView) paired.get().findViewById(R.id.tv_pair_name)).getText().toString());
            }

            // After the like, Liker's card is gone and Other is on top.
            assertEquals("Other", topName(cards));
            // A drag at mid height that goes down at the horizontal centre and moves and lifts at
            // x 0, half the width to the left. After the 300 ms idle, Third must be on top.
            float y = cards.getHeight() / 2f;
            cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cards.getWidth() / 2f, y, 0));
            cards.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, y, 0));
            cards.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals("Third", topName(cards));
        }
    }

    private static String topName(DragCardsView cards) {
        // The top card is the stack's selected view, and its tv_name holds the name.
        return ((TextView) cards.getSelectedView().findViewById(R.id.tv_name)).getText().toString();
    }
}
