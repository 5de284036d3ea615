package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's "my" pages: the authentication centre's list (auth/list). The user groups one
 * can be authenticated in are the site admin's ({@link LocalServer#putAuth}), each with the users
 * who hold it. The favourite folders (favorite/folder-list, favorite/delete-folder) of each user, as
 * {@link LocalServer#putCollectFolder} puts them.
 */
final class Mine {
    /** The user groups, oldest first: id, type (1 personal, 3 enterprise), name, desc, holders (user ids). */
    final List<Map<String, Object>> auths = new ArrayList<>();
    /** The favourite folders, oldest first: id, uid, name, total, is_default. */
    final List<Map<String, Object>> folders = new ArrayList<>();
    private int nextId = 1;
    private Store store;

    void register(Store store, Map<String, LocalServer.Endpoint> endpoints) {
        this.store = store;
        endpoints.put("auth/list", this::authList);
        endpoints.put("favorite/folder-list", this::folderList);
        endpoints.put("favorite/delete-folder", this::deleteFolder);
    }

    int putCollectFolder(int uid, String name, int total, boolean isDefault) {
        Map<String, Object> folder = new LinkedHashMap<>();
        folder.put("id", nextId++);
        folder.put("uid", uid);
        folder.put("name", name);
        folder.put("total", total);
        folder.put("is_default", isDefault ? 1 : 0);
        folders.add(folder);
        return (Integer) folder.get("id");
    }

    /** The signed-in user's folders, oldest first; refused without a sign-in. */
    private LocalServer.Reply folderList(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> folder : folders) {
            if (folder.get("uid").equals(user.get("user_id"))) {
                Map<String, Object> item = new LinkedHashMap<>(folder);
                item.remove("uid");
                list.add(item);
            }
        }
        return LocalServer.Reply.ok(list);
    }

    /** Deletes one of the signed-in user's folders; the default folder and others' are refused. */
    private LocalServer.Reply deleteFolder(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        for (Map<String, Object> folder : folders) {
            if (String.valueOf(folder.get("id")).equals(params.get("id")) && folder.get("uid").equals(user.get("user_id"))) {
                if ((Integer) folder.get("is_default") == 1) {
                    return LocalServer.Reply.error(1, "默认收藏夹不能删除");
                }
                folders.remove(folder);
                return LocalServer.Reply.ok(null);
            }
        }
        return LocalServer.Reply.error(1, "收藏夹不存在");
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
