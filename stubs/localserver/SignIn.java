package localserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in server's sign-in, sign-up and third-party binding (user/login, user/register, the
 * SMS and picture codes, user/find-pwd, user/change-mobile, user/third-login,
 * user/bind-platform-account, user/im-account and the login page's tip, init/login), over {@link Accounts};
 * the phone screens' countries (user/national-mobile), the default avatars (init/avatar) and the
 * avatar that sign-up's last step sets and the details the profile screen edits (user/update).
 */
final class SignIn {
    private final Store store;
    /** The last SMS code sent to each phone (what the phone would show: LocalServer.lastSmsCode). */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Phones whose SMS code check-verify-code has accepted (sign-up then sends no SMS code). */
    private final Set<String> checkedPhones = new HashSet<>();
    /** The user bound to each third-party account ("type:openId"). */
    private final Map<String, Integer> thirdParty = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The countries the site's admin lists for phone numbers: name and prefix (LocalServer.putCountry). */
    final List<Map<String, Object>> countries = new ArrayList<>();
    /** The site's default avatars by gender: names of files under {@link #files} (LocalServer.putDefaultAvatar). */
    final Map<Integer, List<String>> defaultAvatars = new HashMap<>();
    /** Where the kept files are read back: the server's /files/ address. */
    String files = "";

    SignIn(Store store) {
        this.store = store;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("user/login", this::login);
        endpoints.put("user/image-verify-code", params -> LocalServer.Reply.ok(imageCheck()));
        endpoints.put("user/send-verify-code", this::sendSmsCode);
        endpoints.put("user/verifycode-login", this::smsLogin);
        endpoints.put("user/check-verify-code", this::checkCode);
        endpoints.put("user/register", this::signUp);
        endpoints.put("user/find-pwd", this::findPassword);
        endpoints.put("user/change-mobile", this::changePhone);
        endpoints.put("user/third-login", this::thirdLogin);
        endpoints.put("user/bind-platform-account", this::bindAccount);
        endpoints.put("user/im-account", this::imAccount);
        endpoints.put("user/national-mobile", params -> LocalServer.Reply.ok(countries));
        endpoints.put("init/avatar", params -> LocalServer.Reply.ok(Map.of("host", files,
                "avatars", defaultAvatars.getOrDefault(parseInt(params.get("gender")), List.of()))));
        endpoints.put("user/update", this::setAvatar);
        endpoints.put("user/set-reward-text", this::setRewardText);
        endpoints.put("user/search-list", this::searchUsers);
        endpoints.put("init/login", params -> LocalServer.Reply.ok(Map.of("login_tip", String.valueOf(store.settings.getOrDefault("login_tip", "")))));
    }

    /** The site asks for no picture code: a new session key, check off. */
    private Map<String, Object> imageCheck() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sessKey", UUID.randomUUID().toString());
        data.put("open", 0);
        return data;
    }

    private LocalServer.Reply login(Map<String, String> params) {
        String name = params.getOrDefault("username", "");
        Map<String, Object> user = store.accounts.byName(name) != null ? store.accounts.byName(name) : store.accounts.byPhone(name);
        if (user == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        if (!user.get("password").equals(password(params, "password"))) {
            return LocalServer.Reply.error(1, "密码错误");
        }
        return LocalServer.Reply.ok(store.accounts.signIn(user));
    }

    /** Type 0: sign-up or binding a phone; type 2: SMS sign-in, for a phone that has an account. */
    private LocalServer.Reply sendSmsCode(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        if (phone.isEmpty()) {
            return LocalServer.Reply.error(1, "请输入手机号码");
        }
        if ("2".equals(params.get("type")) && store.accounts.byPhone(phone) == null) {
            return LocalServer.Reply.error(1, "该手机号未注册");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return LocalServer.Reply.ok("");
    }

    private LocalServer.Reply checkCode(Map<String, String> params) {
        if (!codeOk(params.get("phone"), params.get("verifyCode"))) {
            return wrongCode();
        }
        checkedPhones.add(params.get("phone"));
        return LocalServer.Reply.ok("");
    }

    private LocalServer.Reply smsLogin(Map<String, String> params) {
        Map<String, Object> user = store.accounts.byPhone(params.get("phone"));
        if (user == null || !codeOk(params.get("phone"), params.get("verifyCode"))) {
            return wrongCode();
        }
        return LocalServer.Reply.ok(store.accounts.signIn(user));
    }

    /**
     * Sign-up (needBindThird 1: bound to the third-party account it names); a phone it gives must
     * have passed check-verify-code ("code" is the picture code, which this site does not ask).
     */
    private LocalServer.Reply signUp(Map<String, String> params) {
        String name = params.getOrDefault("username", "").trim();
        String phone = params.getOrDefault("phone", "");
        boolean third = "1".equals(params.get("needBindThird"));
        if (name.isEmpty()) {
            return LocalServer.Reply.error(1, "请输入用户名");
        }
        if (!phone.isEmpty() && !checkedPhones.contains(phone)) {
            return wrongCode();
        }
        if (store.accounts.byName(name) != null || store.accounts.byPhone(phone) != null) {
            return LocalServer.Reply.error(1, "用户名或手机号已注册");
        }
        Map<String, Object> user = store.accounts.add(name, phone, password(params, "password"));
        user.put("gender", parseInt(params.get("gender")));
        if (third) {
            thirdParty.put(params.get("thirdPartyType") + ":" + params.get("openId"), (Integer) user.get("user_id"));
        }
        smsCodes.remove(phone);
        checkedPhones.remove(phone);
        return LocalServer.Reply.ok(store.accounts.signIn(user));
    }

    /** A new password for the account of the phone, with the SMS code sent to it ("code"). */
    private LocalServer.Reply findPassword(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        Map<String, Object> user = store.accounts.byPhone(phone);
        if (user == null) {
            return LocalServer.Reply.error(1, "该手机号未注册");
        }
        if (!codeOk(phone, params.get("code"))) {
            return wrongCode();
        }
        if (password(params, "password").isEmpty()) {
            return LocalServer.Reply.error(1, "请输入新密码");
        }
        user.put("password", password(params, "password"));
        smsCodes.remove(phone);
        checkedPhones.remove(phone);
        return LocalServer.Reply.ok("");
    }

    /** Binds the phone, with the SMS code sent to it ("code"), to the signed-in user. */
    private LocalServer.Reply changePhone(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        String phone = params.getOrDefault("phone", "");
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (!codeOk(phone, params.get("code"))) {
            return wrongCode();
        }
        if (store.accounts.byPhone(phone) != null) {
            return LocalServer.Reply.error(1, "该手机号已绑定");
        }
        user.put("phone", phone);
        smsCodes.remove(phone);
        return LocalServer.Reply.ok("");
    }

    /** Signs in the user bound to the third-party account; 1008 (with its nickname) when none is. */
    private LocalServer.Reply thirdLogin(Map<String, String> params) {
        Integer uid = thirdParty.get(params.get("thirdPartyType") + ":" + params.get("openId"));
        if (uid == null) {
            return new LocalServer.Reply(1008, "请绑定账号", Map.of("username", params.getOrDefault("nickname", "")));
        }
        return LocalServer.Reply.ok(store.accounts.signIn(store.accounts.users.get(uid)));
    }

    private LocalServer.Reply bindAccount(Map<String, String> params) {
        String name = params.getOrDefault("username", "");
        Map<String, Object> user = store.accounts.byName(name) != null ? store.accounts.byName(name) : store.accounts.byPhone(name);
        if (user == null || !user.get("password").equals(params.getOrDefault("password", ""))) {
            return LocalServer.Reply.error(1, "用户名或密码错误");
        }
        thirdParty.put(params.get("thirdPartyType") + ":" + params.get("openId"), (Integer) user.get("user_id"));
        return LocalServer.Reply.ok("");
    }

    /** The signed-in user's chat account. */
    private LocalServer.Reply imAccount(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        return user == null ? LocalServer.Reply.error(1, "请先登录") : LocalServer.Reply.ok("im" + user.get("user_id"));
    }

    /** The users whose name holds the "keyword", a page of them (user_id, nickname, avatar); an empty keyword is refused. */
    private LocalServer.Reply searchUsers(Map<String, String> params) {
        String keyword = params.getOrDefault("keyword", "").trim();
        if (keyword.isEmpty()) {
            return LocalServer.Reply.error(1, "请输入关键字");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> user : store.accounts.users.values()) {
            if (String.valueOf(user.get("username")).contains(keyword)) {
                rows.add(Map.of("user_id", user.get("user_id"), "nickname", user.get("username"), "avatar", user.get("avatar")));
            }
        }
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        return LocalServer.Reply.ok(Map.of("list", LocalServer.page(rows, page, 20)));
    }

    /** The signed-in user's text asking readers for a reward ("text"); an empty one is refused. */
    private LocalServer.Reply setRewardText(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        String text = params.getOrDefault("text", "").trim();
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (text.isEmpty()) {
            return LocalServer.Reply.error(1, "请填写求打赏文案");
        }
        user.put("reward_text", text);
        return LocalServer.Reply.ok("");
    }

    /**
     * The signed-in user's avatar: a kept file's name ("avatar"), read back under files; or the
     * details the profile screen sends (gender, birthday, sign).
     */
    private LocalServer.Reply setAvatar(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        String name = params.getOrDefault("avatar", "");
        List<String> details = List.of("gender", "birthday", "sign");
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (name.isEmpty() && details.stream().noneMatch(params::containsKey)) {
            return LocalServer.Reply.error(1, "请选择头像");
        }
        if (!name.isEmpty()) {
            user.put("avatar", files + name);
        }
        details.stream().filter(params::containsKey)
                .forEach(key -> user.put(key, key.equals("gender") ? parseInt(params.get(key)) : params.get(key)));
        return LocalServer.Reply.ok(Map.of("avatar", user.get("avatar"), "is_avatar_verify", 0));
    }

    private boolean codeOk(String phone, String code) {
        return phone != null && code != null && code.equals(smsCodes.get(phone));
    }

    private static LocalServer.Reply wrongCode() {
        return LocalServer.Reply.error(1, "验证码错误");
    }

    /** The password (field key) as sent: Base64 when the request says encode 1. */
    static String password(Map<String, String> params, String key) {
        String password = params.getOrDefault(key, "");
        return "1".equals(params.get("encode"))
                ? new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8) : password;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
