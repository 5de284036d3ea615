/*
 * Builds a bottom sheet in code with two horizontal RecyclerView rows and a cancel entry; only
 * setShareData fills the rows. The first row gets a ShareDialogAdapter for the share content. The
 * second gets a ShareManagerAdapter over the action ids, or a CusShareManagerAdapter when the page
 * gave its own entries. Both adapters post to one main-thread Handler, and onAction turns each
 * message code into a dismiss and a call on the stored ShareWebListener. The ids come from
 * defaultActions or the Builder, and setFollowed edits them. Hide flags set before setShareData
 * are applied when it builds the adapters; later ones act on the adapter at once.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.wedgit.share.ShareWebListener;
import com.pelmevex.app70702.entity.CusShareEntity;
import com.pelmevex.app70702.wedgit.share.adapter.ShareDialogAdapter;
import com.pelmevex.app70702.wedgit.share.adapter.ShareManagerAdapter;
import com.pelmevex.app70702.wedgit.share.adapter.CusShareManagerAdapter;

import java.util.ArrayList;
import java.util.List;

import webview.IWebView;

/**
 * The share sheet: a row of share platforms (WeChat, QQ, ..., {@link ShareDialogAdapter}) over a
 * row of in-app actions ({@link ShareManagerAdapter}: refresh, copy link, manage, delete, red
 * packets, collect, report, blacklist, only the author, order, go to page, ...), and cancel.
 * A page may give its own entries instead ({@link #setCustomShareList}, shown by
 * {@link CusShareManagerAdapter}).
 * Which actions show is set when the sheet is built ({@link Builder}, also named
 * {@link ShareDialogBuilder}); the kind of content (type: 0 a thread, 1 a thread being forwarded,
 * 2 a user's home page, 6 a forum, 8 a paid video) picks the defaults. The action row reports
 * back through a Handler, whose messages this sheet passes on to the screen's
 * {@link ShareWebListener}.
 */
public class ShareDialog extends Dialog {
    /** The action ids of {@link ShareManagerAdapter}. */
    public static final int ACTION_REFRESH = 1;
    public static final int ACTION_COPY_LINK = 2;
    public static final int ACTION_MANAGE = 3;
    public static final int ACTION_DELETE = 4;
    public static final int ACTION_ADD_RED_PACKET = 5;
    public static final int ACTION_RED_PACKET_RECORD = 6;
    public static final int ACTION_COLLECT = 7;
    public static final int ACTION_BAK_NAME = 8;
    public static final int ACTION_REPORT = 9;
    public static final int ACTION_BLACKLIST = 10;
    public static final int ACTION_ONLY_AUTHOR = 12;
    public static final int ACTION_SORT = 13;
    public static final int ACTION_JUMP_PAGE = 14;
    public static final int ACTION_SAVE = 16;
    public static final int ACTION_UNFOLLOW = 17;
    public static final int ACTION_REMOVE_FAN = 20;

    /**
     * Used for the adapters built in setShareData and for the pixel padding.
     */
    private final Context context;
    private final int type;
    /**
     * The ordered ids the action row shows, kept in the order passed in (for a Builder, its fixed
     * order). Filled in the constructor and changed afterwards only by setFollowed.
     */
    private final List<Integer> actionIds = new ArrayList<>();
    /**
     * Created on the main looper so the adapters' messages are handled on the UI thread, where
     * dismiss and the listener calls run.
     */
    private final Handler handler;
    private final RecyclerView platformRow;
    private final RecyclerView actionRow;
    private ShareDialogAdapter platformAdapter;
    private ShareManagerAdapter actionAdapter;
    /**
     * Non-null only once a setShareData call had custom entries; setBlacklistState redraws it
     * then.
     */
    private CusShareManagerAdapter customActionAdapter;
    private ShareWebListener shareWebListener;
    private IWebView webView;
    private List<CusShareEntity> customShareList;
    /**
     * False when the builder turned the platforms off; together with shareHidden it decides in
     * setShareData whether the platforms show.
     */
    private boolean shareEnabled = true;
    private boolean shareHidden;
    private boolean outOpenHidden;
    /**
     * Set by setShareData; setBlacklistState does nothing while it is null.
     */
    private LocalShareEntity localShareEntity;
    private PaiPublishZhuanFaEntity forwardEntity;
    /**
     * Mirrors the last setFollowed value; it does not read actionIds.
     */
    private boolean followed;

    /** A sheet with the actions that content of {@code type} offers by default. */
    public ShareDialog(Context context, int type) {
        // The public constructor always enables the share platforms; only the Builder can pass
        // false.
        this(context, type, defaultActions(type), true);
    }

    /**
     * Package-private: the public constructor calls it with the type's defaults and the Builder
     * calls it with its own list.
     */
    ShareDialog(Context context, int type, List<Integer> actions, boolean shareEnabled) {
        super(context);
        this.context = context;
        this.type = type;
        this.shareEnabled = shareEnabled;
        // The ids are copied into this sheet's own list, so later changes to the caller's list do
        // not reach it.
        this.actionIds.addAll(actions);
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                onAction(msg);
            }
        };
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));
        platformRow = row(context);
        actionRow = row(context);
        root.addView(platformRow);
        root.addView(actionRow);
        TextView cancel = new TextView(context);
        // 14dp as the cancel entry's padding: 28 pixels on a density of 2.0.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setTextColor(Color.parseColor("#333333"));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; the listener is not told.
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // The window layout is set after setContentView: the sheet sits at the bottom of the
        // screen and spans its full width.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Each row scrolls horizontally and is as wide as the sheet.
     */
    private static RecyclerView row(Context context) {
        RecyclerView row = new RecyclerView(context);
        row.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** The actions content of {@code type} offers by default; a builder's flags add to or remove from them. */
    static List<Integer> defaultActions(int type) {
        // A new list on every call, so callers may change it freely.
        List<Integer> ids = new ArrayList<>();
        // Example: type 0 gives [1, 2, 9], type 2 gives [8, 9, 10], and type 8, like any type not
        // listed, gives [2] only.
        switch (type) {
            // A thread and a forwarded thread get the same three actions.
            case 0:
            case 1:
                ids.add(ACTION_REFRESH);
                ids.add(ACTION_COPY_LINK);
                ids.add(ACTION_REPORT);
                break;
            case 2:
                ids.add(ACTION_BAK_NAME);
                ids.add(ACTION_REPORT);
                ids.add(ACTION_BLACKLIST);
                break;
            case 6:
                ids.add(ACTION_COLLECT);
                ids.add(ACTION_COPY_LINK);
                break;
            default:
                ids.add(ACTION_COPY_LINK);
                break;
        }
        return ids;
    }

    /** The action row's and platform row's reports, passed on to the screen. */
    private void onAction(Message msg) {
        // Read once so every branch uses the same listener; when it is null the sheet still
        // closes.
        ShareWebListener listener = shareWebListener;
        switch (msg.what) {
            // 999 only closes the sheet and tells the listener nothing.
            case 999:
                dismiss();
                return;
            // This code and the codes below, except 7, close the sheet before telling the
            // listener, so the screen's response runs after the sheet is gone.
            case 1:
                dismiss();
                if (listener != null) {
                    listener.onRefresh();
                }
                return;
            case 4:
                dismiss();
                if (listener != null) {
                    listener.onDeleted();
                }
                return;
            // The collect change leaves the sheet open and passes arg1 to the listener unchanged.
            case 7:
                if (listener != null) {
                    listener.onCollectChanged(msg.arg1);
                }
                return;
            // Both listener methods for adding to the blacklist are called, in this order; code 11
            // does the same for removal.
            case 10:
                dismiss();
                if (listener != null) {
                    listener.onAddBlacklist();
                    listener.onAddToBlacklist();
                }
                return;
            case 11:
                dismiss();
                if (listener != null) {
                    listener.onRemoveBlacklist();
                    listener.onRemoveFromBlacklist();
                }
                return;
            case 12:
                dismiss();
                if (listener != null) {
                    listener.onOnlyAuthorToggled();
                }
                return;
            case 13:
                dismiss();
                if (listener != null) {
                    // arg1 is passed through unchanged.
                    listener.onSortChanged(msg.arg1);
                }
                return;
            case 14:
                dismiss();
                if (listener != null) {
                    listener.onJumpPage();
                }
                return;
            case 20:
                dismiss();
                if (listener != null) {
                    listener.onRemoveFans();
                }
                return;
            case 17:
                dismiss();
                if (listener != null) {
                    listener.onUnfollow();
                }
                return;
            // Any other message code is ignored and the sheet stays open.
            default:
        }
    }

    public void setShareWebListener(ShareWebListener listener) {
        this.shareWebListener = listener;
    }

    /** Another name of {@link #setShareWebListener}. */
    public void setOnShareListener(ShareWebListener listener) {
        setShareWebListener(listener);
    }

    /** The page the sheet's actions act on (copy its link, refresh it, ...). */
    public void setWebView(IWebView webView) {
        // Read by getWebView and handed to the custom entries' adapter in setShareData, so it must
        // be set before that call if those entries are to see it.
        this.webView = webView;
    }

    /** Another name of {@link #setWebView}. */
    public void setWebview(IWebView webView) {
        setWebView(webView);
    }

    public IWebView getWebView() {
        return webView;
    }

    /** Share entries a page adds to the sheet (kept with the sheet for the page's share). */
    public void setCustomShareList(List<CusShareEntity> list) {
        // Read by setShareData: a non-empty list set before that call replaces the numbered
        // actions in the action row.
        this.customShareList = list;
    }

    public List<CusShareEntity> getCustomShareList() {
        return customShareList;
    }

    /** Hides (true) or shows the share platforms. */
    public void setShareHidden(boolean hidden) {
        // The flag is kept even when an adapter exists, so a later setShareData applies it again.
        this.shareHidden = hidden;
        // Before setShareData there is no adapter, so the flag is only stored and setShareData
        // applies it.
        if (platformAdapter != null) {
            if (hidden) {
                platformAdapter.hideSharePlat();
            } else {
                platformAdapter.showSharePlat();
            }
        }
    }

    /** Hides (true) or shows "open in the browser". */
    public void setOutOpenHidden(boolean hidden) {
        // As with setShareHidden, the flag waits for setShareData when no adapter exists yet.
        this.outOpenHidden = hidden;
        if (platformAdapter != null) {
            if (hidden) {
                platformAdapter.hideOpenInBrowser();
            } else {
                platformAdapter.showOpenInBrowser();
            }
        }
    }

    /** The user's follow state changed: the unfollow entry shows while the user is followed. */
    public void setFollowed(boolean followed) {
        this.followed = followed;
        // The id is removed first, so it never appears twice, and when followed it goes to the end
        // of the list. No row is refreshed here; the change shows once setShareData builds a new
        // action adapter.
        actionIds.remove(Integer.valueOf(ACTION_UNFOLLOW));
        if (followed) {
            actionIds.add(ACTION_UNFOLLOW);
        }
    }

    public boolean isFollowed() {
        return followed;
    }

    /** Whether the user is on the blacklist now (the entry then offers taking them off). */
    public void setBlacklistState(boolean inBlacklist) {
        // Does nothing until setShareData has supplied a LocalShareEntity; the flag lives on that
        // entity, and both adapters are redrawn to reflect it.
        if (localShareEntity != null) {
            localShareEntity.setIntoBlackList(inBlacklist);
            if (actionAdapter != null) {
                actionAdapter.notifyDataSetChanged();
            }
            if (customActionAdapter != null) {
                customActionAdapter.notifyDataSetChanged();
            }
        }
    }

    /** Fills the sheet with the content to share and its in-app state, without opening it. */
    public void setShareData(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        this.localShareEntity = localShareEntity;
        // Each call builds fresh adapters, so calling setShareData again replaces what the rows
        // show.
        platformAdapter = new ShareDialogAdapter(context, handler, shareEntity);
        // The last argument hides the platforms when the builder disabled sharing or
        // setShareHidden(true) was called earlier.
        platformAdapter.setShareEntity(shareEntity, bitmap, false, !shareEnabled || shareHidden);
        if (outOpenHidden) {
            platformAdapter.hideOpenInBrowser();
        }
        platformRow.setAdapter(platformAdapter);
        actionAdapter = new ShareManagerAdapter(context, handler, actionIds);
        // Without a LocalShareEntity the action adapter gets no entity, and the row is hidden
        // below.
        if (localShareEntity != null) {
            actionAdapter.setShareEntity(localShareEntity);
        }
        actionRow.setAdapter(actionAdapter);
        // With no LocalShareEntity or no ids the action row is removed from the layout.
        // show(ShareEntity, PaiPublishZhuanFaEntity) passes null, so that sheet shows the
        // platforms only unless custom entries exist.
        actionRow.setVisibility(localShareEntity == null || actionIds.isEmpty() ? View.GONE : View.VISIBLE);
        if (customShareList != null && !customShareList.isEmpty()) {
            // A page that defined its own entries (setCustomShareList) gets them in place of the
            // numbered actions: each runs its action in the app, or calls the page's js_callback.
            customActionAdapter = new CusShareManagerAdapter(context, handler, customShareList);
            // Handed the same LocalShareEntity, which may be null, and the page set through
            // setWebView.
            customActionAdapter.setLocalShareData(localShareEntity);
            customActionAdapter.setSys_webView(webView);
            // The numbered adapter stays built, but the row now shows the custom one and is
            // visible even without a LocalShareEntity.
            actionRow.setAdapter(customActionAdapter);
            actionRow.setVisibility(View.VISIBLE);
        }
    }

    /** Fills the sheet and opens it. */
    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        setShareData(shareEntity, localShareEntity, bitmap);
        // The rows are filled before the dialog opens, so they are ready when it first shows.
        show();
    }

    /** Another name of {@link #show(ShareEntity, LocalShareEntity, Bitmap)}. */
    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        show(shareEntity, localShareEntity, bitmap);
    }

    /** Another name of {@link #show(ShareEntity, LocalShareEntity, Bitmap)}. */
    public void showWithData(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        show(shareEntity, localShareEntity, bitmap);
    }

    /**
     * Opens the sheet with the platforms hidden ({@code hideShare}) and "open in the browser"
     * hidden ({@code hideOutOpen}) as asked.
     */
    public void showWithOptions(boolean hideShare, boolean hideOutOpen, ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        // The hide flags are applied after setShareData, so they act directly on the new platform
        // adapter.
        setShareData(shareEntity, localShareEntity, bitmap);
        setShareHidden(hideShare);
        setOutOpenHidden(hideOutOpen);
        show();
    }

    /** Opens the sheet to share (and forward) a thread: {@code forward} is what a forward carries. */
    public void show(ShareEntity shareEntity, PaiPublishZhuanFaEntity forward) {
        this.forwardEntity = forward;
        // The forward entity is only stored for getForwardEntity; the sheet itself gets no in-app
        // state and no bitmap.
        show(shareEntity, null, null);
    }

    public PaiPublishZhuanFaEntity getForwardEntity() {
        return forwardEntity;
    }

    /** Builds a sheet with the in-app actions chosen. */
    public static class Builder {
        final Context context;
        final int type;
        boolean refresh;
        boolean copyLink;
        /**
         * copyContent has no id of its own; actions() maps it to the copy-link entry.
         */
        boolean copyContent;
        boolean manage;
        boolean delete;
        boolean reward;
        boolean collect;
        boolean bakName;
        boolean report;
        boolean blacklist;
        boolean onlyAuthor;
        boolean sortOrder;
        boolean jumpPage;
        boolean removeFans;
        boolean author;
        boolean unfollow;
        boolean fontSize;
        boolean nightMode;
        /**
         * Passed to the built sheet; false hides the platforms when setShareData fills it.
         */
        boolean shareEnabled = true;

        /** The entries start as the type's defaults; each flag set adds or removes its entry. */
        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
            // Only the six flags that defaultActions can produce are seeded, and the rest start
            // false. Example: type 2 starts with bakName, report and blacklist on.
            List<Integer> defaults = defaultActions(type);
            refresh = defaults.contains(ACTION_REFRESH);
            copyLink = defaults.contains(ACTION_COPY_LINK);
            collect = defaults.contains(ACTION_COLLECT);
            bakName = defaults.contains(ACTION_BAK_NAME);
            report = defaults.contains(ACTION_REPORT);
            blacklist = defaults.contains(ACTION_BLACKLIST);
        }

        /**
         * which is this builder's own index, not an action id: 7 sets report here while
         * ACTION_COLLECT is 7, and an unknown index changes nothing. bakName has no index, so it
         * keeps its default.
         */
        private Builder set(boolean value, int which) {
            switch (which) {
                case 0: refresh = value; break;
                case 1: copyLink = value; break;
                case 2: copyContent = value; break;
                case 3: manage = value; break;
                case 4: delete = value; break;
                case 5: reward = value; break;
                case 6: collect = value; break;
                case 7: report = value; break;
                case 8: blacklist = value; break;
                case 9: onlyAuthor = value; break;
                case 10: sortOrder = value; break;
                case 11: jumpPage = value; break;
                case 12: removeFans = value; break;
                case 13: author = value; break;
                case 14: unfollow = value; break;
                case 15: fontSize = value; break;
                case 16: nightMode = value; break;
                default:
            }
            return this;
        }

        public Builder showRefresh(boolean show) { return set(show, 0); }
        public Builder showCopyLink(boolean show) { return set(show, 1); }
        public Builder showCopyContent(boolean show) { return set(show, 2); }
        public Builder showManage(boolean show) { return set(show, 3); }
        public Builder showDelete(boolean show) { return set(show, 4); }
        /** The red packet entries (add a share red packet, its record). */
        public Builder showReward(boolean show) { return set(show, 5); }
        public Builder showCollected(boolean show) { return set(show, 6); }
        public Builder showReport(boolean show) { return set(show, 7); }
        public Builder showBlacklist(boolean show) { return set(show, 8); }
        public Builder showOnlyAuthor(boolean show) { return set(show, 9); }
        public Builder showSortOrder(boolean show) { return set(show, 10); }
        public Builder showJumpPage(boolean show) { return set(show, 11); }
        /** The page's font size and night mode follow the app's settings; these entries are kept off. */
        public Builder showFontSize(boolean show) { return set(show, 15); }
        public Builder showNightMode(boolean show) { return set(show, 16); }
        public Builder setShowReport(boolean show) { return set(show, 7); }
        public Builder setShowBlacklist(boolean show) { return set(show, 8); }
        public Builder setShowRemoveFans(boolean show) { return set(show, 12); }
        /** The author's id is shown with the report entry's content (no entry of its own). */
        public Builder setShowAuthor(boolean show) { return set(show, 13); }
        /** The unfollow entry (the user is followed); the page is asked ({@link ShareWebListener#onUnfollow}). */
        public Builder setShowUnfollow(boolean show) { return set(show, 14); }

        /** Whether the share platforms are offered at all. */
        public Builder setShareEnabled(boolean enabled) {
            this.shareEnabled = enabled;
            return this;
        }

        /**
         * The ids come out in this fixed order whatever order the flags were set in. Example: new
         * Builder(context, 0).showJumpPage(true).showReport(false) gives [1, 2, 14].
         */
        List<Integer> actions() {
            List<Integer> ids = new ArrayList<>();
            if (refresh) ids.add(ACTION_REFRESH);
            // Either copy flag yields the single copy-link entry, added once.
            if (copyLink || copyContent) ids.add(ACTION_COPY_LINK);
            if (manage) ids.add(ACTION_MANAGE);
            if (delete) ids.add(ACTION_DELETE);
            // The reward flag yields two entries: add a red packet and its record.
            if (reward) {
                ids.add(ACTION_ADD_RED_PACKET);
                ids.add(ACTION_RED_PACKET_RECORD);
            }
            if (collect) ids.add(ACTION_COLLECT);
            if (bakName) ids.add(ACTION_BAK_NAME);
            if (onlyAuthor) ids.add(ACTION_ONLY_AUTHOR);
            if (sortOrder) ids.add(ACTION_SORT);
            if (jumpPage) ids.add(ACTION_JUMP_PAGE);
            if (report) ids.add(ACTION_REPORT);
            if (blacklist) ids.add(ACTION_BLACKLIST);
            if (removeFans) ids.add(ACTION_REMOVE_FAN);
            if (unfollow) ids.add(ACTION_UNFOLLOW);
            return ids;
        }

        /**
         * Each build makes a new sheet from the flags as they stand now, so the builder can be
         * reused.
         */
        public ShareDialog build() {
            return new ShareDialog(context, type, actions(), shareEnabled);
        }

        /**
         * A sheet with only the share platforms and the entries set on (limited: the screen shows
         * the thread in a reduced mode).
         */
        public ShareDialog buildLimited(boolean limited) {
            // A fresh list from actions(), so removing from it leaves the builder's flags as they
            // were.
            List<Integer> ids = actions();
            if (limited) {
                // Integer.valueOf makes remove drop the value rather than the element at that
                // index; remove(3) on an int would drop the fourth entry.
                ids.remove(Integer.valueOf(ACTION_MANAGE));
                ids.remove(Integer.valueOf(ACTION_DELETE));
            }
            // With limited false this gives the same sheet as build().
            return new ShareDialog(context, type, ids, shareEnabled);
        }
    }

    /** The builder under the name the thread and video screens use. */
    public static class ShareDialogBuilder extends Builder {
        /**
         * Only the show* setters are overridden, so chains stay typed as ShareDialogBuilder; the
         * setShow* setters and setShareEnabled return Builder.
         */
        public ShareDialogBuilder(Context context, int type) {
            super(context, type);
        }

        @Override
        public ShareDialogBuilder showRefresh(boolean show) { super.showRefresh(show); return this; }
        @Override
        public ShareDialogBuilder showCopyLink(boolean show) { super.showCopyLink(show); return this; }
        @Override
        public ShareDialogBuilder showCopyContent(boolean show) { super.showCopyContent(show); return this; }
        @Override
        public ShareDialogBuilder showManage(boolean show) { super.showManage(show); return this; }
        @Override
        public ShareDialogBuilder showDelete(boolean show) { super.showDelete(show); return this; }
        @Override
        public ShareDialogBuilder showReward(boolean show) { super.showReward(show); return this; }
        @Override
        public ShareDialogBuilder showCollected(boolean show) { super.showCollected(show); return this; }
        @Override
        public ShareDialogBuilder showReport(boolean show) { super.showReport(show); return this; }
        @Override
        public ShareDialogBuilder showBlacklist(boolean show) { super.showBlacklist(show); return this; }
        @Override
        public ShareDialogBuilder showOnlyAuthor(boolean show) { super.showOnlyAuthor(show); return this; }
        @Override
        public ShareDialogBuilder showSortOrder(boolean show) { super.showSortOrder(show); return this; }
        @Override
        public ShareDialogBuilder showJumpPage(boolean show) { super.showJumpPage(show); return this; }
        @Override
        public ShareDialogBuilder showFontSize(boolean show) { super.showFontSize(show); return this; }
        @Override
        public ShareDialogBuilder showNightMode(boolean show) { super.showNightMode(show); return this; }
    }
}
