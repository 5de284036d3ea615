package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static localserver.Store.parseInt;

/**
 * The stand-in server's circle (tribe): the branches the site lists, ranked by score
 * (tribe/rank, those whose name holds the asked name, perPage a page), and the members of a circle
 * activity (tribe/activity-user-list, as user rows, type 141, ten a page), which the signed-in user
 * joins, or leaves again, through tribe/activity-join; the site's data: {@link LocalServer#putBranch},
 * {@link LocalServer#putActivityMember}.
 */
final class Tribe {
    private final Accounts accounts;
    /** The branches: name, cover, score, unit, direct, badge. */
    private final List<Map<String, Object>> branches = new ArrayList<>();
    /** The member uids of each circle activity, in the order they joined. */
    private final Map<Integer, List<Integer>> members = new LinkedHashMap<>();

    Tribe(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("tribe/rank", this::rank);
        endpoints.put("tribe/activity-user-list", this::userList);
        endpoints.put("tribe/activity-join", this::join);
    }

    void putBranch(String name, int score, String direct) {
        Map<String, Object> branch = new LinkedHashMap<>();
        branch.put("name", name);
        branch.put("cover", "");
        branch.put("score", score);
        branch.put("unit", "分");
        branch.put("direct", direct);
        branch.put("badge", "");
        branches.add(branch);
    }

    void putActivityMember(int activityId, int uid) {
        members.computeIfAbsent(activityId, k -> new ArrayList<>()).add(uid);
    }

    private LocalServer.Reply rank(Map<String, String> params) {
        Integer page = parseInt(params.getOrDefault("page", "1"));
        Integer perPage = parseInt(params.getOrDefault("perPage", "10"));
        if (page == null || perPage == null || page < 1 || perPage < 1) {
            return LocalServer.Reply.error(1, "参数错误");
        }
        String name = params.getOrDefault("name", "");
        List<Map<String, Object>> ranked = new ArrayList<>();
        for (Map<String, Object> branch : branches) {
            if (((String) branch.get("name")).contains(name)) {
                ranked.add(branch);
            }
        }
        ranked.sort((a, b) -> (Integer) b.get("score") - (Integer) a.get("score"));
        List<Map<String, Object>> list = new ArrayList<>();
        int index = (page - 1) * perPage;
        for (Map<String, Object> branch : LocalServer.page(ranked, page, perPage)) {
            Map<String, Object> entry = new LinkedHashMap<>(branch);
            entry.put("score", String.valueOf(branch.get("score")));
            entry.put("index", index++);
            list.add(entry);
        }
        return LocalServer.Reply.ok(Map.of("title", "支部", "list", list));
    }

    /** The signed-in user joins the circle activity, or leaves it when already among its members. */
    private LocalServer.Reply join(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        Integer activityId = parseInt(params.get("activity_id"));
        if (me == null || activityId == null) {
            return LocalServer.Reply.error(1, me == null ? "请先登录" : "活动不存在");
        }
        List<Integer> joined = members.computeIfAbsent(activityId, k -> new ArrayList<>());
        if (!joined.remove(me.get("user_id"))) {
            joined.add((Integer) me.get("user_id"));
        }
        return LocalServer.Reply.ok("");
    }

    private LocalServer.Reply userList(Map<String, String> params) {
        Integer activityId = parseInt(params.get("activity_id"));
        if (activityId == null) {
            return LocalServer.Reply.error(1, "活动不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int uid : members.getOrDefault(activityId, List.of())) {
            Map<String, Object> user = accounts.users.get(uid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("username", user.get("username"));
            row.put("avatar", user.get("avatar"));
            row.put("direct", "shequ://user/?uid=" + uid);
            rows.add(Map.of("type", 141, "data", row));
        }
        return LocalServer.Reply.ok(Feed.page(rows, params));
    }
}
