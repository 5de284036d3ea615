package localserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static localserver.Store.parseInt;

/**
 * The stand-in server's channels and their feeds: the channels the site's admin sets up (put with
 * {@link LocalServer#putChannel}), each with its tabs, the home page's columns (the channel of cid
 * "home"), and a tab's pages of rows, newest first: the short posts ("pai") people put (with
 * {@link LocalServer#putPai}) as pai rows, then the forum's threads; a forum tab's (put with
 * {@link LocalServer#putForumTab}) pages of its board's threads, newest or hottest (most replies) first.
 */
final class Feed {
    private static final int PAGE_SIZE = 10;

    private final Forum forum;
    private final Accounts accounts;
    /** Short posts, oldest first: id, user_id, content. */
    final List<Map<String, Object>> pais = new ArrayList<>();
    /** By cid: channel_id, name, tabs (col_id, col_name, col_type). */
    private final Map<String, Map<String, Object>> channels = new LinkedHashMap<>();
    /** The channel of each tab, by tab id. */
    private final Map<Integer, Map<String, Object>> tabChannels = new LinkedHashMap<>();
    private int nextTabId = 1;

    Feed(Forum forum, Accounts accounts) {
        this.forum = forum;
        this.accounts = accounts;
    }

    int putPai(String content, int authorUid) {
        int id = pais.size() + 1;
        pais.add(Map.of("id", id, "user_id", authorUid, "content", content));
        return id;
    }

    /** A short post as the feed's pai row (type 121), with its author's name. */
    Map<String, Object> paiRow(Map<String, Object> pai) {
        Map<String, Object> row = new LinkedHashMap<>(pai);
        Map<String, Object> author = accounts.users.get(pai.get("user_id"));
        row.put("nickname", author == null ? "" : author.get("username"));
        return Map.of("type", 121, "data", row);
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("home/channel", this::channel);
        endpoints.put("home/tab-data", this::tabData);
        endpoints.put("home/get-tabs", this::homeTabs);
        endpoints.put("forum/forum-data", params -> forumTab(params, 1));
        endpoints.put("forum/forum-hot-data", params -> forumTab(params, 2));
    }

    void putChannel(String cid, String name, String... tabNames) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("channel_id", channels.size() + 1);
        channel.put("name", name);
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (String tabName : tabNames) {
            int tabId = nextTabId++;
            tabs.add(Map.of("col_id", tabId, "col_name", tabName, "col_type", 0));
            tabChannels.put(tabId, channel);
        }
        channel.put("tabs", tabs);
        channels.put(cid, channel);
    }

    /** Adds to channel cid a tab of the board fid: col_type 1 its newest threads, 2 its hottest. */
    void putForumTab(String cid, String tabName, int colType, int fid) {
        Map<String, Object> channel = channels.get(cid);
        int tabId = nextTabId++;
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> tabs = (List<Map<String, Object>>) channel.get("tabs");
        tabs.add(Map.of("col_id", tabId, "col_name", tabName, "col_type", colType, "fid", fid));
        tabChannels.put(tabId, channel);
    }

    /** Someone's reply under thread tid. */
    @SuppressWarnings("unchecked")
    void putReply(int tid, String content) {
        for (Map<String, Object> thread : forum.threads()) {
            if (thread.get("tid").equals(tid)) {
                ((List<String>) thread.get("replies")).add(content);
            }
        }
    }

    /** A page of a forum tab (of type colType): its board's threads as rows, newest or most replied first, and the board. */
    @SuppressWarnings("unchecked")
    private LocalServer.Reply forumTab(Map<String, String> params, int colType) {
        Integer tabId = parseInt(params.get("tab_id"));
        Map<String, Object> tab = null;
        if (tabId != null && tabChannels.containsKey(tabId)) {
            for (Object each : (List<?>) tabChannels.get(tabId).get("tabs")) {
                if (((Map<?, ?>) each).get("col_id").equals(tabId) && ((Map<?, ?>) each).get("col_type").equals(colType)) {
                    tab = (Map<String, Object>) each;
                }
            }
        }
        if (tab == null) {
            return LocalServer.Reply.error(1, "栏目不存在");
        }
        Object fid = tab.get("fid");
        List<Map<String, Object>> threads = new ArrayList<>();
        for (Map<String, Object> thread : forum.threads()) {
            if (fid.equals(thread.get("fid"))) {
                threads.add(0, thread);
            }
        }
        if (colType == 2) {
            threads.sort((a, b) -> ((List<?>) b.get("replies")).size() - ((List<?>) a.get("replies")).size());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> thread : threads) {
            rows.add(forum.row(thread));
        }
        Map<String, Object> data = page(rows, params);
        data.put("ext", Map.of("forum_info", Map.of("fid", fid, "fname", forum.forums.getOrDefault(fid, ""), "show_entrance", 1)));
        return LocalServer.Reply.ok(data);
    }

    /** A channel by the module's cid (or by its channel id): its id, name and tabs. */
    private LocalServer.Reply channel(Map<String, String> params) {
        String cid = params.getOrDefault("cid", "");
        Map<String, Object> channel = channels.get(cid);
        for (Map<String, Object> other : channels.values()) {
            if (channel == null && String.valueOf(other.get("channel_id")).equals(cid)) {
                channel = other;
            }
        }
        return channel == null ? LocalServer.Reply.error(1, "频道不存在") : LocalServer.Reply.ok(channel);
    }

    /** The home page's columns: the tabs of the channel the admin put under cid "home". */
    private LocalServer.Reply homeTabs(Map<String, String> params) {
        Map<String, Object> home = channels.get("home");
        if (home == null) {
            return LocalServer.Reply.error(1, "首页栏目未设置");
        }
        return LocalServer.Reply.ok(Map.of("recommend", home.get("tabs")));
    }

    /** A page of a channel tab's feed: the pai rows, then the threads' rows, newest first; cursors is where the next page starts. */
    private LocalServer.Reply tabData(Map<String, String> params) {
        Integer tabId = parseInt(params.get("tab_id"));
        if (tabId == null || !tabChannels.containsKey(tabId)) {
            return LocalServer.Reply.error(1, "栏目不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> pai : pais) {
            rows.add(0, paiRow(pai));
        }
        List<Map<String, Object>> threads = forum.threads();
        Collections.reverse(threads);
        for (Map<String, Object> thread : threads) {
            rows.add(forum.row(thread));
        }
        return LocalServer.Reply.ok(page(rows, params));
    }

    /** The page of rows that params ask (ten a page, from 1); cursors is where the next page starts. */
    static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> params) {
        Integer page = parseInt(params.get("page"));
        int from = Math.min(rows.size(), (page == null || page < 1 ? 0 : page - 1) * PAGE_SIZE);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", new ArrayList<>(rows.subList(from, to)));
        data.put("cursors", String.valueOf(to));
        return data;
    }
}
