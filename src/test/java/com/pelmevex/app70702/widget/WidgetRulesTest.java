/*
 * Robolectric tests that pin down how several list adapters and widgets behave: the AI declaration
 * picker, the gift panel, emoji input, the share panel, the reply composer, the @-message list,
 * the icon entrance pager and the section index strip. Each test builds its widget against the
 * themed context and throwaway parent made in setUp. Adapters are driven directly through
 * onCreateViewHolder and onBindViewHolder rather than laid out in a RecyclerView. Work posted to
 * the main looper runs only when a test idles that looper, so assertions on handler messages,
 * toasts and dialogs come after an idle call.
 */
package com.pelmevex.app70702.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrofen.base.base.kt.BaseBindingVH;
import com.cyrofen.base.entity.AiDeclarationItem;
import com.cyrofen.base.entity.gift.GiftDataEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.adapter.AiDeclarationAdapter;
import com.pelmevex.app70702.activity.adapter.GiftAdapter;
import com.pelmevex.app70702.activity.Chat.adapter.MessageAtAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app70702.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app70702.databinding.ItemAiDeclarationBinding;
import com.pelmevex.app70702.emoji.helper.InputHelper;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.entity.chat.ChatMessageEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app70702.wedgit.SectionIndexHelper;
import com.pelmevex.app70702.wedgit.PaiNewReplyView;
import com.pelmevex.app70702.wedgit.share.adapter.ShareManagerAdapter;
import com.pelmevex.app70702.wedgit.span.CenterImageSpan;
import com.qianfan.DisplayRules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import androidx.recyclerview.widget.RecyclerView;

/** The rules the pickers, panels and the emoji input of the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
    /**
     * Application context wrapped in the app theme, so inflated layouts can resolve theme
     * attributes; parent is only the container handed to onCreateViewHolder and is never attached
     * to a window.
     */
    private Context context;
    private FrameLayout parent;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // SoLoader is put in test mode before Fresco.initialize, which loads through it; both
        // happen before any view in a test is inflated.
        SoLoader.setInTestMode();
        Fresco.initialize(app);
        context = new ContextThemeWrapper(app, R.style.AppTheme);
        parent = new FrameLayout(context);
    }

    @Test
    public void aiDeclarationPickerKeepsOneChoiceAndTogglesItOff() {
        AiDeclarationAdapter adapter = new AiDeclarationAdapter();
        adapter.submitList(Arrays.asList(item(3, "AI"), item(5, "Real")));

        // toggleSelect takes a mark_id, not a position: id 5 is the item at position 1, so the
        // bind of position 1 is the chosen row and position 0 is the other.
        adapter.toggleSelect(5);
        assertEquals(5, adapter.getSelectedId());
        BaseBindingVH<ItemAiDeclarationBinding> chosen = bind(adapter, 1);
        BaseBindingVH<ItemAiDeclarationBinding> other = bind(adapter, 0);
        assertEquals("Real", chosen.getBinding().tvMark.getText().toString());
        // shadowOf on the drawable reports which resource the image was built from, which is how
        // the selected and unselected icons are told apart.
        assertEquals(R.mipmap.ic_ai_select, shadowOf(chosen.getBinding().ivSelect.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_ai_unselect, shadowOf(other.getBinding().ivSelect.getDrawable()).getCreatedFromResId());

        adapter.toggleSelect(3);
        assertEquals(3, adapter.getSelectedId());
        // choosing the chosen one again leaves nothing chosen
        adapter.toggleSelect(3);
        // The ids in use are 3 and 5, so 0 cannot be a real item here and stands for no selection.
        assertEquals(0, adapter.getSelectedId());
        // Only asserts the row no longer shows the selected icon, without fixing which icon
        // replaces it.
        assertNotEquals(R.mipmap.ic_ai_select,
                shadowOf(bind(adapter, 0).getBinding().ivSelect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void giftPanelShowsEachGiftsCountAndKeepsItsGiftsOnANullList() {
        GiftAdapter adapter = new GiftAdapter(context);
        GiftDataEntity rose = new GiftDataEntity();
        rose.setNum(12);
        rose.setCover("http://127.0.0.1/rose.png");
        adapter.updateGifts(Arrays.asList(rose));
        // A null list must not clear the gifts already held: the count stays 1 from the earlier
        // list of one rose.
        adapter.updateGifts(null);
        assertEquals(1, adapter.getItemCount());

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // The gift's num of 12 is shown as the text "12" in the row's tv_num view.
        assertEquals("12", ((TextView) holder.itemView.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void emojiInputPutsThePictureInPlaceOfItsNameAtTheCursor() {
        com.wangjing.utilslibrary.ActivityUtil.init(RuntimeEnvironment.getApplication());
        android.widget.EditText input = new android.widget.EditText(context);
        input.setText("hi there");
        // The cursor sits after "hi", at index 2 of "hi there".
        input.setSelection(2);
        InputHelper.input(input, DisplayRules.SMILE.toEmojicon());
        // The emoji's text name is inserted at the cursor, giving "hi" + "[微笑]" + " there".
        assertEquals("hi[微笑] there", input.getText().toString());
        CenterImageSpan[] spans = input.getText().getSpans(0, input.length(), CenterImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, input.getText().getSpanStart(spans[0]));
        // The span covers the whole four-character name: start 2, end 2 + 4 = 6, so the picture
        // replaces exactly the name and nothing around it.
        assertEquals(6, input.getText().getSpanEnd(spans[0]));
    }

    @Test
    public void sharePanelGivesEachNumberedActionItsOwnJob() {
        com.wangjing.utilslibrary.ActivityUtil.init(RuntimeEnvironment.getApplication());
        List<Integer> sent = new ArrayList<>();
        // Records the what of every message the panel sends its host, in delivery order.
        Handler host = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(msg.what);
            }
        };
        // the panel lives in a screen's dialog
        Context screen = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // Positions follow the list order: 0 is action 1, 1 is action 2, 2 is action 6 and 3 is
        // action 14.
        ShareManagerAdapter adapter = new ShareManagerAdapter(screen, host, Arrays.asList(1, 2, 6, 14));
        LocalShareEntity share = new LocalShareEntity("http://127.0.0.1/t/9", "A post");
        share.setPid(42);
        adapter.setShareEntity(share);
        assertEquals(4, adapter.getItemCount());

        ShareManagerAdapter.ItemViewHolder refresh = bindShare(adapter, 0);
        assertEquals(context.getString(R.string.forum_refresh), refresh.title.getText().toString());
        // The message this tap sends is not recorded until the looper is idled further down.
        refresh.icon.performClick();
        // the copy action puts the link on the clipboard, then tells the host to close (999)
        bindShare(adapter, 1).icon.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is read through the test context; the copied text is the share entity's
        // link.
        assertEquals("http://127.0.0.1/t/9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the red-packet record opens its screen for the post's pid
        bindShare(adapter, 2).icon.performClick();
        // Action 6 both starts RedPacketDetailsActivity with the pid 42 as an extra and, per the
        // final list, sends 999 to the host.
        Intent record = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RedPacketDetailsActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(42, record.getIntExtra("pid", 0));
        bindShare(adapter, 3).icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Traced in order: refresh sends 1, copy sends 999, the record action sends 999 and action
        // 14 sends 14.
        assertEquals(Arrays.asList(1, 999, 999, 14), sent);
    }

    @Test
    public void replyComposerSendsTheTextToThePostRefusesAnEmptyOneAndClosesWhenAnsweredAfterItsScreenStopped() throws Exception {
        LocalServer server = new LocalServer();
        // HOST is saved and pointed at the local server so the reply request goes there; the
        // finally block restores it for later tests.
        String savedHost = HostManager.HOST;
        HostManager.HOST = server.start(0);
        try {
            org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> screen =
                    org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
            PaiNewReplyView composer = new PaiNewReplyView();
            PaiReplyCallBackEntity[] answer = new PaiReplyCallBackEntity[1];
            composer.setOnReplyListener(reply -> answer[0] = reply);
            // Shows the composer as a dialog fragment; the idle runs the pending fragment
            // transaction so getDialog is not null afterwards.
            composer.showReplyView(screen.get().getSupportFragmentManager(), 42, 0, "", 1, "A post");
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog dialog = composer.getDialog();
            android.widget.EditText text = dialog.findViewById(R.id.et_reply);
            View send = dialog.findViewById(R.id.ll_send);

            // With the box empty, a tap only shows the prompt toast and sends no request.
            send.performClick();
            assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            text.setText("  Nice post ");
            send.performClick();
            // The request runs on another thread against a real socket, so the loop sleeps and
            // idles the looper up to 100 times of 50 ms, about 5 seconds, until the listener
            // fires.
            for (int i = 0; i < 100 && answer[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The text "  Nice post " arrives with its surrounding spaces removed.
            assertEquals("Nice post", answer[0].getReply().getData().getContent());
            // The reply count comes back as the string "1" from the server's answer.
            assertEquals("1", answer[0].getReply_num());
            assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

            answer[0] = null;
            // The composer is shown a second time on the same screen after answer[0] is reset, so
            // the wait loop below detects only the new reply.
            composer.showReplyView(screen.get().getSupportFragmentManager(), 42, 0, "", 1, "A post");
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            ((android.widget.EditText) composer.getDialog().findViewById(R.id.et_reply)).setText("Sent as I left");
            // the app goes to the background, so the screen's state is saved, before the answer comes
            screen.pause().stop();
            // The send happens after the screen has stopped, so its answer arrives while the
            // fragment manager's state is saved.
            composer.getDialog().findViewById(R.id.ll_send).performClick();
            for (int i = 0; i < 100 && answer[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
            screen.start().resume();
            // After the screen comes back, the composer is no longer added: it closed even though
            // the answer came while the screen was stopped.
            assertEquals(false, composer.isAdded());
        } finally {
            server.stop();
            HostManager.HOST = savedHost;
        }
    }

    @Test
    public void atMessagesListReportsEveryRowOfALaterPage() {
        // Starts from an empty list, and the observer below counts only rows reported as inserted.
        MessageAtAdapter adapter = new MessageAtAdapter(context, new ArrayList<>(), new Handler(Looper.getMainLooper()));
        int[] inserted = new int[1];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        adapter.addData(new ArrayList<>(Arrays.asList(new ChatMessageEntity.ChatMessageData())));
        adapter.addData(new ArrayList<>(Arrays.asList(new ChatMessageEntity.ChatMessageData(), new ChatMessageEntity.ChatMessageData())));
        // The first page of one row adds nothing to the inserted count and the later page of two
        // adds 2, so the total of 2 comes from the later page alone.
        assertEquals(2, inserted[0]);
        // Three data rows give a count of 4, so the adapter counts one row beyond its data.
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void iconEntranceWithNoCountPerRowPutsOneIconInARow() {
        InfoFlowIconEntranceEntity entity = new InfoFlowIconEntranceEntity();
        entity.setRow_num(2);
        entity.setItems(Arrays.asList(new InfoFlowIconEntranceEntity.Item(), new InfoFlowIconEntranceEntity.Item(), new InfoFlowIconEntranceEntity.Item()));
        InfoFlowIconEntranceAdapter adapter = new InfoFlowIconEntranceAdapter(context, entity, new RecyclerView.RecycledViewPool());
        // View type 201 is the type passed when creating the entrance holder; binding position 0
        // fills its pager.
        InfoFlowIconEntranceViewHolder holder = adapter.onCreateViewHolder(parent, 201);
        adapter.onQfBindViewHolder(holder, 0, 0);
        // two rows of one icon a page: three icons take two pages
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) holder.getView(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void indexStripOverAListWithoutAnIndexTakesThePressAndScrollsNothing() {
        android.widget.ListView list = new android.widget.ListView(context);
        SectionIndexHelper helper = new SectionIndexHelper(context, list);
        // Bounds of 400 by 800 put the presses at x 390 inside the strip.
        helper.setBounds(400, 800, 0, 0);
        // Both the down and the move are reported handled though the bare ListView has no adapter
        // to supply sections.
        assertEquals(true, helper.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 390, 100, 0)));
        assertEquals(true, helper.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 390, 200, 0)));
    }

    /**
     * Each call makes a new holder, so every tap lands on freshly bound views for that position.
     */
    private ShareManagerAdapter.ItemViewHolder bindShare(ShareManagerAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return (ShareManagerAdapter.ItemViewHolder) holder;
    }

    private BaseBindingVH<ItemAiDeclarationBinding> bind(AiDeclarationAdapter adapter, int position) {
        BaseBindingVH<ItemAiDeclarationBinding> holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * Builds an item by setting the public mark_id and mark fields directly.
     */
    private static AiDeclarationItem item(int id, String mark) {
        AiDeclarationItem item = new AiDeclarationItem();
        item.mark_id = id;
        item.mark = mark;
        return item;
    }
}
