package localserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static localserver.Store.parseInt;

/**
 * The person page's content tabs: user/list (a user's dynamics, the threads and short posts they
 * posted, newest first, a page at a time from where the last page ended: its year and its last
 * short post's and thread's ids), fenlei/user-infoes (the user's classified infos, posted on the
 * site, which {@link LocalServer#putUserInfo} puts, newest first, a page from the cursor), and for
 * user/profile the tabs these give a user with content (1 dynamics, 4 classified infos, 5
 * authentication) and the authentication content: the user groups of the authentication centre
 * the user holds.
 */
final class Dynamics {
    private static final int PAGE_SIZE = 10;
    private final Store store;
    /** The users' classified infos, oldest first: id (its place, from 1), uid, title. */
    final List<Map<String, Object>> infos = new ArrayList<>();

    Dynamics(Store store) {
        this.store = store;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("user/list", this::dynamics);
        endpoints.put("fenlei/user-infoes", this::userInfos);
    }

    /** The content tabs of the user's page: those the user has content for. */
    List<Map<String, Object>> tabs(Object uid) {
        List<Map<String, Object>> tabs = new ArrayList<>();
        if (!posts(uid, 0, 0).isEmpty()) {
            tabs.add(Map.of("type", 1, "text", "动态"));
        }
        if (infos.stream().anyMatch(info -> info.get("uid").equals(uid))) {
            tabs.add(Map.of("type", 4, "text", "分类信息"));
        }
        if (!authRows(uid).isEmpty()) {
            tabs.add(Map.of("type", 5, "text", "认证"));
        }
        return tabs;
    }

    /** The user groups the user holds, as rows. */
    List<Map<String, Object>> authRows(Object uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> auth : store.mine.auths) {
            if (((List<?>) auth.get("holders")).contains(uid)) {
                rows.add(Map.of("type", 111, "data", Map.of("id", auth.get("id"), "title", auth.get("name"))));
            }
        }
        return rows;
    }

    /** The user's short posts before lastSideId and threads before lastPostId (0: any), newest first: side or tid, time, row. */
    private List<Map<String, Object>> posts(Object uid, long lastSideId, long lastPostId) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (int i = store.feed.pais.size() - 1; i >= 0; i--) {
            Map<String, Object> pai = store.feed.pais.get(i);
            if (pai != null && pai.get("user_id").equals(uid) && (lastSideId == 0 || i + 1 < lastSideId)) {
                posts.add(Map.of("side", i + 1, "time", pai.get("time")));
            }
        }
        List<Map<String, Object>> threads = store.forum.threads();
        for (int i = threads.size() - 1; i >= 0; i--) {
            Map<String, Object> thread = threads.get(i);
            if (thread.get("author").equals(uid) && (lastPostId == 0 || (Integer) thread.get("tid") < lastPostId)) {
                posts.add(Map.of("tid", thread.get("tid"), "time", thread.get("time"), "row", store.forum.row(thread)));
            }
        }
        posts.sort(Comparator.comparingLong((Map<String, Object> post) -> (Long) post.get("time")).reversed());
        return posts;
    }

    private static String year(Object time) {
        return new SimpleDateFormat("yyyy").format(new Date((Long) time));
    }

    /** A page of the user's dynamics: of last_year or before, older than the last page's; ext tells where this page ends. */
    @SuppressWarnings("unchecked")
    private LocalServer.Reply dynamics(Map<String, String> params) {
        Map<String, Object> user = store.accounts.byId(params.get("uid"));
        if (user == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        Integer lastYear = parseInt(params.get("last_year"));
        Integer lastSideId = parseInt(params.getOrDefault("last_side_id", "0"));
        Integer lastPostId = parseInt(params.getOrDefault("last_post_id", "0"));
        List<Map<String, Object>> posts = posts(user.get("user_id"), lastSideId == null ? 0 : lastSideId, lastPostId == null ? 0 : lastPostId);
        posts.removeIf(post -> lastYear != null && Integer.parseInt(year(post.get("time"))) > lastYear);
        List<Map<String, Object>> feed = new ArrayList<>();
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("last_year", lastYear == null ? "" : String.valueOf(lastYear));
        ext.put("last_side_id", lastSideId == null ? 0 : lastSideId);
        ext.put("last_post_id", lastPostId == null ? 0 : lastPostId);
        for (Map<String, Object> post : LocalServer.page(posts, 1, PAGE_SIZE)) {
            boolean side = post.containsKey("side");
            feed.add(side ? store.posts.row((Integer) post.get("side"), params) : (Map<String, Object>) post.get("row"));
            ext.put(side ? "last_side_id" : "last_post_id", post.get(side ? "side" : "tid"));
            ext.put("last_year", year(post.get("time")));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", feed);
        data.put("ext", ext);
        return LocalServer.Reply.ok(data);
    }

    /** A page of the user's classified infos, newest first, from the cursor (0: the first); cursors is where the next starts. */
    private LocalServer.Reply userInfos(Map<String, String> params) {
        Map<String, Object> user = store.accounts.byId(params.get("user_id"));
        Integer cursor = parseInt(params.getOrDefault("cursor", "0"));
        if (user == null || cursor == null || cursor < 0) {
            return LocalServer.Reply.error(1, user == null ? "用户不存在" : "参数错误");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = infos.size() - 1; i >= 0; i--) {
            if (infos.get(i).get("uid").equals(user.get("user_id"))) {
                rows.add(Map.of("type", 111, "data", Map.of("id", infos.get(i).get("id"), "title", infos.get(i).get("title"))));
            }
        }
        List<Map<String, Object>> page = rows.subList(Math.min(rows.size(), cursor), Math.min(rows.size(), cursor + PAGE_SIZE));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", new ArrayList<>(page));
        data.put("cursors", String.valueOf(cursor + page.size()));
        return LocalServer.Reply.ok(data);
    }
}
