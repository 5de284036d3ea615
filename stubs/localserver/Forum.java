package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static localserver.Store.parseInt;

/**
 * The stand-in server's forum: boards, their groups and settings, and threads (what the site's admin and
 * other people create, put with {@link LocalServer#putForum}, {@link LocalServer#putForumGroup},
 * {@link LocalServer#putForumSetting} and {@link LocalServer#putThread}), a board's page of
 * thread rows, the thread page, its replies and likes (which the app's reply and like jobs write);
 * the goods a thread may show (publish/goods-list: those whose title holds the keywords, as product
 * blocks, {@link LocalServer#putGoods} puts them).
 */
final class Forum {
    /** The app's link scheme (R.string.app_name_pinyin): a thread row opens "shequ://thread?tid=N". */
    static final String SCHEME = "shequ";
    private static final int PAGE_SIZE = 20;
    /** The thread page's replies a page (SystemPostActivity counts its pages in tens). */
    private static final int REPLY_PAGE_SIZE = 10;

    private final Accounts accounts;
    /** The site's settings (LocalServer.putSetting): what a board leaves unset. */
    private final Map<String, Object> settings;
    /** Board names by fid. */
    final Map<Integer, String> forums = new LinkedHashMap<>();
    /** The groups (分区) the boards are put in, by their fid: name and fids (the boards), as LocalServer.putForumGroup puts them. */
    final Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
    /** Each board's own settings (anonymous, select_anonymous_btn, show_range), as LocalServer.putForumSetting sets them. */
    final Map<Integer, Map<String, Object>> boardSettings = new LinkedHashMap<>();
    /** By tid: tid, fid, sid (its theme type), title, content, author (uid), replies (texts), likes (uids); the older publisher's images (addresses), the editor's summary and items (its blocks, JSON). */
    private final Map<Integer, Map<String, Object>> threads = new LinkedHashMap<>();
    /** The reward steps a block may ask of its readers (the admin's, LocalServer.putRewardStep): title, cash. */
    final List<Map<String, Object>> rewardSteps = new ArrayList<>();
    private int nextTid = 1;
    /** Each board's theme types (typeid to name), as LocalServer.putThreadType puts them. */
    final Map<Integer, Map<Integer, String>> threadTypes = new LinkedHashMap<>();
    /** The boards whose posters choose a theme type before writing (is_sort 1), as LocalServer.putTypeFirst puts them. */
    final Set<Integer> typeFirst = new LinkedHashSet<>();
    /** The goods a thread's product block may show, as its blocks: type 4, target_id, title, price, url, cover (none). */
    final List<Map<String, Object>> goods = new ArrayList<>();
    /** Who liked each short post (side_id), as LocalServer.putSideLike puts it. */
    final Map<String, Set<Integer>> sideLikes = new LinkedHashMap<>();

    Forum(Accounts accounts, Map<String, Object> settings) {
        this.accounts = accounts;
        this.settings = settings;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("forum/forum-index", this::forumIndex);
        endpoints.put("wap/view-thread-advance", this::viewThread);
        endpoints.put("forum/check-anonymous", params -> thread(params) == null ? LocalServer.Reply.error(1, "帖子不存在")
                : LocalServer.Reply.ok(Map.of("anonymous", setting((Integer) thread(params).get("fid"), "anonymous", 0),
                "select_anonymous_btn", setting((Integer) thread(params).get("fid"), "select_anonymous_btn", 0))));
        endpoints.put("forum/reply-thread", this::reply);
        endpoints.put("forum/ping-thread", this::ping);
        endpoints.put("forum/recommend-result", this::likes);
        endpoints.put("forum/forums", params -> {
            List<Map<String, Object>> list = new ArrayList<>();
            groups.forEach((gid, group) -> list.add(Map.of("fid", gid, "name", group.get("name"), "subforum", boards((List<?>) group.get("fids")))));
            return LocalServer.Reply.ok(Map.of("forums", list));
        });
        endpoints.put("publish/init", this::publishInit);
        endpoints.put("publish/add", this::publish);
        endpoints.put("publish/info", this::publishInfo);
        endpoints.put("forum/post-new-thread", this::postNewThread);
        endpoints.put("publish/goods-list", params -> {
            List<Map<String, Object>> found = new ArrayList<>();
            goods.stream().filter(good -> ((String) good.get("title")).contains(params.getOrDefault("keywords", ""))).forEach(found::add);
            Integer page = parseInt(params.get("page"));
            return LocalServer.Reply.ok(LocalServer.page(found, page == null || page < 1 ? 1 : page, PAGE_SIZE));
        });
        endpoints.put("side/like-user-list", params -> LocalServer.Reply.ok(
                Map.of("feed", likeRows(sideLikes.getOrDefault(params.getOrDefault("side_id", ""), Set.of()), params))));
    }

    int putThread(int fid, int typeid, String title, String content, int authorUid) {
        Map<String, Object> thread = new LinkedHashMap<>();
        int tid = nextTid++;
        thread.put("tid", tid);
        thread.put("fid", fid);
        thread.put("sid", typeid);
        thread.put("title", title);
        thread.put("content", content);
        thread.put("author", authorUid);
        thread.put("time", System.currentTimeMillis());
        thread.put("replies", new ArrayList<String>());
        thread.put("likes", new LinkedHashSet<Integer>());
        threads.put(tid, thread);
        return tid;
    }

    /** A board's page: its one tab ("最新", newest first), the board, and its threads (of the theme type typeid, 0 all) as rows. */
    private LocalServer.Reply forumIndex(Map<String, String> params) {
        Integer fid = parseInt(params.get("fid"));
        if (fid == null || !forums.containsKey(fid)) {
            return LocalServer.Reply.error(1, "版块不存在");
        }
        Integer typeid = parseInt(params.get("typeid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(threads.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> thread = all.get(i);
            if (!fid.equals(thread.get("fid")) || typeid != null && typeid != 0 && !typeid.equals(thread.get("sid"))) {
                continue;
            }
            rows.add(row(thread));
        }
        int page = Math.max(1, parseInt(params.get("page")) == null ? 1 : parseInt(params.get("page")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("head", new ArrayList<>());
        data.put("feed", new ArrayList<>(LocalServer.page(rows, page, PAGE_SIZE)));
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("tabs", List.of(Map.of("tab_id", 1, "tab_name", "最新")));
        ext.put("tabid", 1);
        ext.put("forum", Map.of("fid", fid, "name", forums.get(fid), "type", Map.of("required", 0, "types", types(fid)),
                "is_sort", typeFirst.contains(fid) ? 1 : 0));
        data.put("ext", ext);
        return LocalServer.Reply.ok(data);
    }

    /** The threads, oldest first. */
    List<Map<String, Object>> threads() {
        return new ArrayList<>(threads.values());
    }

    /** A thread's feed row (module type 111, a thread with no picture), which opens the thread. */
    Map<String, Object> row(Map<String, Object> thread) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", thread.get("tid"));
        row.put("title", thread.get("title"));
        Map<String, Object> author = accounts.users.get(thread.get("author"));
        row.put("user_name", author == null ? "" : author.get("username"));
        row.put("reply_num", ((List<?>) thread.get("replies")).size());
        row.put("direct", SCHEME + "://thread?tid=" + thread.get("tid"));
        return Map.of("type", 111, "data", row);
    }

    /** The thread page: its HTML (title, content, images, replies) and the values the screen reads. */
    private LocalServer.Reply viewThread(Map<String, String> params) {
        Map<String, Object> thread = thread(params);
        if (thread == null) {
            return LocalServer.Reply.error(1, "帖子不存在");
        }
        List<?> replies = (List<?>) thread.get("replies");
        Set<?> likes = (Set<?>) thread.get("likes");
        StringBuilder html = new StringBuilder("<html><body><h1>").append(escape(thread.get("title"))).append("</h1>");
        if (!String.valueOf(thread.getOrDefault("summary", "")).isEmpty()) {
            html.append("<div class=\"summary\">").append(escape(thread.get("summary"))).append("</div>");
        }
        if (thread.containsKey("items")) {
            for (Object item : JSON.parseArray((String) thread.get("items"))) {
                html.append(block((JSONObject) item));
            }
        } else {
            html.append("<div class=\"content\">").append(escape(thread.get("content"))).append("</div>");
            for (Object image : (List<?>) thread.getOrDefault("images", List.of())) {
                html.append("<img src=\"").append(escape(image)).append("\">");
            }
        }
        Map<?, ?> replyTo = (Map<?, ?>) thread.getOrDefault("replyTo", Map.of());
        Integer page = parseInt(params.get("page"));
        int first = (page == null || page < 1 ? 0 : page - 1) * REPLY_PAGE_SIZE + 1;
        for (int pid = first; pid <= replies.size() && pid < first + REPLY_PAGE_SIZE; pid++) {
            Object to = replyTo.get(pid);
            html.append("<div class=\"reply\" data-pid=\"").append(pid).append("\">")
                    .append(to == null ? "" : "<blockquote>" + escape(replies.get((Integer) to - 1)) + "</blockquote>")
                    .append(escape(replies.get(pid - 1))).append("</div>");
        }
        html.append("</body></html>");
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("tid", thread.get("tid"));
        values.put("fid", thread.get("fid"));
        values.put("touid", thread.get("author"));
        values.put("threadTitle", thread.get("title"));
        Map<String, Object> user = accounts.signedIn(params);
        values.put("isping", user != null && likes.contains(user.get("user_id")) ? 1 : 0);
        values.put("pingnum", likes.size());
        values.put("replies", replies.size());
        values.put("totalReplies", replies.size());
        values.put("totalpages", Math.max(1, (replies.size() + REPLY_PAGE_SIZE - 1) / REPLY_PAGE_SIZE));
        values.put("ifcheck", 1);
        values.put("allow_like", 1);
        values.put("allow_reply", 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", html.toString());
        data.put("params", values);
        return LocalServer.Reply.ok(data);
    }

    /**
     * The signed-in user's reply, kept with the post it answers (pid: a reply's place among the
     * thread's replies, 1 the first; none or 0 the thread itself) in the thread's replyTo.
     */
    private LocalServer.Reply reply(Map<String, String> params) {
        Map<String, Object> thread = thread(params);
        if (accounts.signedIn(params) == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (thread == null) {
            return LocalServer.Reply.error(1, "帖子不存在");
        }
        String content = params.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return LocalServer.Reply.error(1, "请输入回复内容");
        }
        @SuppressWarnings("unchecked")
        List<String> replies = (List<String>) thread.get("replies");
        Integer to = parseInt(params.get("pid"));
        if (to != null && to != 0 && (to < 1 || to > replies.size())) {
            return LocalServer.Reply.error(1, "回复的帖子不存在");
        }
        replies.add(content);
        if (to != null && to != 0) {
            @SuppressWarnings("unchecked")
            Map<Integer, Integer> replyTo = (Map<Integer, Integer>) thread.computeIfAbsent("replyTo", k -> new LinkedHashMap<>());
            replyTo.put(replies.size(), to);
        }
        return LocalServer.Reply.ok(new LinkedHashMap<>());
    }

    /** A like (type 1) or its withdrawal (type 0) by the signed-in user. */
    private LocalServer.Reply ping(Map<String, String> params) {
        Map<String, Object> thread = thread(params);
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (thread == null) {
            return LocalServer.Reply.error(1, "帖子不存在");
        }
        @SuppressWarnings("unchecked")
        Set<Object> likes = (Set<Object>) thread.get("likes");
        if ("1".equals(params.get("type"))) {
            likes.add(user.get("user_id"));
        } else {
            likes.remove(user.get("user_id"));
        }
        return LocalServer.Reply.ok(new LinkedHashMap<>());
    }

    /** Who liked the thread, latest first, as praise rows. */
    private LocalServer.Reply likes(Map<String, String> params) {
        Map<String, Object> thread = thread(params);
        if (thread == null) {
            return LocalServer.Reply.error(1, "帖子不存在");
        }
        return LocalServer.Reply.ok(Map.of("feed", likeRows((Set<?>) thread.get("likes"), params)));
    }

    /** The likers' rows, the latest first; all come on the first page. */
    private List<Map<String, Object>> likeRows(Set<?> likes, Map<String, String> params) {
        List<Object> uids = new ArrayList<>(likes);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = "1".equals(params.getOrDefault("page", "1")) ? uids.size() - 1 : -1; i >= 0; i--) {
            Map<String, Object> user = accounts.users.get(uids.get(i));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("username", user.get("username"));
            row.put("avatar", user.get("avatar"));
            row.put("direct", SCHEME + "://user/?uid=" + user.get("user_id"));
            rows.add(Map.of("type", 141, "data", row));
        }
        return rows;
    }

    /** A board's publish settings for the thread editor: its name, its theme types and who may see a thread (show_range, the board's or the site's setting). */
    private LocalServer.Reply publishInit(Map<String, String> params) {
        Integer fid = parseInt(params.get("fid"));
        if (fid == null || !forums.containsKey(fid)) {
            return LocalServer.Reply.error(1, "版块不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("forum_name", forums.get(fid));
        data.put("forum_type", Map.of("required", 0, "types", types(fid)));
        data.put("edit_url", "");
        data.put("smile_prefix", "");
        data.put("show_range", setting(fid, "show_range", List.of()));
        data.put("reward_step", rewardSteps);
        return LocalServer.Reply.ok(data);
    }

    /** A group's boards (to choose where to post), with their theme types. */
    private List<Map<String, Object>> boards(List<?> fids) {
        List<Map<String, Object>> boards = new ArrayList<>();
        forums.forEach((fid, name) -> {
            if (fids.contains(fid)) {
                boards.add(Map.of("fid", "" + fid, "name", name, "type", Map.of("required", 0, "types", types(fid))));
            }
        });
        return boards;
    }

    /** A board's setting, or the site's where the board has none. */
    private Object setting(int fid, String key, Object unset) {
        Map<String, Object> board = boardSettings.getOrDefault(fid, Map.of());
        return board.containsKey(key) ? board.get(key) : settings.getOrDefault(key, unset);
    }

    /** A board's theme types, as its admin puts them. */
    private List<Map<String, Object>> types(int fid) {
        List<Map<String, Object>> types = new ArrayList<>();
        threadTypes.getOrDefault(fid, Map.of()).forEach((typeid, name) -> types.add(Map.of("typeid", typeid, "typename", name)));
        return types;
    }

    /**
     * The editor's page data (title, target_fid, target_sid, items_data: the blocks): a new thread
     * of the signed-in user, or (target_id) an edit of their own, with its summary. The thread's text is
     * its blocks' text without the HTML; the page shows its blocks as they are kept.
     */
    private LocalServer.Reply publish(Map<String, String> params) {
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Integer fid = parseInt(params.get("target_fid"));
        if (fid == null || !forums.containsKey(fid)) {
            return LocalServer.Reply.error(1, "版块不存在");
        }
        String items = params.getOrDefault("items_data", "[]");
        StringBuilder content = new StringBuilder();
        for (Object item : JSON.parseArray(items)) {
            Object text = ((Map<?, ?>) item).get("content");
            if (text != null) {
                content.append(content.length() > 0 ? "\n" : "").append(text(text));
            }
        }
        if (content.toString().trim().isEmpty()) {
            return LocalServer.Reply.error(1, "请输入内容");
        }
        Integer targetId = parseInt(params.get("target_id"));
        Map<String, Object> thread = targetId == null ? null : threads.get(targetId);
        if (targetId != null && targetId > 0 && (thread == null || !thread.get("author").equals(user.get("user_id")))) {
            return LocalServer.Reply.error(1, "帖子不存在");
        }
        if (thread == null) {
            thread = threads.get(putThread(fid, 0, "", "", (Integer) user.get("user_id")));
        }
        thread.put("fid", fid);
        thread.put("title", params.getOrDefault("title", ""));
        thread.put("content", content.toString());
        thread.put("sid", parseInt(params.get("target_sid")));
        thread.put("items", items);
        thread.put("summary", params.getOrDefault("summary", ""));
        return LocalServer.Reply.ok(Map.of("id", thread.get("tid"), "share_url", SCHEME + "://thread?tid=" + thread.get("tid")));
    }

    /** The older publisher's thread of the signed-in user: fid, title, content, typeid and attaches (the pictures' addresses). */
    private LocalServer.Reply postNewThread(Map<String, String> params) {
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Integer fid = parseInt(params.get("fid"));
        if (fid == null || !forums.containsKey(fid)) {
            return LocalServer.Reply.error(1, "版块不存在");
        }
        String title = params.getOrDefault("title", "").trim();
        Integer typeid = parseInt(params.get("typeid"));
        Map<String, Object> thread = threads.get(putThread(fid, typeid == null ? 0 : typeid, title,
                params.getOrDefault("content", ""), (Integer) user.get("user_id")));
        List<Object> images = new ArrayList<>();
        for (Object attach : JSON.parseArray(params.getOrDefault("attaches", "[]"))) {
            images.add(((Map<?, ?>) attach).get("url"));
        }
        thread.put("images", images);
        return LocalServer.Reply.ok(Map.of("tid", thread.get("tid")));
    }

    /** The signed-in user's own thread (target_id) as the editor's page data, to edit it. */
    private LocalServer.Reply publishInfo(Map<String, String> params) {
        Map<String, Object> user = accounts.signedIn(params);
        Integer tid = parseInt(params.get("target_id"));
        Map<String, Object> thread = tid == null ? null : threads.get(tid);
        if (user == null || thread == null || !thread.get("author").equals(user.get("user_id"))) {
            return LocalServer.Reply.error(1, "帖子不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("target_type", 0);
        data.put("target_id", tid);
        data.put("target_fid", thread.get("fid"));
        data.put("target_sid", thread.get("sid") == null ? 0 : thread.get("sid"));
        data.put("title", thread.get("title"));
        data.put("items_data", thread.containsKey("items") ? JSON.parseArray((String) thread.get("items"))
                : List.of(Map.of("type", 7, "content", escape(thread.get("content")))));
        return LocalServer.Reply.ok(data);
    }

    private Map<String, Object> thread(Map<String, String> params) {
        Integer tid = parseInt(params.get("tid"));
        return tid == null ? null : threads.get(tid);
    }

    /**
     * A block of the editor's thread as the page shows it: a vote's title and options, a product's
     * title (its link) and price, an attachment's file as a link (its name), else its text and pictures.
     */
    private static String block(JSONObject item) {
        StringBuilder html = new StringBuilder("<div class=\"block\">");
        JSONArray attaches = item.getJSONArray("attaches") == null ? new JSONArray() : item.getJSONArray("attaches");
        if (item.getIntValue("type") == 3) {
            html.append("<h3>").append(escape(item.getString("title"))).append("</h3><ul>");
            JSONArray options = item.getJSONArray("options") == null ? new JSONArray() : item.getJSONArray("options");
            for (int i = 0; i < options.size(); i++) {
                html.append("<li>").append(escape(options.getJSONObject(i).getString("content"))).append("</li>");
            }
            return html.append("</ul></div>").toString();
        }
        if (item.getIntValue("type") == 4) {
            return html.append("<a href=\"").append(escape(item.getString("url"))).append("\">").append(escape(item.getString("title")))
                    .append("</a> <span class=\"price\">").append(escape(item.getString("price"))).append("</span></div>").toString();
        }
        if (item.getIntValue("type") == 2) {
            for (int i = 0; i < attaches.size(); i++) {
                html.append("<a href=\"").append(escape(attaches.getJSONObject(i).getString("url"))).append("\">")
                        .append(escape(item.getString("content"))).append("</a>");
            }
            return html.append("</div>").toString();
        }
        html.append(escape(text(item.getOrDefault("content", ""))));
        for (int i = 0; i < attaches.size(); i++) {
            html.append("<img src=\"").append(escape(attaches.getJSONObject(i).getString("url"))).append("\">");
        }
        return html.append("</div>").toString();
    }

    /** A block's text: its HTML without the tags. */
    private static String text(Object html) {
        return String.valueOf(html).replaceAll("<[^>]*>", "")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    private static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
