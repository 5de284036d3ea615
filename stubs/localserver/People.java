package localserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The people part of the stand-in server: person pages and note names, the dating profile, the wallet, red packets,
 * gifts, service accounts and the users each user blocked. Gifts and red packets are what other people or the site's admin give (the setters of
 * {@link LocalServer}); the rest is read from and written to the users of {@link Accounts}.
 */
final class People {
    private static final int PAGE_SIZE = 20;
    private final Accounts accounts;
    /** The site's base settings: open_meet_app (1: the dating market is open). */
    private final Map<String, Object> settings;
    /** Gifts given: from, to (user ids), name, num, time (ms). */
    final List<Map<String, Object>> gifts = new ArrayList<>();
    /** Cash red packets: id (its place, from 1), from, to, sum, msg, time. */
    final List<Map<String, Object>> redPackets = new ArrayList<>();
    /** The site's service accounts: name, desc (the id is the place, from 1). */
    final List<Map<String, Object>> serviceAccounts = new ArrayList<>();
    /** The site's activity red packets that users got: to, name, money, time. */
    final List<Map<String, Object>> envelopes = new ArrayList<>();
    /** The users each user blocked (by the blocker's id), in the order blocked. */
    final Map<Object, List<Object>> blocked = new LinkedHashMap<>();

    People(Accounts accounts, Map<String, Object> settings) {
        this.accounts = accounts;
        this.settings = settings;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("user/mygift-receive", params -> myGifts(params, "to", "from"));
        endpoints.put("user/mygift-send", params -> myGifts(params, "from", "to"));
        endpoints.put("user/hot-list", this::hotList);
        endpoints.put("evnelope/user-evnelope", this::myEnvelopes);
        endpoints.put("package/record", this::packetRecord);
        endpoints.put("package/detail-v2", this::packetDetail);
        endpoints.put("user/service-account-info", this::serviceAccount);
        endpoints.put("user/change-show-name", this::changeShowName);
        endpoints.put("wallet/account", this::wallet);
        endpoints.put("meet/edit", this::editMeet);
        endpoints.put("meet/home", this::meetHome);
        endpoints.put("user/profile", this::profile);
        endpoints.put("user/jiaoyou-info", this::datingInfo);
        endpoints.put("user/black-add", params -> block(params, true));
        endpoints.put("user/black-remove", params -> block(params, false));
        endpoints.put("user/black-list", this::blackList);
    }

    static Map<String, Object> record(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        map.put("time", System.currentTimeMillis());
        return map;
    }

    private static LocalServer.Reply notSignedIn() {
        return LocalServer.Reply.error(1, "请先登录");
    }

    private String name(Object uid) {
        Map<String, Object> user = accounts.users.get(uid);
        return user == null ? "" : (String) user.get("username");
    }

    private static String time(Map<String, Object> item) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((Long) item.get("time")));
    }

    /** The page ({@code page}, from 1) of the list, newest first. */
    private static <T> List<T> page(List<T> list, Map<String, String> params) {
        List<T> newest = new ArrayList<>(list);
        java.util.Collections.reverse(newest);
        return LocalServer.page(newest, Math.max(1, Integer.parseInt(params.getOrDefault("page", "1"))), PAGE_SIZE);
    }

    /** The signed-in user blocks badman_id, or takes a blocked one off the list; an unknown user, oneself, or one not on the list, is refused. */
    private LocalServer.Reply block(Map<String, String> params, boolean add) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        Map<String, Object> badman = accounts.byId(params.get("badman_id"));
        if (badman == null || badman == me) {
            return LocalServer.Reply.error(1, badman == null ? "该用户不存在" : "无法拉黑该用户");
        }
        List<Object> mine = blocked.computeIfAbsent(me.get("user_id"), k -> new ArrayList<>());
        if (!mine.remove(badman.get("user_id")) && !add) {
            return LocalServer.Reply.error(1, "该用户不在黑名单中");
        }
        if (add) {
            mine.add(badman.get("user_id"));
        }
        return LocalServer.Reply.ok(null);
    }

    /** The users the signed-in user blocked, the last blocked first: user_id, username, avatar. */
    private LocalServer.Reply blackList(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object uid : blocked.getOrDefault(me.get("user_id"), List.of())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", uid);
            row.put("username", name(uid));
            row.put("avatar", accounts.users.get(uid).get("avatar"));
            list.add(row);
        }
        return LocalServer.Reply.ok(page(list, params));
    }

    private LocalServer.Reply myGifts(Map<String, String> params, String mine, String other) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> gift : gifts) {
            if (me.get("user_id").equals(gift.get(mine))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", gift.get("name"));
                row.put("cover", "");
                row.put("num", gift.get("num"));
                row.put("username", name(gift.get(other)));
                row.put("created_at", time(gift));
                list.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(list, params));
        return LocalServer.Reply.ok(data);
    }

    /** The users by the gifts they received (type 0: in the last 7 days, else all), and the row of {@code uid}. */
    private LocalServer.Reply hotList(Map<String, String> params) {
        long since = "0".equals(params.get("type")) ? System.currentTimeMillis() - 7L * 24 * 3600 * 1000 : 0;
        Map<Object, Integer> received = new LinkedHashMap<>();
        for (Map<String, Object> gift : gifts) {
            if ((Long) gift.get("time") >= since) {
                received.merge(gift.get("to"), (Integer) gift.get("num"), Integer::sum);
            }
        }
        List<Map.Entry<Object, Integer>> ranked = new ArrayList<>(received.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> my = null;
        for (int i = 0; i < ranked.size(); i++) {
            Object uid = ranked.get(i).getKey();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("rank", String.valueOf(i + 1));
            row.put("uid", String.valueOf(uid));
            row.put("avatar", accounts.users.get(uid).get("avatar"));
            row.put("username", name(uid));
            rows.add(row);
            if (String.valueOf(uid).equals(params.get("uid"))) {
                my = row;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        data.put("my", my);
        return LocalServer.Reply.ok(data);
    }

    private LocalServer.Reply myEnvelopes(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> envelope : envelopes) {
            if (me.get("user_id").equals(envelope.get("to"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", envelope.get("name"));
                row.put("money", envelope.get("money"));
                row.put("created_at", time(envelope));
                list.add(row);
            }
        }
        return LocalServer.Reply.ok(page(list, params));
    }

    /** The signed-in user's cash red packets: type 2 those sent, else those received. */
    private LocalServer.Reply packetRecord(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        boolean sent = "2".equals(params.get("type"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> packet : redPackets) {
            if (me.get("user_id").equals(packet.get(sent ? "from" : "to"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("username", name(packet.get(sent ? "to" : "from")));
                row.put("sum", packet.get("sum"));
                row.put("msg", packet.get("msg"));
                row.put("created_at", time(packet));
                list.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(list, params));
        return LocalServer.Reply.ok(data);
    }

    /** A cash red packet: who sent it, the greeting and sum, and who received how much. */
    private LocalServer.Reply packetDetail(Map<String, String> params) {
        int id = Integer.parseInt(params.getOrDefault("package_id", "0"));
        if (id < 1 || id > redPackets.size()) {
            return LocalServer.Reply.error(1, "红包不存在");
        }
        Map<String, Object> packet = redPackets.get(id - 1);
        Map<String, Object> receiver = new LinkedHashMap<>();
        receiver.put("username", name(packet.get("to")));
        receiver.put("money", packet.get("sum"));
        receiver.put("created_at", time(packet));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("username", name(packet.get("from")));
        data.put("msg", packet.get("msg"));
        data.put("sum", packet.get("sum"));
        data.put("num", 1);
        data.put("list", page(List.of(receiver), params));
        return LocalServer.Reply.ok(data);
    }

    /** A service account's info (serviceId, as LocalServer.putServiceAccount numbers them). */
    private LocalServer.Reply serviceAccount(Map<String, String> params) {
        int id = Integer.parseInt(params.getOrDefault("serviceId", "0"));
        if (id < 1 || id > serviceAccounts.size()) {
            return LocalServer.Reply.error(1, "服务号不存在");
        }
        return LocalServer.Reply.ok(serviceAccounts.get(id - 1));
    }

    /** The signed-in user's note name for another user (u_id); an empty one clears it. */
    @SuppressWarnings("unchecked")
    private LocalServer.Reply changeShowName(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        Map<String, Object> user = accounts.byId(params.get("u_id"));
        if (user == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        Map<Object, String> notes = (Map<Object, String>) me.computeIfAbsent("notes", k -> new LinkedHashMap<Object, String>());
        String note = params.getOrDefault("show_name", "");
        if (note.isEmpty()) {
            notes.remove(user.get("user_id"));
        } else {
            notes.put(user.get("user_id"), note);
        }
        return LocalServer.Reply.ok(note);
    }

    /** The signed-in user's balance (what the site credited, LocalServer.putBalance) and gold (Wallet's wallet/buy-gold). */
    private LocalServer.Reply wallet(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", me.getOrDefault("balance", "0.00"));
        data.put("gold", String.valueOf(me.getOrDefault("gold", 0)));
        data.put("encourage_coin", "0.00");
        return LocalServer.Reply.ok(data);
    }

    /** A user's dating profile: the fields meet/edit was given (nickname, gender, height, job, ...). */
    @SuppressWarnings("unchecked")
    static Map<String, String> meet(Map<String, Object> user) {
        return (Map<String, String>) user.computeIfAbsent("meet", k -> new LinkedHashMap<String, String>());
    }

    /**
     * Saves the signed-in user's dating profile. A request with only the dating name (the name
     * screen) needs one; the profile editor's save keeps the name it leaves empty.
     */
    private LocalServer.Reply editMeet(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        String nickname = params.getOrDefault("nickname", "").trim();
        if (nickname.isEmpty() && !params.containsKey("gender")) {
            return LocalServer.Reply.error(1, "请输入昵称");
        }
        params.forEach((key, value) -> {
            if (!key.equals(LocalServer.TOKEN) && !(key.equals("nickname") && nickname.isEmpty())) {
                meet(me).put(key, key.equals("nickname") ? nickname : value);
            }
        });
        return LocalServer.Reply.ok(new LinkedHashMap<>());
    }

    /** A user's dating home page: the header module (154) and whom chat and gifts go to. */
    private LocalServer.Reply meetHome(Map<String, String> params) {
        Map<String, Object> user = accounts.byId(params.get("uid"));
        if (user == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        Map<String, String> meet = meet(user);
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("user_id", String.valueOf(user.get("user_id")));
        header.put("username", meet.getOrDefault("nickname", (String) user.get("username")));
        header.put("avatar", user.get("avatar"));
        header.put("height", meet.getOrDefault("height", ""));
        header.put("job", meet.getOrDefault("job", ""));
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("type", 154);
        top.put("data", header);
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("user_id", header.get("user_id"));
        chat.put("username", header.get("username"));
        chat.put("avatar", header.get("avatar"));
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("chat_info", chat);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("top", List.of(top));
        data.put("ext", ext);
        return LocalServer.Reply.ok(data);
    }

    /** A person's home page: the head module (who it is) and the page's tab, the data tab (type 3). */
    private LocalServer.Reply profile(Map<String, String> params) {
        Map<String, Object> user = accounts.byId(params.get("uid"));
        if (user == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        Map<String, Object> who = new LinkedHashMap<>();
        who.put("user_id", user.get("user_id"));
        who.put("username", user.get("username"));
        who.put("avatar", user.get("avatar"));
        who.put("gender", user.get("gender"));
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("data", Map.of("user", new LinkedHashMap<>(who)));
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("is_user", 1);
        ext.put("user", who);
        ext.put("tabs", List.of(Map.of("type", 3, "text", "资料")));
        ext.put("home_page_privacy", new LinkedHashMap<>());
        Map<String, Object> me = accounts.signedIn(params);
        Object note = me == null ? null : ((Map<?, ?>) me.getOrDefault("notes", Map.of())).get(user.get("user_id"));
        ext.put("remark_name", note == null ? "" : note);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("top", List.of(head));
        data.put("ext", ext);
        return LocalServer.Reply.ok(data);
    }

    /** A user's dating profile as the data tab and the profile editor read it (from what meet/edit kept). */
    private LocalServer.Reply datingInfo(Map<String, String> params) {
        Map<String, Object> user = accounts.byId(params.get("user_id"));
        if (user == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        Map<String, String> meet = meet(user);
        String gender = meet.getOrDefault("gender", String.valueOf(user.get("gender")));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("gender", "1".equals(gender) ? "男" : "2".equals(gender) ? "女" : "保密");
        list.put("height", meet.containsKey("height") && !"0".equals(meet.get("height")) ? meet.get("height") + "CM" : "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("open_meet_app", settings.getOrDefault("open_meet_app", 0));
        data.put("join_status", 1);
        data.put("nickname", meet.getOrDefault("nickname", ""));
        data.put("declaration", meet.getOrDefault("declaration", ""));
        data.put("audio", new LinkedHashMap<>());
        data.put("list", list);
        // the gender field's values, as meet/edit takes them
        data.put("list_options", List.of(Map.of("name", "gender", "options",
                List.of(Map.of("name", "保密", "val", "0"), Map.of("name", "男", "val", "1"), Map.of("name", "女", "val", "2")))));
        return LocalServer.Reply.ok(data);
    }
}
