package localserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server's settings services for the signed-in user: changing the password
 * (user/change-pwd), the account-deletion page's state (user/privacy-list: the deletion agreement
 * that the site's admin sets with {@link LocalServer#putSetting}, keys delete_user_agreement and
 * delete_user_agreement_link) and deleting the account (user/account-del: the user leaves the
 * accounts, so neither its token nor its password signs in again).
 */
final class Settings {
    private Store store;

    void register(Store store, Map<String, LocalServer.Endpoint> endpoints) {
        this.store = store;
        endpoints.put("user/change-pwd", this::changePassword);
        endpoints.put("user/privacy-list", this::privacyList);
        endpoints.put("user/account-del", this::deleteAccount);
    }

    private LocalServer.Reply changePassword(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        String oldPassword = SignIn.password(params, "old_pwd");
        String newPassword = SignIn.password(params, "new_pwd");
        if (newPassword.isEmpty()) {
            return LocalServer.Reply.error(1, "新密码不能为空");
        }
        if (!oldPassword.equals(user.get("password"))) {
            return LocalServer.Reply.error(1, "原密码错误");
        }
        user.put("password", newPassword);
        return LocalServer.Reply.ok("");
    }

    private LocalServer.Reply privacyList(Map<String, String> params) {
        if (store.accounts.signedIn(params) == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("delete_user_agreement", store.settings.getOrDefault("delete_user_agreement", ""));
        data.put("delete_user_agreement_link", store.settings.getOrDefault("delete_user_agreement_link", ""));
        return LocalServer.Reply.ok(data);
    }

    private LocalServer.Reply deleteAccount(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        store.accounts.users.remove(user.get("user_id"));
        return LocalServer.Reply.ok("");
    }
}
