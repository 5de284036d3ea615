package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's group chats and people nearby: chatgroup/my-group gives the signed-in
 * user's groups; side/near-user-list the other users whose last position is known, nearest first,
 * of the gender asked (0 any). Groups and other people's positions are what they make
 * ({@link LocalServer#putGroup}, {@link LocalServer#putPosition}). And the signed-in user's emoji
 * collection, which the chat's "add emoji" menu checks (expression/check-collected) and adds to
 * (expression/add-collection). chatgroup/list gives all groups, chatgroup/apply-add joins one (a
 * full one is refused with ret 2); message/chat-privacy-check whether messages may go to the
 * chats a share picked (an unknown one may not). chatgroup/can-create lets the signed-in user start
 * a group while the user's groups stay under the site's limit ({@link LocalServer#putGroupLimit});
 * chatgroup/create starts one, chatgroup/info-for-apply shows one before joining. user/near-list gives
 * the same people nearby as a plain list (the dating radar), user/del-lbs-info forgets the user's position.
 */
final class Chat {
    private static final int PAGE_SIZE = 20;

    /** The groups by gid: gid, eid (the group's IM id), name, cover, and its members' uids. */
    final Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
    private int nextGid = 1;
    /** The most groups a user may be in and still start one (0: no limit), as the site's admin sets it. */
    int groupLimit;
    /** The users' last positions by uid: latitude, longitude. */
    final Map<Integer, double[]> positions = new LinkedHashMap<>();
    /** The collected pictures' addresses by user id. */
    private final Map<Object, Set<String>> collections = new LinkedHashMap<>();
    private final Accounts accounts;

    Chat(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("chatgroup/my-group", this::myGroups);
        endpoints.put("side/near-user-list", params -> near(params, people -> {
            List<Map<String, Object>> feed = new ArrayList<>();
            for (Map<String, Object> person : people) {
                feed.add(Map.of("data", person));
            }
            return Map.of("feed", feed);
        }));
        endpoints.put("chatgroup/list", this::allGroups);
        endpoints.put("chatgroup/apply-add", this::join);
        endpoints.put("chatgroup/can-create", this::canCreate);
        endpoints.put("chatgroup/create", this::create);
        endpoints.put("chatgroup/info-for-apply", this::infoForApply);
        endpoints.put("user/near-list", params -> near(params, people -> people));
        endpoints.put("user/del-lbs-info", this::leaveRadar);
        endpoints.put("message/chat-privacy-check", this::privacyCheck);
        endpoints.put("expression/check-collected", params -> withCollection(params, (urls, url) -> {
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("status", urls.contains(url) ? 1 : 0);
            return LocalServer.Reply.ok(state);
        }));
        endpoints.put("expression/add-collection", params -> withCollection(params, (urls, url) -> {
            if (!urls.add(url)) {
                return LocalServer.Reply.error(1, "已经添加过了");
            }
            Map<String, Object> expression = new LinkedHashMap<>();
            expression.put("id", String.valueOf(urls.size()));
            expression.put("url", url);
            return LocalServer.Reply.ok(expression);
        }));
    }

    int putGroup(String name, String desc, int max, List<Integer> members) {
        int gid = nextGid++;
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("gid", gid);
        group.put("eid", "group" + gid);
        group.put("name", name);
        group.put("cover", "");
        group.put("desc", desc);
        group.put("max", max);
        group.put("members", new ArrayList<>(members));
        groups.put(gid, group);
        return gid;
    }

    /** The site's groups, a page at a time, each full (is_max 1) once its members reach its max. */
    private LocalServer.Reply allGroups(Map<String, String> params) {
        if (accounts.signedIn(params) == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return LocalServer.Reply.error(1, "页码有误");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> group : groups.values()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gid", group.get("gid"));
            row.put("im_group_id", group.get("eid"));
            row.put("name", group.get("name"));
            row.put("desc", group.get("desc"));
            row.put("cover", group.get("cover"));
            row.put("is_max", isFull(group) ? 1 : 0);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", LocalServer.page(rows, page, PAGE_SIZE));
        return LocalServer.Reply.ok(data);
    }

    /** The signed-in user joins group gid: an unknown group, a member or a full group (ret 2) is refused. */
    private LocalServer.Reply join(Map<String, String> params) {
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Map<String, Object> group = group(params);
        if (group == null) {
            return LocalServer.Reply.error(1, "该群不存在");
        }
        List<Object> members = (List<Object>) group.get("members");
        if (members.contains(user.get("user_id"))) {
            return LocalServer.Reply.error(1, "你已经在群里了");
        }
        if (isFull(group)) {
            return LocalServer.Reply.error(2, "群成员已满");
        }
        members.add(user.get("user_id"));
        return LocalServer.Reply.ok(null);
    }

    /** The group that gid names; null if none. */
    private Map<String, Object> group(Map<String, String> params) {
        try {
            return groups.get(Integer.parseInt(params.getOrDefault("gid", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The signed-in user starts a group (name, desc, cover) as its first member; an empty name is refused. */
    private LocalServer.Reply create(Map<String, String> params) {
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        String name = params.getOrDefault("name", "").trim();
        if (name.isEmpty()) {
            return LocalServer.Reply.error(1, "请填写群名称");
        }
        int gid = putGroup(name, params.getOrDefault("desc", ""), 0, List.of((Integer) user.get("user_id")));
        groups.get(gid).put("cover", params.getOrDefault("cover", ""));
        return LocalServer.Reply.ok(null);
    }

    /** A group's page before joining it: gid, name, desc, cover and its number of members; an unknown group is refused. */
    private LocalServer.Reply infoForApply(Map<String, String> params) {
        if (accounts.signedIn(params) == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Map<String, Object> group = group(params);
        if (group == null) {
            return LocalServer.Reply.error(1, "该群不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>(group);
        data.remove("members");
        data.put("member_num", ((List<?>) group.get("members")).size());
        return LocalServer.Reply.ok(data);
    }

    /** The signed-in user's position is forgotten: nobody finds the user nearby until the user asks again. */
    private LocalServer.Reply leaveRadar(Map<String, String> params) {
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        positions.remove(user.get("user_id"));
        return LocalServer.Reply.ok(null);
    }

    /** Whether the signed-in user may start a group: limit 1 when the site sets one, max, and the user's groups now; at the limit refused. */
    private LocalServer.Reply canCreate(Map<String, String> params) {
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        long now = groups.values().stream().filter(group -> ((List<?>) group.get("members")).contains(user.get("user_id"))).count();
        if (groupLimit > 0 && now >= groupLimit) {
            return LocalServer.Reply.error(1, "你的群聊数量已达上限");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("limit", groupLimit > 0 ? 1 : 0);
        data.put("max", groupLimit);
        data.put("now", now);
        return LocalServer.Reply.ok(data);
    }

    private static boolean isFull(Map<String, Object> group) {
        int max = (Integer) group.get("max");
        return max > 0 && ((List<?>) group.get("members")).size() >= max;
    }

    private LocalServer.Reply myGroups(Map<String, String> params) {
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return LocalServer.Reply.error(1, "页码有误");
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> group : groups.values()) {
            if (((List<?>) group.get("members")).contains(user.get("user_id"))) {
                Map<String, Object> row = new LinkedHashMap<>(group);
                row.remove("members");
                mine.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", LocalServer.page(mine, page, PAGE_SIZE));
        return LocalServer.Reply.ok(data);
    }

    /** The other users near the asker's position (kept), nearest first, of the gender asked (0 any), ten a page, shaped by shape. */
    private LocalServer.Reply near(Map<String, String> params, java.util.function.Function<List<Map<String, Object>>, Object> shape) {
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        double latitude;
        double longitude;
        int gender;
        int page;
        try {
            latitude = Double.parseDouble(params.get("latitude"));
            longitude = Double.parseDouble(params.get("longitude"));
            gender = Integer.parseInt(params.getOrDefault("gender", "0"));
            page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        } catch (NumberFormatException | NullPointerException e) {
            return LocalServer.Reply.error(1, "定位失败");
        }
        if (!Double.isFinite(latitude) || !Double.isFinite(longitude)) {
            return LocalServer.Reply.error(1, "定位失败");
        }
        Object me = user.get("user_id");
        positions.put((Integer) me, new double[]{latitude, longitude});
        List<Object[]> near = new ArrayList<>();
        for (Map.Entry<Integer, double[]> position : positions.entrySet()) {
            Map<String, Object> other = accounts.users.get(position.getKey());
            if (position.getKey().equals(me) || (gender != 0 && !Integer.valueOf(gender).equals(other.get("gender")))) {
                continue;
            }
            near.add(new Object[]{distance(latitude, longitude, position.getValue()), other});
        }
        near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        List<Map<String, Object>> people = new ArrayList<>();
        for (Object[] row : LocalServer.page(near, page, 10)) {
            Map<String, Object> other = (Map<String, Object>) row[1];
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("user_id", other.get("user_id"));
            person.put("username", other.get("username"));
            person.put("avatar", other.get("avatar"));
            person.put("near_distance", String.format("%.2fkm", (Double) row[0]));
            people.add(person);
        }
        return LocalServer.Reply.ok(shape.apply(people));
    }

    /** Whether messages may go to user_ids (users' uids or groups' IM ids): the unknown ones are named in user_err_str. */
    private LocalServer.Reply privacyCheck(Map<String, String> params) {
        if (accounts.signedIn(params) == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        StringBuilder unknown = new StringBuilder();
        for (String id : params.getOrDefault("user_ids", "").split(",")) {
            boolean known = groups.values().stream().anyMatch(group -> group.get("eid").equals(id))
                    || accounts.users.keySet().stream().anyMatch(uid -> String.valueOf(uid).equals(id));
            if (!known) {
                unknown.append(unknown.length() > 0 ? "、" : "").append(id);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_err_str", unknown.length() > 0 ? unknown + " 不存在，无法发送消息" : "");
        return LocalServer.Reply.ok(data);
    }

    /** Kilometres between two points on the earth. */
    private static double distance(double latitude, double longitude, double[] other) {
        double dLat = Math.toRadians(other[0] - latitude);
        double dLng = Math.toRadians(other[1] - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(other[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private interface Action {
        LocalServer.Reply run(Set<String> urls, String url);
    }

    private LocalServer.Reply withCollection(Map<String, String> params, Action action) {
        Map<String, Object> user = accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        String url = params.getOrDefault("url", "");
        if (url.isEmpty()) {
            return LocalServer.Reply.error(1, "表情为空");
        }
        return action.run(collections.computeIfAbsent(user.get("user_id"), k -> new LinkedHashSet<>()), url);
    }
}
