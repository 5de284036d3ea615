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
 * "home"), and a tab's pages of rows: the feed modules the site's admin puts in it (with
 * {@link LocalServer#putTabModule}), in order, where a thread module (111) of a board fid stands for
 * that board's threads, newest first, and a pai module (121) for the short posts ("pai") people put
 * (with {@link LocalServer#putPai}), newest first, as pai rows with their likes and replies; a forum
 * tab's (put with {@link LocalServer#putForumTab}) pages of its board's threads, newest or hottest
 * (most replies) first. The signed-in user deletes an own post (side/delete) and blocks another
 * (user/black-add, {@link People}): the blocked author's posts leave the user's feeds.
 */
final class Feed {
    private static final int PAGE_SIZE = 10;

    private final Forum forum;
    private final Accounts accounts;
    /** Short posts, oldest first: id, user_id, content, time (ms); a deleted one's place holds null. */
    final List<Map<String, Object>> pais = new ArrayList<>();
    /** By cid: channel_id, name, tabs (col_id, col_name, col_type). */
    private final Map<String, Map<String, Object>> channels = new LinkedHashMap<>();
    /** The channel of each tab, by tab id. */
    private final Map<Integer, Map<String, Object>> tabChannels = new LinkedHashMap<>();
    /** The feed modules of each tab, by tab id, in the order the admin put them: type, data. */
    private final Map<Integer, List<Map<String, Object>>> tabModules = new LinkedHashMap<>();
    private Store store;
    private int nextTabId = 1;

    Feed(Forum forum, Accounts accounts) {
        this.forum = forum;
        this.accounts = accounts;
    }

    int putPai(String content, int authorUid) {
        return putPai(content, authorUid, 0);
    }

    /** A short post put daysAgo days ago. */
    int putPai(String content, int authorUid, int daysAgo) {
        int id = pais.size() + 1;
        pais.add(Map.of("id", id, "user_id", authorUid, "content", content, "time", System.currentTimeMillis() - daysAgo * 86_400_000L));
        return id;
    }

    /** A short post as the feed's pai row (type 121), with its author's name. */
    Map<String, Object> paiRow(Map<String, Object> pai) {
        Map<String, Object> row = new LinkedHashMap<>(pai);
        Map<String, Object> author = accounts.users.get(pai.get("user_id"));
        row.put("nickname", author == null ? "" : author.get("username"));
        return Map.of("type", 121, "data", row);
    }

    void register(Store store, Map<String, LocalServer.Endpoint> endpoints) {
        this.store = store;
        endpoints.put("side/delete", this::delete);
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

    /** The admin puts a feed module of this type (its data as the app's entity of the type reads it) in channel cid's tab tabName. */
    void putTabModule(String cid, String tabName, int type, Map<String, Object> data) {
        for (Object tab : (List<?>) channels.get(cid).get("tabs")) {
            if (((Map<?, ?>) tab).get("col_name").equals(tabName)) {
                tabModules.computeIfAbsent((Integer) ((Map<?, ?>) tab).get("col_id"), k -> new ArrayList<>()).add(Map.of("type", type, "data", data));
            }
        }
    }

    /** Deletes the signed-in user's own short post; another's or an unknown one is refused. */
    private LocalServer.Reply delete(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        Integer sideId = parseInt(params.get("side_id"));
        if (me == null || sideId == null || sideId < 1 || sideId > pais.size() || pais.get(sideId - 1) == null
                || !me.get("user_id").equals(pais.get(sideId - 1).get("user_id"))) {
            return LocalServer.Reply.error(1, me == null ? "请先登录" : "无法删除该动态");
        }
        pais.set(sideId - 1, null);
        return LocalServer.Reply.ok(null);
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

    /**
     * A page of a channel tab's feed (the tab of channel_id, when it names one): its modules' rows, a
     * board's thread module as its threads and a pai module as the posts (but the blocked authors'
     * of the signed-in user), newest first, a circle activity module with who joined it
     * ({@link Tribe#withJoins}); cursors is where the next page starts.
     */
    private LocalServer.Reply tabData(Map<String, String> params) {
        Integer tabId = parseInt(params.get("tab_id"));
        Integer channelId = parseInt(params.getOrDefault("channel_id", "0"));
        if (tabId == null || !tabChannels.containsKey(tabId) || channelId == null
                || channelId != 0 && !channelId.equals(tabChannels.get(tabId).get("channel_id"))) {
            return LocalServer.Reply.error(1, "栏目不存在");
        }
        Map<String, Object> me = store.accounts.signedIn(params);
        List<Object> blocked = me == null ? List.of() : store.people.blocked.getOrDefault(me.get("user_id"), List.of());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> module : tabModules.getOrDefault(tabId, List.of())) {
            Object fid = ((Map<?, ?>) module.get("data")).get("fid");
            if (module.get("type").equals(121)) {
                for (int i = pais.size() - 1; i >= 0; i--) {
                    if (pais.get(i) != null && !blocked.contains(pais.get(i).get("user_id"))) {
                        rows.add(store.posts.row(i + 1, params));
                    }
                }
            } else if (module.get("type").equals(111) && fid != null) {
                List<Map<String, Object>> threads = forum.threads();
                Collections.reverse(threads);
                for (Map<String, Object> thread : threads) {
                    if (fid.equals(thread.get("fid"))) {
                        rows.add(forum.row(thread));
                    }
                }
            } else if (module.get("type").equals(506)) {
                rows.add(Map.of("type", 506, "data", store.tribe.withJoins((Map<String, Object>) module.get("data"), me)));
            } else {
                rows.add(module);
            }
        }
        return LocalServer.Reply.ok(page(rows, params));
    }

    /** Whether the admin put a feed module of this type whose data's id is id, in any tab. */
    boolean holdsModule(int type, int id) {
        return tabModules.values().stream().flatMap(List::stream)
                .anyMatch(module -> module.get("type").equals(type) && Integer.valueOf(id).equals(((Map<?, ?>) module.get("data")).get("id")));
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
