package localserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's accounts: the users that sign-up makes (or that {@link LocalServer#putUser}
 * puts for the other people of the site) and the tokens of their sign-ins, which the app sends back
 * in its {@code authorization} header.
 */
final class Accounts {
    /** By user_id: user_id, username, phone, password, avatar, gender, ... (what UserDataEntity reads). */
    final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private int nextUid = 1;

    Map<String, Object> add(String username, String phone, String password) {
        Map<String, Object> user = new LinkedHashMap<>();
        int uid = nextUid++;
        user.put("user_id", uid);
        user.put("username", username);
        user.put("phone", phone == null ? "" : phone);
        user.put("password", password == null ? "" : password);
        user.put("avatar", "");
        user.put("gender", 0);
        users.put(uid, user);
        return user;
    }

    /** The user of the id the request sends, or null. */
    Map<String, Object> byId(String uid) {
        Integer id = Friends.number(uid);
        return id == null ? null : users.get(id);
    }

    Map<String, Object> byPhone(String phone) {
        return find("phone", phone);
    }

    Map<String, Object> byName(String username) {
        return find("username", username);
    }

    private Map<String, Object> find(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (Map<String, Object> user : users.values()) {
            if (value.equals(user.get(key))) {
                return user;
            }
        }
        return null;
    }

    /** A new sign-in of this user: what the app keeps as its signed-in user, with the token. */
    Map<String, Object> signIn(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, (Integer) user.get("user_id"));
        Map<String, Object> data = new LinkedHashMap<>(user);
        data.remove("password");
        data.put("token", token);
        return data;
    }

    /** The user whose token the request carries, or null. */
    Map<String, Object> signedIn(Map<String, String> params) {
        Integer uid = tokens.get(params.get(LocalServer.TOKEN));
        return uid == null ? null : users.get(uid);
    }
}
