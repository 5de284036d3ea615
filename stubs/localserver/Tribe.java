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
    /** The channels' feeds, whose circle activity modules (506) may be joined too. */
    Feed feed;
    /** The branches: name, cover, score, unit, direct, badge. */
    private final List<Map<String, Object>> branches = new ArrayList<>();
    /** The branch (tribe id, from 1) of each member, by uid. */
    final Map<Integer, Integer> branchOf = new LinkedHashMap<>();
    /** The branches' activities, oldest first: id, tribe_id, name, direct, uid (who started it). */
    private final List<Map<String, Object>> activities = new ArrayList<>();
    /** The site's notice to each user, by uid: message, buttons (text, direct). */
    private final Map<Integer, Map<String, Object>> alerts = new LinkedHashMap<>();
    /** The member uids of each circle activity, in the order they joined. */
    private final Map<Integer, List<Integer>> members = new LinkedHashMap<>();

    Tribe(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("tribe/my-tribe-status", this::status);
        endpoints.put("tribe/index", this::index);
        endpoints.put("home/activities", this::activities);
        endpoints.put("tribe/rank", this::rank);
        endpoints.put("tribe/activity-user-list", this::userList);
        endpoints.put("tribe/activity-join", this::join);
    }

    int putBranch(String name, int score, String direct) {
        Map<String, Object> branch = new LinkedHashMap<>();
        branch.put("name", name);
        branch.put("cover", "");
        branch.put("score", score);
        branch.put("unit", "分");
        branch.put("direct", direct);
        branch.put("badge", "");
        branches.add(branch);
        return branches.size();
    }

    int putBranchActivity(int tribeId, String name, String direct, int uid) {
        activities.add(Map.of("id", activities.size() + 1, "tribe_id", tribeId, "name", name, "direct", direct, "uid", uid));
        return activities.size();
    }

    void putAlert(int uid, String message, String... buttons) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i + 1 < buttons.length; i += 2) {
            list.add(Map.of("text", buttons[i], "direct", buttons[i + 1]));
        }
        alerts.put(uid, Map.of("message", message, "buttons", list));
    }

    /** The signed-in user's branch (tribe_id, 0 for none) and the site's notice to them (alert_obj, or none). */
    private LocalServer.Reply status(Map<String, String> params) {
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("tribe_id", branchOf.getOrDefault(user.get("user_id"), 0));
        status.put("alert_obj", alerts.get(user.get("user_id")));
        return LocalServer.Reply.ok(status);
    }

    /** A branch's page: its head (module 607: name, cover, the member count), on its first page. */
    private LocalServer.Reply index(Map<String, String> params) {
        Integer tribeId = parseInt(params.get("tribe_id"));
        if (tribeId == null || tribeId < 1 || tribeId > branches.size()) {
            return LocalServer.Reply.error(1, "支部不存在");
        }
        Map<String, Object> branch = branches.get(tribeId - 1);
        long count = branchOf.values().stream().filter(tribeId::equals).count();
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("name", branch.get("name"));
        head.put("cover", branch.get("cover"));
        head.put("background", "");
        head.put("introduce", "");
        head.put("is_admin", 0);
        head.put("members", List.of(Map.of("name", "成员", "num", String.valueOf(count))));
        return LocalServer.Reply.ok(Feed.page(List.of(Map.of("type", 607, "data", head)), params));
    }

    /** A branch's activities (tribe_id), newest first, as modules 506 with who joined them (is_join for the asker), ten a page. */
    private LocalServer.Reply activities(Map<String, String> params) {
        Integer tribeId = parseInt(params.get("tribe_id"));
        if (tribeId == null || tribeId < 1 || tribeId > branches.size()) {
            return LocalServer.Reply.error(1, "支部不存在");
        }
        Map<String, Object> me = accounts.signedIn(params);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Map<String, Object> activity = activities.get(i);
            if (tribeId.equals(activity.get("tribe_id"))) {
                Map<String, Object> creator = accounts.users.get(activity.get("uid"));
                Map<String, Object> data = withJoins(activity, me);
                data.put("cover", "");
                data.put("create_user", Map.of("username", creator.get("username"), "avatar", creator.getOrDefault("avatar", "")));
                data.put("can_join", 1);
                data.put("show_join", 1);
                data.put("status", 1);
                rows.add(Map.of("type", 506, "data", data));
            }
        }
        return LocalServer.Reply.ok(Feed.page(rows, params));
    }

    /** A circle activity's data with who joined it (join_num, join_users) and is_join for the asker me. */
    Map<String, Object> withJoins(Map<String, Object> activity, Map<String, Object> me) {
        List<Integer> joined = members.getOrDefault(activity.get("id"), List.of());
        List<Map<String, Object>> users = new ArrayList<>();
        for (int uid : joined) {
            users.add(Map.of("user_id", uid, "avatar", accounts.users.get(uid).getOrDefault("avatar", "")));
        }
        Map<String, Object> data = new LinkedHashMap<>(activity);
        data.put("join_num", joined.size());
        data.put("join_users", users);
        data.put("is_join", me != null && joined.contains(me.get("user_id")) ? 1 : 0);
        return data;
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

    /** The signed-in user joins the circle activity (a branch's or a feed module 506's), or leaves it when already among its members. */
    private LocalServer.Reply join(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        Integer activityId = parseInt(params.get("activity_id"));
        if (me == null || activityId == null || activities.stream().noneMatch(a -> activityId.equals(a.get("id"))) && !feed.holdsModule(506, activityId)) {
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
