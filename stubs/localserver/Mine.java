package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's "my" pages: the authentication centre's list (auth/list). The user groups one
 * can be authenticated in are the site admin's ({@link LocalServer#putAuth}), each with the users
 * who hold it. The favourite folders (favorite/folder-list, favorite/delete-folder) of each user, as
 * {@link LocalServer#putCollectFolder} puts them. The real-name verification: the name and ID number
 * (user/face-auth-phone), then with the face video (user/face-auth), after which the user's state
 * (user/face-auth-status) is 0, under the site's review, until its staff pass it (1) or refuse it (2):
 * {@link LocalServer#decideFaceAuth}; -1 before. A number whose last character is not its checksum
 * (GB 11643) is refused.
 */
final class Mine {
    /** The user groups, oldest first: id, type (1 personal, 3 enterprise), name, desc, holders (user ids). */
    final List<Map<String, Object>> auths = new ArrayList<>();
    /** The favourite folders, oldest first: id, uid, name, total, is_default. */
    final List<Map<String, Object>> folders = new ArrayList<>();
    /** By user id: the name and number the user sent, and the state once the video came. */
    private final Map<Object, Map<String, Object>> faceAuths = new LinkedHashMap<>();
    private int nextId = 1;
    private Store store;

    void register(Store store, Map<String, LocalServer.Endpoint> endpoints) {
        this.store = store;
        endpoints.put("auth/list", this::authList);
        endpoints.put("favorite/folder-list", this::folderList);
        endpoints.put("favorite/delete-folder", this::deleteFolder);
        endpoints.put("user/face-auth-phone", params -> faceAuth(params, false));
        endpoints.put("user/face-auth", params -> faceAuth(params, true));
        endpoints.put("user/face-auth-status", this::faceAuthStatus);
    }

    /** The signed-in user's name and ID number; with the video (withVideo) the pair sent before. */
    private LocalServer.Reply faceAuth(Map<String, String> params, boolean withVideo) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        String name = params.getOrDefault("name", "").trim();
        String number = params.getOrDefault("number", "").trim().toUpperCase();
        if (name.isEmpty() || number.isEmpty()) {
            return LocalServer.Reply.error(1, "请填写姓名和身份证号");
        }
        if (!number.matches("\\d{17}[\\dX]")) {
            return LocalServer.Reply.error(1, "身份证号不正确");
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * ((1 << (17 - i)) % 11); // the standard's weights 7, 9, 10, 5, ...
        }
        if (number.charAt(17) != "10X98765432".charAt(sum % 11)) {
            return LocalServer.Reply.error(1, "身份证号不正确");
        }
        if (!withVideo) {
            faceAuths.put(user.get("user_id"), new LinkedHashMap<>(Map.of("name", name, "number", number)));
            return LocalServer.Reply.ok(new LinkedHashMap<>());
        }
        Map<String, Object> kept = faceAuths.get(user.get("user_id"));
        if (kept == null || !name.equals(kept.get("name")) || !number.equals(kept.get("number"))) {
            return LocalServer.Reply.error(1, "请先提交姓名和身份证号");
        }
        if (params.getOrDefault("video", "").isEmpty()) {
            return LocalServer.Reply.error(1, "请录制人脸视频");
        }
        kept.put("status", 0);
        return LocalServer.Reply.ok(new LinkedHashMap<>());
    }

    private LocalServer.Reply faceAuthStatus(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Map<String, Object> kept = faceAuths.get(user.get("user_id"));
        return LocalServer.Reply.ok(Map.of("status", kept == null ? -1 : kept.getOrDefault("status", -1)));
    }

    /** The staff's decision on user uid's review, once the video came: passed (1) or refused (2). */
    void decideFaceAuth(int uid, boolean pass) {
        Map<String, Object> kept = faceAuths.get(uid);
        if (kept != null && kept.containsKey("status")) {
            kept.put("status", pass ? 1 : 2);
        }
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
