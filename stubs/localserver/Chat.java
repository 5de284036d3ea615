package localserver;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's chat services: the signed-in user's emoji collection, which the chat's
 * "add emoji" menu checks (expression/check-collected) and adds to (expression/add-collection).
 */
final class Chat {
    private final Accounts accounts;
    /** The collected pictures' addresses by user id. */
    private final Map<Object, Set<String>> collections = new LinkedHashMap<>();

    Chat(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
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
