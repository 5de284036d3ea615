package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's "my" pages: the authentication centre's list (auth/list). The user groups one
 * can be authenticated in are the site admin's ({@link LocalServer#putAuth}), each with the users
 * who hold it.
 */
final class Mine {
    /** The user groups, oldest first: id, type (1 personal, 3 enterprise), name, desc, holders (user ids). */
    final List<Map<String, Object>> auths = new ArrayList<>();
    private int nextId = 1;
    private Store store;

    void register(Store store, Map<String, LocalServer.Endpoint> endpoints) {
        this.store = store;
        endpoints.put("auth/list", this::authList);
    }

    int putAuth(int type, String name, String desc, List<Integer> holders) {
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("id", nextId++);
        auth.put("type", type);
        auth.put("name", name);
        auth.put("desc", desc);
        auth.put("holders", holders);
        auths.add(auth);
        return (Integer) auth.get("id");
    }

    /** type 0: every group; 1, 3: the groups of that kind; 2: the groups the signed-in user holds. */
    private LocalServer.Reply authList(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        String type = params.getOrDefault("type", "0");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> auth : auths) {
            boolean shown = type.equals("0")
                    || type.equals("2") && ((List<?>) auth.get("holders")).contains(user.get("user_id"))
                    || type.equals(String.valueOf(auth.get("type")));
            if (shown) {
                Map<String, Object> item = new LinkedHashMap<>(auth);
                item.remove("holders");
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return LocalServer.Reply.ok(data);
    }
}
