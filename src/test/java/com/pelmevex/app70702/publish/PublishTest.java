/*
 * Drives the app's publishing screens end to end under Robolectric, against the fake server held
 * by the Backend rule. Tests seed that server with boards, settings, thread types, users, topics
 * or goods. Each screen is built from the intent the previous one started, then tapped through,
 * and the test checks what the editor hands on or what the finished thread page shows. Before
 * every test, setUp adds boards 1 and 2 and signs Ann in. loadSettings has to run before any
 * screen reads the publish setting. The helpers chain editor, preview, board and thread page, so a
 * test can end on the published HTML.
 */
package com.pelmevex.app70702.publish;

import static com.pelmevex.app70702.testing.Views.clickable;
import static com.pelmevex.app70702.testing.Views.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app70702.R;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app70702.activity.Forum.ForumCustomActivity;
import com.pelmevex.app70702.activity.My.SelectContactsActivity;
import com.pelmevex.app70702.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app70702.activity.Setting.SettingRewardActivity;
import com.pelmevex.app70702.activity.Forum.ForumPlateActivity;
import com.pelmevex.app70702.activity.Forum.ForumPublishActivity;
import com.pelmevex.app70702.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app70702.activity.Forum.SelectTypeActivity;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app70702.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.fragment.forum.ForumCustomFragment;
import com.pelmevex.app70702.newforum.activity.ForumPreviewActivity;
import com.pelmevex.app70702.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app70702.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app70702.newforum.activity.AddGoodsActivity;
import com.pelmevex.app70702.newforum.activity.AddVotingActivity;
import com.pelmevex.app70702.newforum.activity.ChooseMusicActivity;
import com.pelmevex.app70702.newforum.activity.ChooseWatchLimitsActivity;
import com.pelmevex.app70702.newforum.activity.ForumDetailEditActivity;
import com.pelmevex.app70702.newforum.activity.SetCoverActivity;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;
import com.pelmevex.app70702.newforum.activity.SummaryActivity;
import com.pelmevex.app70702.newforum.entity.PublishForumPageData;
import com.pelmevex.app70702.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app70702.newforum.widget.RichEditor;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.testing.MediaStoreProvider;
import com.pelmevex.app70702.testing.Views;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.util.LinkOpener;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import photo.DataManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a thread: the board's publish button or a publish link opens the thread editor (or,
 * with forum_publish_type 0, the older publisher with the board's theme types); the custom community screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * As a JUnit rule it wraps each test; its server field is what tests seed and stop or start,
     * and open brings each built activity up and returns it.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Used as the context for links opened straight from the app, so the intents they start are
     * read back through shadowOf(app); also where permissions are granted.
     */
    private Application app;
    /**
     * Ann's user id, kept so a thread can be put on the server with her as its author, which is
     * what lets ownThreadOpensInTheEditorWithItsContentAndIsEdited open it for editing.
     */
    private int ann;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // openBoard() with no arguments opens board 1 and waits for this name, so the name must
        // match what the board page shows.
        backend.server.putForum(1, "本地论坛");
        // The second board is the one the first test moves its thread to on the board choice
        // screen, found there by this name.
        backend.server.putForum(2, "二手市场");
        backend.server.putForumGroup(10, "本地", 1, 2);
        // signIn returns the signed-in user; only its id is kept.
        ann = backend.signIn("Ann", "13900000001", "pw").getUser_id();
    }

    @Test
    @Config(instrumentedPackages = "com.wangjing.utilslibrary.image") // its clock stands still: the pictures compress in one millisecond
    public void threadWrittenInTheEditorShowsInTheChosenBoardAndOpens() throws Exception {
        // Value 1 sends the publish button to the thread editor; openEditor asserts that class
        // before building it.
        loadSettings("forum_publish_type", 1);
        ForumPlateActivity board = openBoard();
        // The publish icon starts the editor; openEditor checks the started class and waits until
        // the editor's RichEditor is on screen.
        board.findViewById(R.id.iv_publish).performClick();
        NewForumPublishActivity editor = openEditor(shadowOf(board).getNextStartedActivity());
        // another board is chosen on the board choice screen
        editor.findViewById(R.id.publish_forum_title).performClick();
        // The choice screen is built from the intent the editor's board title started; its list
        // arrives from the server, so the test waits for the row before tapping it.
        Activity choice = backend.open(Robolectric.buildActivity(ForumPublishSelectActivity.class, shadowOf(editor).getNextStartedActivity()));
        assertTrue(Backend.waitFor(() -> find(choice.getWindow().getDecorView(), "二手市场") != null));
        clickable(find(choice.getWindow().getDecorView(), "二手市场")).performClick();
        TextView boardTitle = editor.findViewById(R.id.publish_forum_title);
        // The chosen board reaches the editor after the choice screen handles the tap, so the test
        // polls the editor's board title until it reads the new name.
        assertTrue(Backend.waitFor(() -> "二手市场".equals(boardTitle.getText().toString())));

        ((EditText) editor.findViewById(R.id.et_title)).setText("Hello from the editor");
        ((RichEditor) find(editor.getWindow().getDecorView(), RichEditor.class)).setText("The first block of the editor");
        // the block's add cell opens the album; two pictures picked there are uploaded and join the block
        RecyclerView pictures = (RecyclerView) find(find(editor.getWindow().getDecorView(), ChooseImagesWithDragRecycleView.class), RecyclerView.class);
        // The add cell sits after any pictures, so with none picked yet it is the last child, at
        // index childCount - 1.
        pictures.getChildAt(pictures.getChildCount() - 1).performClick();
        // Granted before the album is built, so the album opens with access to images.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Activity album = backend.open(Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(editor).getNextStartedActivity()));
        for (String name : new String[]{"one.jpg", "two.jpg"}) {
            DataManager.getInstance().selectedFiles.add(picked(name)); // as the album's grid picks them
        }
        // Committing hands the selection back to the editor, which uploads the pictures and adds
        // them to the block.
        album.findViewById(R.id.btn_commit).performClick();
        // Three items: the two committed pictures plus the add cell that stays at the end.
        assertTrue(Backend.waitFor(() -> pictures.getAdapter().getItemCount() == 3));
        editor.findViewById(R.id.tv_forum_preview).performClick();
        // The preview is a separate started screen; the test checks its class and then builds it
        // from this same intent.
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(ForumPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity previewPage = backend.open(Robolectric.buildActivity(ForumPreviewActivity.class, preview));
        // The preview's 发布 button sends the thread; on success the page finishes and shows the
        // 发布成功 toast checked below.
        clickable(find(previewPage.getWindow().getDecorView(), "发布")).performClick();
        assertTrue(Backend.waitFor(() -> previewPage.isFinishing()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The thread is looked up on board 2, the board chosen above, so a thread that went to
        // board 1 would not be found there.
        String html = threadPage(2, "二手市场", "Hello from the editor");
        assertTrue(html.contains("The first block of the editor"));
        // The regex captures each image's src attribute in page order; the loop below expects
        // exactly two matches to be found.
        Matcher images = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html);
        byte[][] uploaded = new byte[2][];
        for (int i = 0; i < 2; i++) {
            assertTrue(images.find());
            // Each src is fetched from the fake server, so this passes only if the uploaded file
            // is really stored at that URL.
            try (InputStream in = new URL(images.group(1)).openStream()) {
                uploaded[i] = in.readAllBytes();
                assertTrue(uploaded[i].length > 0); // the uploaded file is kept where the thread points
            }
        }
        assertFalse(Arrays.equals(uploaded[0], uploaded[1])); // the two pictures, compressed together, stay two
    }

    @Test
    public void photosPickedFromTheAlbumOpenTheEditorWithThemInItsBlock() throws Exception {
        loadSettings("forum_publish_type", 1);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // The link's album flag opens the album first rather than the editor; since the app is the
        // context, the album's intent is read from shadowOf(app).
        LinkOpener.open(app, "shequ://paipublishvideo?type=1&fid=1&album=true", false);
        Activity album = backend.open(Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(app).getNextStartedActivity()));
        for (String name : new String[]{"one.jpg", "two.jpg"}) {
            DataManager.getInstance().selectedFiles.add(picked(name)); // as the album's grid picks them
        }
        // Committing starts the editor itself, also recorded on the app, with the two picked
        // photos handed to it.
        album.findViewById(R.id.btn_commit).performClick();
        NewForumPublishActivity editor = openEditor(shadowOf(app).getNextStartedActivity());
        RecyclerView pictures = (RecyclerView) find(find(editor.getWindow().getDecorView(), ChooseImagesWithDragRecycleView.class), RecyclerView.class);
        assertTrue(Backend.waitFor(() -> pictures.getAdapter().getItemCount() == 3)); // the two photos and the add cell
    }

    @Test
    @Config(instrumentedPackages = "com.wangjing.utilslibrary.image") // its clock stands still: the picture compresses in one millisecond
    public void photosPickedFromTheAlbumOpenTheOlderPublisherWithThemUploaded() throws Exception {
        // Value 0 routes publishing to the older ForumPublishActivity rather than the thread
        // editor.
        loadSettings("forum_publish_type", 0);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // A plain started activity serves as the link's context, so both the album's intent and
        // the publisher's intent are recorded on it and read back in turn.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, "shequ://paipublishvideo?type=1&fid=1&album=true", false);
        Activity album = backend.open(Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(from).getNextStartedActivity()));
        DataManager.getInstance().selectedFiles.add(picked("one.jpg"));
        album.findViewById(R.id.btn_commit).performClick();
        ForumPublishActivity publisher = backend.open(Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(from).getNextStartedActivity()));
        // The photo is uploaded after the publisher opens, so the test polls until its attaches
        // list holds the one upload.
        assertTrue(Backend.waitFor(() -> publisher.attaches.size() == 1));
        assertTrue(Backend.waitFor(() -> ((RecyclerView) publisher.findViewById(R.id.rv_add_content)).getAdapter().getItemCount() == 2)); // the photo and the add cell
    }

    @Test
    public void emptyTitleOrBodyIsRefused() {
        // Put before editorFromLink, whose loadSettings call reloads every setting, so the editor
        // sees that a title is required.
        backend.server.putSetting("title_must", 1);
        NewForumPublishActivity editor = editorFromLink();

        // With nothing filled in, the title check fires first, so the body's message cannot appear
        // until a title is set.
        editor.findViewById(R.id.tv_forum_preview).performClick();
        assertEquals("必须填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_title)).setText("A title");
        shadowOf(Looper.getMainLooper()).idle(); // the button takes taps again (ButterKnife's debounce)
        editor.findViewById(R.id.tv_forum_preview).performClick();
        // With the title filled in, the same tap now fails on the empty body, which shows that the
        // title is checked before the body.
        assertEquals("图文必须填写内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownThreadOpensInTheEditorWithItsContentAndIsEdited() {
        // putThread returns the new thread's id; Ann is its author, so the edit link below opens
        // it with its content.
        int tid = backend.server.putThread(1, "Old title", "Old body", ann);
        loadSettings("forum_publish_type", 1);
        // A link carrying tid opens the editor filled from that thread instead of a blank one.
        LinkOpener.open(app, "shequ://forumpublish?tid=" + tid, false);
        NewForumPublishActivity editor = openEditor(shadowOf(app).getNextStartedActivity());
        EditText title = editor.findViewById(R.id.et_title);
        assertEquals("Old title", title.getText().toString());
        assertEquals("Old body", ((RichEditor) find(editor.getWindow().getDecorView(), RichEditor.class)).getText().toString());

        title.setText("New title");
        // Publishing an edit goes through the same preview and 发布 steps as a new thread.
        editor.findViewById(R.id.tv_forum_preview).performClick();
        Activity previewPage = backend.open(Robolectric.buildActivity(ForumPreviewActivity.class, shadowOf(editor).getNextStartedActivity()));
        clickable(find(previewPage.getWindow().getDecorView(), "发布")).performClick();
        assertTrue(Backend.waitFor(() -> previewPage.isFinishing()));
        ForumPlateActivity board = openBoard();
        assertTrue(Backend.waitFor(() -> find(board.getWindow().getDecorView(), "New title") != null));
        // The old title is gone from the board, so the edit replaced the thread rather than adding
        // a second one.
        assertTrue(find(board.getWindow().getDecorView(), "Old title") == null);
    }

    @Test
    public void boardThatAsksForATypeFirstHandsTheChosenTypeToThePublisher() throws Exception {
        backend.server.putThreadType(1, 5, "求助");
        backend.server.putThreadType(1, 6, "分享");
        // Board 1 now asks for a type first, so its publish button starts SelectTypeActivity
        // instead of the publisher.
        backend.server.putTypeFirst(1);
        loadSettings("forum_publish_type", 0);
        ForumPlateActivity board = openBoard();
        board.findViewById(R.id.iv_publish).performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        assertEquals(SelectTypeActivity.class.getName(), intent.getComponent().getClassName());
        // the site is down: the page offers a retry, which lists the types once it is back
        backend.server.stop();
        ActivityController<SelectTypeActivity> page = Robolectric.buildActivity(SelectTypeActivity.class, intent);
        backend.open(page);
        String retry = app.getString(R.string.loading_view_retry);
        // The retry text must be both present and shown; it can sit in the layout while hidden.
        assertTrue(Backend.waitFor(() -> find(page.get().getWindow().getDecorView(), retry) != null
                && find(page.get().getWindow().getDecorView(), retry).isShown()));
        // Restarted on the port of the app's host URL, so the app's requests reach the server
        // again.
        backend.server.start(new URI(HostManager.HOST).getPort());
        clickable(find(page.get().getWindow().getDecorView(), retry)).performClick();
        assertTrue(Backend.waitFor(() -> find(page.get().getWindow().getDecorView(), "分享") != null));
        Activity choice = page.get();
        clickable(find(choice.getWindow().getDecorView(), "分享")).performClick();
        Intent publisher = shadowOf(choice).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), publisher.getComponent().getClassName());
        // The chosen type goes on as an int extra, 6 for 分享, while the board id goes as the string
        // "1".
        assertEquals(6, publisher.getIntExtra("type_id", 0));
        assertEquals("1", publisher.getStringExtra("fid"));
    }

    @Test
    @Config(instrumentedPackages = "com.wangjing.utilslibrary.image") // its clock stands still: the pictures compress in one millisecond
    public void olderPublisherSendsTheThreadWithItsTypeAndPictures() throws Exception {
        backend.server.putThreadType(1, 6, "分享");
        // A title is required here too, so the first publish tap below, made with empty fields, is
        // refused.
        backend.server.putSetting("title_must", 1);
        loadSettings("forum_publish_type", 0);
        ForumPlateActivity board = openBoard();
        board.findViewById(R.id.iv_publish).performClick();
        ForumPublishActivity publisher = backend.open(Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(board).getNextStartedActivity()));
        // The refusal leaves the publisher open, as the isFinishing check after it shows.
        publisher.findViewById(R.id.tv_forum_publish).performClick();
        assertEquals("必须填写标题", ShadowToast.getTextOfLatestToast());
        assertFalse(publisher.isFinishing());

        assertEquals("请输入内容", ((EditText) publisher.findViewById(R.id.forum_publish_et_content)).getHint().toString());
        ((EditText) publisher.findViewById(R.id.forum_publish_et_title)).setText("Older title");
        ((EditText) publisher.findViewById(R.id.forum_publish_et_content)).setText("Older text");
        // Tapping 分享 in the theme row picks the type the thread is sent under.
        find(publisher.findViewById(R.id.rv_themes), "分享").performClick();
        RecyclerView pictures = publisher.findViewById(R.id.rv_add_content);
        // With no photos yet, the add cell is the list's only child, at index 0.
        pictures.getChildAt(0).performClick();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Activity album = backend.open(Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(publisher).getNextStartedActivity()));
        DataManager.getInstance().selectedFiles.add(picked("one.jpg"));
        album.findViewById(R.id.btn_commit).performClick();
        // The upload finishes after the album closes, so the publish tap waits until the one
        // attachment is in place.
        assertTrue(Backend.waitFor(() -> publisher.attaches.size() == 1));
        publisher.findViewById(R.id.tv_forum_publish).performClick();
        assertTrue(Backend.waitFor(publisher::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Thread 1 is the one just published; the checks on its HTML below confirm that.
        LinkOpener.open(app, "shequ://thread?tid=1", false);
        SystemPostActivity page = backend.open(Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()));
        // loadState stays 0 until the page has loaded its content.
        assertTrue(Backend.waitFor(() -> page.loadState != 0));
        // The page's WebView is the first child of webContainer; the shadow records the HTML last
        // passed to loadDataWithBaseURL.
        String html = shadowOf((WebView) page.webContainer.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        // The image tag must point at the URL the upload returned, so the thread carries the
        // uploaded picture and not the local file.
        assertTrue(html.contains("Older title") && html.contains("Older text") && html.contains("<img src=\"" + publisher.attaches.get(0).getUrl()));
        // the thread stands under the chosen type
        ForumPlateActivity again = openBoard();
        // Tapping the board's name opens a popup of its types; picking 分享 filters the list, and
        // the new thread must be listed under it.
        again.findViewById(R.id.tv_forum_name).performClick();
        find(shadowOf(app).getLatestPopupWindow().getContentView(), "分享").performClick();
        assertTrue(Backend.waitFor(() -> find(again.getWindow().getDecorView(), "Older title") != null));
    }

    @Test
    public void olderPublisherChoosesOneOfTheBoardsThemeTypes() {
        backend.server.putThreadType(1, 5, "求助");
        backend.server.putThreadType(1, 6, "分享");
        loadSettings("forum_publish_type", 0);
        ForumPlateActivity board = openBoard();
        board.findViewById(R.id.iv_publish).performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), intent.getComponent().getClassName());
        ForumPublishActivity publisher = backend.open(Robolectric.buildActivity(ForumPublishActivity.class, intent));
        View rows = publisher.findViewById(R.id.rv_themes);
        // The theme row fills from the server after the publisher opens, hence the wait.
        assertTrue(Backend.waitFor(() -> find(rows, "分享") != null));
        find(rows, "分享").performClick();
        // Only the selected type takes the main colour from ConfigHelper; the unselected 求助 keeps
        // another colour, so the selection is single.
        assertTrue(Backend.waitFor(() -> ((TextView) find(rows, "分享")).getCurrentTextColor() == ConfigHelper.getColorMainInt(publisher)));
        assertTrue(((TextView) find(rows, "求助")).getCurrentTextColor() != ConfigHelper.getColorMainInt(publisher));
    }

    @Test
    public void customCommunityScreenHoldsItsPage() {
        // The board name travels in the intent's data, and the fragment's tabName is read from it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shequ://forumcustom?forumname=社区广场"), app, ForumCustomActivity.class);
        ForumCustomActivity screen = backend.open(Robolectric.buildActivity(ForumCustomActivity.class, link));
        // The screen shows its fragment's title string once it is open.
        assertTrue(find(screen.getWindow().getDecorView(), screen.getString(R.string.screen_forum_custom_fragment)) != null);
        assertEquals("社区广场", ((ForumCustomFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container)).tabName);
    }

    @Test
    public void pickedPhotoIsShownAndItsNextStepHandsItOn() throws Exception {
        File photo = new File(app.getCacheDir(), "picked.jpg");
        // The three bytes are not a real image; the checks are only that a controller is set on
        // the view and that the path comes back unchanged.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(app, NewPublishEditPhotoActivity.class).putExtra("edit_photo_path", photo.getPath());
        NewPublishEditPhotoActivity editor = backend.open(Robolectric.buildActivity(NewPublishEditPhotoActivity.class, intent));
        assertTrue(((SimpleDraweeView) editor.findViewById(R.id.simpleDraweeView)).getController() != null);
        // Next step finishes the screen with RESULT_OK and returns the same path under photo_path.
        editor.findViewById(R.id.imv_next_step).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(photo.getPath(), shadowOf(editor).getResultIntent().getStringExtra("photo_path"));
    }

    @Test
    public void pickersVideoPlaysInTheViewer() throws Exception {
        File video = new File(app.getCacheDir(), "picked.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        FileEntity file = new FileEntity();
        file.setPath(video.getPath());
        // The viewer's position extra indexes this shared list, so position 0 is the file set up
        // here.
        DataManager.getInstance().videoFiles = new ArrayList<>(List.of(file));
        // as the photo picker opens it (NewPhotoActivity, MSG_VIEW_VIDEO)
        Intent intent = new Intent(app, NewViewVideoActivity.class).putExtra("position", 0).putExtra("VIDEO_MAX_SIZE", 100);
        Activity viewer = backend.open(Robolectric.buildActivity(NewViewVideoActivity.class, intent));
        AliyunRenderView player = viewer.findViewById(R.id.videoview_display);
        // Playback starts after the viewer opens, so the test polls the player's state.
        assertTrue(Backend.waitFor(() -> player.getPlayerState() == IPlayer.started));
        assertEquals(video.getPath(), player.getDataSource().getUri());
    }

    /** A picture of the album, as its grid gives it: a file the test writes. */
    @Test
    public void summaryWrittenOnItsScreenMarksTheEditorsSummaryButtonAndShowsOnThePage() {
        // The editor already has a title and a body, so the previews below are not refused.
        NewForumPublishActivity editor = writtenEditor();
        // The summary button opens SummaryActivity; whatever is saved there changes the button's
        // icon.
        editor.findViewById(R.id.iv_zaiyao).performClick();
        Activity summary = backend.open(Robolectric.buildActivity(SummaryActivity.class, shadowOf(editor).getNextStartedActivity()));
        ((EditText) find(summary.getWindow().getDecorView(), EditText.class)).setText("In short");
        find(summary.getWindow().getDecorView(), "确定").performClick();
        assertTrue(summary.isFinishing());
        // Once a summary is set, the button's drawable comes from the selected mipmap resource.
        assertEquals(R.mipmap.zai_yao_select, shadowOf(((ImageView) editor.findViewById(R.id.iv_zaiyao)).getDrawable()).getCreatedFromResId());
        // Drains the main looper so the second tap on the same button is not debounced away.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.iv_zaiyao).performClick();
        // Opening the summary screen again passes the saved text back in the summary extra.
        assertEquals("In short", shadowOf(editor).getNextStartedActivity().getStringExtra("summary"));
        // The summary goes with the thread through preview and publish, and the page wraps it in a
        // summary div.
        assertTrue(publishedPage(editor, previewed(editor)).contains("<div class=\"summary\">In short</div>"));
    }

    @Test
    public void songChosenOnTheMusicScreenMarksTheEditorsMusicButtonAndGoesWithTheThread() throws Exception {
        // Installed so the content resolver accepts and answers the audio insert and query below.
        MediaStoreProvider.install();
        ContentValues song = new ContentValues();
        song.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/");
        song.put(MediaStore.MediaColumns.DISPLAY_NAME, "morning.mp3");
        song.put(MediaStore.Audio.Media.TITLE, "Morning");
        song.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        // insert returns the new row's URI, which is then queried at once; the row's first column
        // is used as the song file's path.
        try (Cursor entry = app.getContentResolver().query(app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song), null, null, null, null)) {
            entry.moveToFirst();
            Files.write(new File(entry.getString(0)).toPath(), "la la la".getBytes()); // the song's file
        }
        NewForumPublishActivity editor = writtenEditor();
        editor.findViewById(R.id.iv_yingyue).performClick();
        Activity music = backend.open(Robolectric.buildActivity(ChooseMusicActivity.class, shadowOf(editor).getNextStartedActivity()));
        // Tapping the song's title picks it; the music screen then finishes on its own, hence the
        // wait.
        find(music.getWindow().getDecorView(), "Morning").performClick();
        assertTrue(Backend.waitFor(music::isFinishing));
        // Once a song is chosen, the music button's drawable comes from the selected mipmap.
        assertEquals(R.mipmap.music_select, shadowOf(((ImageView) editor.findViewById(R.id.iv_yingyue)).getDrawable()).getCreatedFromResId());
        // The music URL in the previewed thread serves the song's bytes, so the song was uploaded
        // rather than linked locally.
        try (InputStream in = new URL(previewed(editor).music.url).openStream()) {
            assertEquals("la la la", new String(in.readAllBytes()));
        }
    }

    @Test
    public void songPickedThroughOtherFilesIsUploadedAndGoesWithTheThread() throws Exception {
        MediaStoreProvider.install();
        NewForumPublishActivity editor = writtenEditor();
        editor.findViewById(R.id.iv_yingyue).performClick();
        Activity music = backend.open(Robolectric.buildActivity(ChooseMusicActivity.class, shadowOf(editor).getNextStartedActivity()));
        // 其他文件 starts a pick for a result, which the test answers itself below.
        find(music.getWindow().getDecorView(), "其他文件").performClick();
        Intent pick = shadowOf(music).getNextStartedActivityForResult().intent;
        File file = new File(app.getFilesDir(), "evening.mp3");
        Files.write(file.toPath(), "do re mi".getBytes());
        // Delivering a file URI as the pick's result makes the music screen upload it and then
        // finish.
        shadowOf(music).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(Backend.waitFor(music::isFinishing));
        try (InputStream in = new URL(previewed(editor).music.url).openStream()) {
            assertEquals("do re mi", new String(in.readAllBytes()));
        }
    }

    @Test
    public void coverStyleChosenOnItsScreenGoesWithTheThread() {
        NewForumPublishActivity editor = writtenEditor();
        editor.findViewById(R.id.iv_fengmian).performClick();
        Activity cover = backend.open(Robolectric.buildActivity(SetCoverActivity.class, shadowOf(editor).getNextStartedActivity()));
        // Picks the cover style with no pictures; 完成 then closes the cover screen.
        clickable(find(cover.getWindow().getDecorView(), "无图模式")).performClick();
        find(cover.getWindow().getDecorView(), "完成").performClick();
        assertTrue(cover.isFinishing());
        PublishForumPageData sent = previewed(editor);
        // That style reaches the thread data as show_type 0.
        assertEquals(0, sent.show_type);
    }

    @Test
    public void voteMadeFromTheBlocksAddMenuJoinsTheThread() {
        NewForumPublishActivity editor = writtenEditor();
        editor.findViewById(R.id.iv_add_module).performClick();
        // The add menu is a popup; its vote item starts AddVotingActivity from the editor.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_tou_piao).performClick();
        Activity vote = backend.open(Robolectric.buildActivity(AddVotingActivity.class, shadowOf(editor).getNextStartedActivity()));
        List<View> boxes = new ArrayList<>();
        // These go into the screen's text boxes in tree order: question, two options, then 7 and
        // 2, which the checks below read as days open and the number of choices allowed.
        String[] values = {"Best fruit?", "Apple", "Pear", "7", "2"};
        collectEditTexts(vote.getWindow().getDecorView(), boxes);
        for (int i = 0; i < values.length; i++) {
            ((EditText) boxes.get(i)).setText(values[i]);
        }
        find(vote.getWindow().getDecorView(), "完成").performClick();
        assertTrue(vote.isFinishing());
        // The vote is back in the editor once its question shows there.
        assertTrue(Backend.waitFor(() -> find(editor.getWindow().getDecorView(), "Best fruit?") != null));
        PublishForumPageData sent = previewed(editor);
        // The vote is block index 1, after the editor's first block.
        ForumItemEntity block = sent.items_data.get(1);
        assertEquals("Pear", block.options.get(1).content);
        assertEquals(2, block.max);
        // end_at counts seconds: 7 days is 604800 s ahead, which is more than now/1000 + 518400 (6
        // days), so the 7 entered became the end date.
        assertTrue(block.end_at > System.currentTimeMillis() / 1000 + 6 * 86400);
        assertTrue(publishedPage(editor, sent).contains("<h3>Best fruit?</h3><ul><li>Apple</li><li>Pear</li></ul>"));
    }

    @Test
    public void rewardTextIsSetFromTheBlockEditorsRewardTip() {
        // The server now has a reward step, so the reward screen has something to list.
        backend.server.putRewardStep("不需打赏", "0");
        NewForumPublishActivity editor = editorFromLink();
        editor.findViewById(R.id.iv_bianji).performClick();
        Activity block = backend.open(Robolectric.buildActivity(ForumDetailEditActivity.class, shadowOf(editor).getNextStartedActivity()));
        // The tip opens a two-button dialog; its confirm button starts SettingRewardActivity from
        // the block editor.
        block.findViewById(R.id.iv_dashang_tip).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        Activity reward = backend.open(Robolectric.buildActivity(SettingRewardActivity.class, shadowOf(block).getNextStartedActivity()));
        find(reward.getWindow().getDecorView(), "保存").performClick();
        // Saving with empty text is refused with this toast; the check polls because the toast
        // comes after the tap is handled.
        assertTrue(Backend.waitFor(() -> "请填写求打赏文案".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) find(reward.getWindow().getDecorView(), EditText.class)).setText("Thanks for the tip");
        find(reward.getWindow().getDecorView(), "保存").performClick();
        assertTrue(Backend.waitFor(reward::isFinishing));
        // The second save, with text, finishes the screen and shows 设置成功.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personFoundOnTheContactsScreenIsMentionedInTheBlock() {
        backend.server.putUser("Bob", "13900000002", "pw");
        NewForumPublishActivity editor = editorFromLink();
        RichEditor body = (RichEditor) find(editor.getWindow().getDecorView(), RichEditor.class);
        // Focus goes to the body first, so the mention is put into it.
        body.requestFocus();
        editor.findViewById(R.id.iv_at).performClick();
        Activity contacts = backend.open(Robolectric.buildActivity(SelectContactsActivity.class, shadowOf(editor).getNextStartedActivity()));
        ((EditText) find(contacts.getWindow().getDecorView(), EditText.class)).setText("Bo");
        find(contacts.getWindow().getDecorView(), "搜索").performClick();
        assertTrue(Backend.waitFor(() -> find(contacts.getWindow().getDecorView(), "Bob") != null));
        find(contacts.getWindow().getDecorView(), "Bob").performClick();
        assertTrue(contacts.isFinishing());
        // The mention is written as an @ and the name, followed by a space.
        assertTrue(body.getText().toString().contains("@Bob "));
    }

    @Test
    public void topicFoundOnTheTopicScreenIsInsertedInTheBlock() {
        backend.server.putTopic("Cats");
        backend.server.putTopic("Dogs");
        NewForumPublishActivity editor = editorFromLink();
        RichEditor body = (RichEditor) find(editor.getWindow().getDecorView(), RichEditor.class);
        body.requestFocus();
        editor.findViewById(R.id.iv_huati).performClick();
        Activity topics = backend.open(Robolectric.buildActivity(Pai_Publish_ChooseTopicActivity.class, shadowOf(editor).getNextStartedActivity()));
        View screen = topics.getWindow().getDecorView();
        // Both topics are listed before any search.
        assertTrue(Backend.waitFor(() -> find(screen, "Cats") != null && find(screen, "Dogs") != null));
        ((EditText) find(screen, EditText.class)).setText("Do");
        find(screen, "搜索").performClick();
        // The search for Do leaves Dogs and drops Cats, so the list is filtered rather than added
        // to.
        assertTrue(Backend.waitFor(() -> find(screen, "Cats") == null && find(screen, "Dogs") != null));
        clickable(find(screen, "Dogs")).performClick();
        assertTrue(topics.isFinishing());
        // A picked topic is written between # signs, followed by a space.
        assertTrue(body.getText().toString().contains("#Dogs# "));
    }

    @Test
    public void goodsChosenOnTheGoodsScreenJoinTheThreadAsProductBlocks() {
        backend.server.putGoods("Phone case", "19.90", "https://shop.example/case");
        // putGoods returns the new item's id, kept to match the block's target_id below.
        int mug = backend.server.putGoods("Mug", "9.90", "https://shop.example/mug");
        NewForumPublishActivity editor = writtenEditor();
        editor.findViewById(R.id.iv_add_module).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_shang_ping).performClick();
        Activity goods = backend.open(Robolectric.buildActivity(AddGoodsActivity.class, shadowOf(editor).getNextStartedActivity()));
        View screen = goods.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> find(screen, "Phone case") != null && find(screen, "Mug") != null));
        ((EditText) find(screen, EditText.class)).setText("Mu");
        find(screen, "搜索").performClick();
        // The search for Mu leaves Mug and drops the phone case.
        assertTrue(Backend.waitFor(() -> find(screen, "Phone case") == null && find(screen, "Mug") != null));
        clickable(find(screen, "Mug")).performClick();
        find(screen, "确定").performClick();
        assertTrue(goods.isFinishing());
        // The product block shows its price in the editor once the goods screen has closed.
        assertTrue(Backend.waitFor(() -> find(editor.getWindow().getDecorView(), "9.90") != null));
        PublishForumPageData sent = previewed(editor);
        ForumItemEntity block = sent.items_data.get(1);
        // The goods block carries type 4, and its target_id holds the item's id as a string.
        assertEquals(4, block.type);
        assertEquals("" + mug, block.target_id);
        assertEquals("Mug", block.title);
        // The published page links the product's title to its link and shows the price in a price
        // span.
        assertTrue(publishedPage(editor, sent).contains("<a href=\"https://shop.example/mug\">Mug</a> <span class=\"price\">9.90</span>"));
    }

    @Test
    public void filePickedForAnAttachmentBlockIsUploadedIntoTheBlock() throws Exception {
        NewForumPublishActivity editor = writtenEditor();
        editor.findViewById(R.id.iv_add_module).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_fu_jian).performClick();
        Activity files = backend.open(Robolectric.buildActivity(AccessorySelectActivity.class, shadowOf(editor).getNextStartedActivity()));
        find(files.getWindow().getDecorView(), "选择文件").performClick();
        Intent pick = shadowOf(files).getNextStartedActivityForResult().intent;
        // The pick asks the system for content of any kind with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(app.getFilesDir(), "notes.txt");
        Files.write(file.toPath(), "meeting notes".getBytes());
        // Answering with a file URI makes the screen upload the file and then finish.
        shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(Backend.waitFor(files::isFinishing));
        assertTrue(Backend.waitFor(() -> find(editor.getWindow().getDecorView(), "notes.txt") != null));
        PublishForumPageData sent = previewed(editor);
        ForumItemEntity block = sent.items_data.get(1);
        // An attachment block carries type 2, and its first attach holds the uploaded file's URL.
        assertEquals(2, block.type);
        try (InputStream in = new URL(block.attaches.get(0).getUrl()).openStream()) {
            assertEquals("meeting notes", new String(in.readAllBytes()));
        }
        String page = publishedPage(editor, sent);
        assertTrue(page.contains("<a href=\"" + block.attaches.get(0).getUrl() + "\">notes.txt</a>"));
        // The file is shown as a link with its name, and the page has no image tag.
        assertFalse(page.contains("<img"));
    }

    @Test
    public void whoMaySeeOffersTheRangesTheSiteSets() {
        // The site's ranges come as a list of maps, each with a type and a title; the screen lists
        // them by title.
        backend.server.putSetting("show_range", List.of(Map.of("type", "0", "title", "公开"), Map.of("type", "1", "title", "粉丝")));
        NewForumPublishActivity editor = editorFromLink();
        editor.findViewById(R.id.tv_choose_watch_limit).performClick();
        Activity ranges = backend.open(Robolectric.buildActivity(ChooseWatchLimitsActivity.class, shadowOf(editor).getNextStartedActivity()));
        assertTrue(Backend.waitFor(() -> find(ranges.getWindow().getDecorView(), "粉丝") != null));
        find(ranges.getWindow().getDecorView(), "粉丝").performClick();
        // Completing hands the choice back, and the editor's label then shows the chosen range's
        // title.
        ranges.findViewById(R.id.tv_complete).performClick();
        assertEquals("粉丝", ((TextView) editor.findViewById(R.id.tv_choose_watch_limit)).getText().toString());
    }

    /**
     * Walks the tree depth first, so boxes come out in the order they appear in the layout; the
     * vote test relies on that order. An EditText is added without looking into its children.
     */
    private static void collectEditTexts(View view, List<View> into) {
        if (view instanceof EditText) {
            into.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectEditTexts(((android.view.ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * A file written into the cache directory and wrapped as the album grid would hand it over.
     */
    private FileEntity picked(String name) throws Exception {
        return Views.picked(app.getCacheDir(), name);
    }

    /**
     * The new value is put on the server before the reload, so the reload reads it; anything else
     * put earlier, such as title_must, is read too. reset comes before the request, and the wait
     * ends only when isLoaded reports the settings loaded.
     */
    private void loadSettings(String key, Object value) {
        backend.server.putSetting(key, value);
        BaseSettingUtils.getInstance().reset();
        BaseSettingUtils.getInstance().requestBaseSetting(null);
        assertTrue(Backend.waitFor(() -> BaseSettingUtils.getInstance().isLoaded()));
    }

    private ForumPlateActivity openBoard() {
        // Board 1 with the name setUp gave it.
        return openBoard(1, "本地论坛");
    }

    private ForumPlateActivity openBoard(int fid, String name) {
        // The board id goes as a string extra.
        ForumPlateActivity board = backend.open(Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent(app, ForumPlateActivity.class).putExtra("fid", "" + fid)));
        // Waits until the board's name is on screen, so the board's page has come from the server
        // before the caller taps anything.
        assertTrue(Backend.waitFor(() -> find(board.getWindow().getDecorView(), name) != null));
        return board;
    }

    /** The thread editor as the forumpublish link opens it (forum_publish_type 1). */
    private NewForumPublishActivity editorFromLink() {
        // Sets the publish type to 1, which also reloads any setting a test put beforehand, then
        // opens a blank editor for board 1.
        loadSettings("forum_publish_type", 1);
        LinkOpener.open(app, "shequ://forumpublish?fid=1", false);
        return openEditor(shadowOf(app).getNextStartedActivity());
    }

    /** The linked editor with a title and a body written. */
    private NewForumPublishActivity writtenEditor() {
        // A title and a body are filled in, so previewing is not refused on either.
        NewForumPublishActivity editor = editorFromLink();
        ((EditText) editor.findViewById(R.id.et_title)).setText("A title");
        ((RichEditor) find(editor.getWindow().getDecorView(), RichEditor.class)).setText("A body");
        return editor;
    }

    /** The thread the editor's 预览 hands to the preview. */
    private PublishForumPageData previewed(NewForumPublishActivity editor) {
        // Drains the main looper first, so a tap made just before on this button does not swallow
        // this one.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.tv_forum_preview).performClick();
        // The preview is not built; only the thread data the editor put in its intent is read
        // back.
        return (PublishForumPageData) shadowOf(editor).getNextStartedActivity().getSerializableExtra("publishForumPageData");
    }

    /** The thread as the editor's preview publishes it, as its page (opened from its board) shows it: the page's HTML. */
    private String publishedPage(NewForumPublishActivity editor, PublishForumPageData sent) {
        // Starts the preview from the editor with the given data, so a caller can publish exactly
        // what previewed returned.
        ForumPreviewActivity.navToActivity(editor, sent);
        Activity previewPage = backend.open(Robolectric.buildActivity(ForumPreviewActivity.class, shadowOf(editor).getNextStartedActivity()));
        clickable(find(previewPage.getWindow().getDecorView(), "发布")).performClick();
        assertTrue(Backend.waitFor(previewPage::isFinishing));
        // Looks on board 1, where threads from editorFromLink are posted, and finds the thread by
        // its title.
        return threadPage(1, "本地论坛", sent.title);
    }

    /** The page of the thread titled so, as its row on the board's page opens it: the page's HTML. */
    private String threadPage(int fid, String board, String title) {
        ForumPlateActivity list = openBoard(fid, board);
        // The new thread shows on the board's list only once the list has reloaded, hence the
        // wait.
        assertTrue(Backend.waitFor(() -> find(list.getWindow().getDecorView(), title) != null));
        clickable(find(list.getWindow().getDecorView(), title)).performClick();
        Intent thread = shadowOf(list).getNextStartedActivity();
        // The tapped row must start SystemPostActivity; that page is built from the same intent.
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        SystemPostActivity page = backend.open(Robolectric.buildActivity(SystemPostActivity.class, thread));
        assertTrue(Backend.waitFor(() -> page.loadState != 0));
        // Returns the HTML last loaded into the page's WebView, after the load state has left 0.
        return shadowOf((WebView) page.webContainer.getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }

    /** The editor its caller started, once the board's publish settings have come. */
    private NewForumPublishActivity openEditor(Intent intent) {
        // Fails at once if the caller's intent started some other screen, for example the older
        // publisher under publish type 0.
        assertEquals(NewForumPublishActivity.class.getName(), intent.getComponent().getClassName());
        NewForumPublishActivity editor = backend.open(Robolectric.buildActivity(NewForumPublishActivity.class, intent));
        // The editor's body appears only after its setup has finished, so callers get an editor
        // they can type into.
        assertTrue(Backend.waitFor(() -> find(editor.getWindow().getDecorView(), RichEditor.class) != null));
        return editor;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void videoAlreadyCompressedKeepsItsMeasuredSizeWhenCommittedWithoutAnUpload() throws Exception {
        // Sets up a started activity first, as the screen the progress dialog shows on.
        Robolectric.buildActivity(Activity.class).setup(); // the screen the progress dialog shows on
        File video = new File(app.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // Registers a width of 640 and a height of 360 for this path, so the metadata retriever
        // reports them without a real video.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        FileEntity clip = new FileEntity();
        clip.setPath(video.getPath());
        // Type 2 marks the entry as the video this test commits.
        clip.setType(2);
        clip.setCompressPath(video.getPath()); // as an earlier commit of it leaves it
        com.pelmevex.app70702.activity.photo.refactor.PictureSelector selector = com.pelmevex.app70702.activity.photo.refactor.PictureSelector.create()
                .setSelectFiles(new ArrayList<>(List.of(clip)));
        // A one-slot array lets the listener lambda store the list it is given; creating the
        // generic array is why the method suppresses unchecked warnings.
        List<FileEntity>[] result = new List[1];
        selector.listener = files -> result[0] = files;
        // The callback does nothing; the result is read through the listener instead.
        selector.commitAndCallBack(() -> {
        });
        // The listener is called once the commit finishes, so the test polls until it has a list.
        assertTrue(Backend.waitFor(() -> result[0] != null));
        // Width 640 and height 360 come from the registered metadata, so the sizes are measured
        // even though the file is already compressed and nothing is uploaded.
        assertEquals(640, result[0].get(0).getWidth());
        assertEquals(360, result[0].get(0).getHeight());
    }

    @Test
    public void videoEditorSavesWithTheChosenCoverAndHandsTheVideoBack() throws Exception {
        MediaStoreProvider.install();
        File video = new File(app.getCacheDir(), "recorded.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // Registers a duration of 3000 ms, which becomes the cover slider's maximum.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        Intent intent = new Intent(app, NewPublishEditVideoActivity.class).putExtra("video_origin_path", video.getPath());
        NewPublishEditVideoActivity editor = backend.open(Robolectric.buildActivity(NewPublishEditVideoActivity.class, intent));
        // The cover button opens a dialog sheet that holds the slider and a 确定 button.
        editor.findViewById(R.id.ll_cover).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SeekBar bar = (SeekBar) find(sheet, SeekBar.class);
        assertEquals(3000, bar.getMax());
        // 1500 is halfway through the 3000 ms clip, so the cover frame is taken from its middle.
        bar.setProgress(1500);
        find(sheet, "确定").performClick();
        // Next step saves the video and the cover, then finishes with both paths in the result.
        editor.findViewById(R.id.btn_next_step).performClick();
        assertTrue(Backend.waitFor(editor::isFinishing));
        Intent result = shadowOf(editor).getResultIntent();
        // The saved video holds the same three bytes that were written, so it is handed back
        // unchanged.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(result.getStringExtra("video_path")).toPath()));
        // The cover path names a file that now exists.
        assertTrue(new File(result.getStringExtra("cover_path")).isFile());
    }
}
