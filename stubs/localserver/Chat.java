package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's group chats: chatgroup/my-group gives the signed-in user's groups. Groups
 * are what other people make ({@link LocalServer#putGroup}), with their members.
 */
final class Chat {
    private static final int PAGE_SIZE = 20;

    /** The groups by gid: gid, eid (the group's IM id), name, cover, and its members' uids. */
    final Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
    private int nextGid = 1;
    private final Accounts accounts;

    Chat(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("chatgroup/my-group", this::myGroups);
    }

    int putGroup(String name, List<Integer> members) {
        int gid = nextGid++;
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("gid", gid);
        group.put("eid", "group" + gid);
        group.put("name", name);
        group.put("cover", "");
        group.put("members", new ArrayList<>(members));
        groups.put(gid, group);
        return gid;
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
        int from = Math.min((page - 1) * PAGE_SIZE, mine.size());
        data.put("list", mine.subList(from, Math.min(from + PAGE_SIZE, mine.size())));
        return LocalServer.Reply.ok(data);
    }
}
