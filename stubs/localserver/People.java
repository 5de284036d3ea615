package localserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The people part of the stand-in server: person pages and note names, the dating profile, the wallet, red packets,
 * gifts, service accounts and the users each user blocked. Gifts and red packets are what other people or the site's admin give (the setters of
 * {@link LocalServer}); the rest is read from and written to the users of {@link Accounts}.
 */
final class People {
    private static final int PAGE_SIZE = 20;
    /** The fields of meet/edit that make a dating profile complete. */
    private static final List<String> PROFILE_FIELDS = List.of("photos", "nickname", "gender", "birthday", "height",
            "weight", "education", "job", "income", "house", "car", "marital_status", "habitation", "declaration");
    private final Accounts accounts;
    /** The site's base settings: open_meet_app (1: the dating market is open). */
    private final Map<String, Object> settings;
    /** Gifts given: from, to (user ids), name, num, time (ms). */
    final List<Map<String, Object>> gifts = new ArrayList<>();
    /** Cash red packets: id (its place, from 1), from, to (none: sent to a group), sum, msg, num (its shares), opens (uid, money, time), time. */
    final List<Map<String, Object>> redPackets = new ArrayList<>();
    /** The site's service accounts: name, desc (the id is the place, from 1). */
    final List<Map<String, Object>> serviceAccounts = new ArrayList<>();
    /** The site's activity red packets that users got: to, name, money, time. */
    final List<Map<String, Object>> envelopes = new ArrayList<>();
    /** The users each user blocked (by the blocker's id), in the order blocked. */
    final Map<Object, List<Object>> blocked = new LinkedHashMap<>();
    /** The gifts the site offers (its admin's, LocalServer.putSiteGift): id, name, cover, gold (price). */
    final List<Map<String, Object>> siteGifts = new ArrayList<>();
    /** The users' album pictures (LocalServer.putGalleryPhoto): id (its place, from 1), uid, url. */
    final List<Map<String, Object>> gallery = new ArrayList<>();
    /** The server's own address (LocalServer.start), where a person's web page is. */
    String site = "";
    /** The person page's content tabs and its authentication content (Store sets it). */
    Dynamics dynamics;
    Friends friends;
    private int nextPhotoId = 1;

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
        endpoints.put("user/gallery", this::gallery);
        endpoints.put("meet/tag-list", params -> LocalServer.Reply.ok(tags(null)));
        endpoints.put("meet/set-tag", this::setTags);
        endpoints.put("user/black-add", params -> block(params, true));
        endpoints.put("user/black-remove", params -> block(params, false));
        endpoints.put("user/black-list", this::blackList);
        endpoints.put("gift/dialog", this::giftDialog);
        endpoints.put("gift/send", this::sendGift);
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

    /** A cash red packet, for the signed-in user: who sent it, the greeting, sum and shares, and who opened how much. */
    @SuppressWarnings("unchecked")
    private LocalServer.Reply packetDetail(Map<String, String> params) {
        if (accounts.signedIn(params) == null) {
            return notSignedIn();
        }
        int id = Integer.parseInt(params.getOrDefault("package_id", "0"));
        if (id < 1 || id > redPackets.size()) {
            return LocalServer.Reply.error(1, "红包不存在");
        }
        Map<String, Object> packet = redPackets.get(id - 1);
        List<Map<String, Object>> receivers = new ArrayList<>();
        for (Map<String, Object> open : (List<Map<String, Object>>) packet.get("opens")) {
            Map<String, Object> receiver = new LinkedHashMap<>();
            receiver.put("username", name(open.get("uid")));
            receiver.put("money", open.get("money"));
            receiver.put("created_at", time(open));
            receivers.add(receiver);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("username", name(packet.get("from")));
        data.put("msg", packet.get("msg"));
        data.put("sum", packet.get("sum"));
        data.put("num", packet.get("num"));
        data.put("list", page(receivers, params));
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

    /**
     * The signed-in user's balance and gold (what the site credited, LocalServer.putBalance and putGold, and Wallet's wallet/buy-gold);
     * the top-up and withdrawal the site settings charge and cash open (1), gold sold once gold_ratio is set, its name gold_name;
     * and, until the user has a payment key, the tip that leads to setting one (tips_type 2, its link "去设置").
     */
    private LocalServer.Reply wallet(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", me.getOrDefault("balance", "0.00"));
        data.put("gold", String.valueOf(me.getOrDefault("gold", 0)));
        data.put("encourage_coin", me.getOrDefault("encourage_coin", "0.00"));
        data.put("encourage_transfer_url", settings.getOrDefault("encourage_transfer_url", ""));
        data.put("charge", "1".equals(String.valueOf(settings.get("charge"))) ? 1 : 0);
        data.put("cash", "1".equals(String.valueOf(settings.get("cash"))) ? 1 : 0);
        data.put("buy_gold", Integer.parseInt(String.valueOf(settings.getOrDefault("gold_ratio", 0))) > 0 ? 1 : 0);
        data.put("gold_name", settings.getOrDefault("gold_name", "金币"));
        data.put("tips", me.get("payment_key") == null ? "为了您的资金安全，请设置提现密码，去设置" : "");
        data.put("tips_type", 2);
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
        keepPhotos(meet(me), params);
        params.forEach((key, value) -> {
            if (!key.equals(LocalServer.TOKEN) && !key.equals("photos") && !(key.equals("nickname") && nickname.isEmpty())) {
                meet(me).put(key, key.equals("nickname") ? nickname : value);
            }
        });
        // the photos kept, as the editor offers them to share
        return LocalServer.Reply.ok(Map.of("all_photos", com.alibaba.fastjson.JSON.parseArray(meet(me).get("photos")), "share_txt", ""));
    }

    /** The profile editor's photos (a new one gets an id and its address as big_url; photo_del_ids go), kept as JSON. */
    private void keepPhotos(Map<String, String> meet, Map<String, String> params) {
        List<String> deleted = List.of(params.getOrDefault("photo_del_ids", "").split(","));
        com.alibaba.fastjson.JSONArray photos = com.alibaba.fastjson.JSON.parseArray(params.getOrDefault("photos", meet.getOrDefault("photos", "[]")));
        photos.removeIf(photo -> deleted.contains(String.valueOf(((Map<?, ?>) photo).get("id"))));
        for (Object photo : photos) {
            com.alibaba.fastjson.JSONObject entity = (com.alibaba.fastjson.JSONObject) photo;
            if (entity.getIntValue("id") == 0) {
                entity.put("id", nextPhotoId++);
                entity.put("status", 1);
                entity.putIfAbsent("big_url", entity.get("url"));
            }
        }
        meet.put("photos", photos.toJSONString());
    }

    /** The site's tags (setting meet_tags: their names, id the place from 1), or those of the ids given: id, name. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> tags(List<String> ids) {
        List<String> names = (List<String>) settings.getOrDefault("meet_tags", List.of());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            if (ids == null || ids.contains(String.valueOf(i + 1))) {
                list.add(Map.of("id", i + 1, "name", names.get(i)));
            }
        }
        return list;
    }

    /** The signed-in user's tags (tags_id, comma-separated): kept when each is the site's. */
    private LocalServer.Reply setTags(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        String ids = params.getOrDefault("tags_id", "");
        if (!ids.isEmpty() && tags(List.of(ids.split(","))).size() != ids.split(",").length) {
            return LocalServer.Reply.error(1, "标签不存在");
        }
        meet(me).put("tags", ids);
        return LocalServer.Reply.ok("");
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
        header.put("avatar", meetAvatar(meet) == null ? user.get("avatar") : meetAvatar(meet));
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

    /** The dating avatar meet/edit kept (the key of one of the dating photos), as that photo's address; null when none is set. */
    private static String meetAvatar(Map<String, String> meet) {
        for (Object photo : com.alibaba.fastjson.JSON.parseArray(meet.getOrDefault("photos", "[]"))) {
            if (meet.containsKey("meet_avatar") && meet.get("meet_avatar").equals(((Map<?, ?>) photo).get("key"))) {
                return (String) ((Map<?, ?>) photo).get("url");
            }
        }
        return null;
    }

    /** A person's home page: the head module (who it is), the page's tabs (the data tab, type 3, and those the user has content for) and the authentication content (the feed); whether the signed-in user follows the person and is followed back. */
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
        Map<String, Object> me = accounts.signedIn(params);
        Object note = me == null ? null : ((Map<?, ?>) me.getOrDefault("notes", Map.of())).get(user.get("user_id"));
        // the head module (134): fans and follows from the follow store, hot from the gifts received, the user's sign
        Map<String, Object> headUser = new LinkedHashMap<>(who);
        headUser.put("signature", user.getOrDefault("sign", ""));
        headUser.put("is_followed", friends.follows(me, user.get("user_id")));
        Map<String, Object> headData = new LinkedHashMap<>();
        headData.put("user", headUser);
        headData.put("remark_name", note == null ? "" : note);
        headData.put("fans", String.valueOf(friends.follows.values().stream().filter(followed -> followed.contains(user.get("user_id"))).count()));
        headData.put("follows", String.valueOf(friends.follows.getOrDefault(user.get("user_id"), Set.of()).size()));
        headData.put("hot", String.valueOf(gifts.stream().filter(gift -> gift.get("to").equals(user.get("user_id"))).mapToInt(gift -> (Integer) gift.get("num")).sum()));
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("type", 134);
        head.put("data", headData);
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("is_user", 1);
        ext.put("user", who);
        // the album tab (type 2) when the user has pictures
        boolean album = gallery.stream().anyMatch(picture -> picture.get("uid").equals(user.get("user_id")));
        List<Map<String, Object>> tabs = new ArrayList<>(album ? List.of(Map.of("type", 3, "text", "资料"), Map.of("type", 2, "text", "相册"))
                : List.of(Map.of("type", 3, "text", "资料")));
        tabs.addAll(dynamics.tabs(user.get("user_id")));
        ext.put("tabs", tabs);
        ext.put("home_page_privacy", new LinkedHashMap<>());
        ext.put("remark_name", note == null ? "" : note);
        if (me != null) {
            // whether the signed-in user follows the person, and is followed back
            ext.put("is_follow", friends.follows(me, user.get("user_id")));
            ext.put("is_be_followed", friends.follows(user, me.get("user_id")));
        }
        String page = site + "wap-view/homepage/profile/" + user.get("user_id");
        ext.put("share", Map.of("title", "", "content", "", "url", page, "pic", String.valueOf(user.get("avatar")), "direct", page));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("top", List.of(head));
        data.put("feed", dynamics.authRows(user.get("user_id")));
        data.put("ext", ext);
        return LocalServer.Reply.ok(data);
    }

    /** A user's album pictures (uid), newest first: a page of those older than last_id (0: the newest). */
    private LocalServer.Reply gallery(Map<String, String> params) {
        Map<String, Object> user = accounts.byId(params.get("uid"));
        if (user == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        int lastId = Integer.parseInt(params.getOrDefault("last_id", "0"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = gallery.size() - 1; i >= 0 && rows.size() < PAGE_SIZE; i--) {
            Map<String, Object> picture = gallery.get(i);
            if (picture.get("uid").equals(user.get("user_id")) && (lastId == 0 || (Integer) picture.get("id") < lastId)) {
                rows.add(Map.of("id", picture.get("id"), "url", picture.get("url"), "big_url", picture.get("url")));
            }
        }
        return LocalServer.Reply.ok(rows);
    }

    /**
     * A user's dating profile as the data tab and the profile editor read it (from what meet/edit kept): whether the user
     * and the viewer (the signed-in user) joined the dating market, with a dating profile (1, else 0; a joined one's review
     * passed), the photos and their number, and the dating avatar.
     */
    @SuppressWarnings("unchecked")
    private LocalServer.Reply datingInfo(Map<String, String> params) {
        Map<String, Object> user = accounts.byId(params.get("user_id"));
        if (user == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        Map<String, Object> viewer = accounts.signedIn(params);
        int viewerJoined = viewer != null && !meet(viewer).isEmpty() ? 1 : 0;
        Map<String, String> meet = meet(user);
        String gender = meet.getOrDefault("gender", String.valueOf(user.get("gender")));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("gender", "1".equals(gender) ? "男" : "2".equals(gender) ? "女" : "保密");
        list.put("height", meet.containsKey("height") && !"0".equals(meet.get("height")) ? meet.get("height") + "CM" : "");
        list.put("weight", meet.containsKey("weight") && !"0".equals(meet.get("weight")) ? meet.get("weight") + "KG" : "");
        double birthday = meet.getOrDefault("birthday", "").matches("[0-9.E+]+") ? Double.parseDouble(meet.get("birthday")) : 0;
        list.put("birthday", birthday == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) birthday * 1000)));
        list.put("habitation", meet.getOrDefault("habitation", ""));
        list.put("remark", meet.getOrDefault("remark", ""));
        // the options of the fields the site sets (setting meet_options: a field's option names, valued 1, 2, ...)
        List<Map<String, Object>> options = new ArrayList<>();
        options.add(Map.of("name", "gender", "options",
                List.of(Map.of("name", "保密", "val", "0"), Map.of("name", "男", "val", "1"), Map.of("name", "女", "val", "2"))));
        ((Map<String, List<String>>) settings.getOrDefault("meet_options", Map.of())).forEach((field, names) -> {
            List<Map<String, String>> values = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) {
                values.add(Map.of("name", names.get(i), "val", String.valueOf(i + 1)));
                if (String.valueOf(i + 1).equals(meet.get(field))) {
                    list.put(field, names.get(i));
                }
            }
            options.add(Map.of("name", field, "options", values));
        });
        int filled = 0;
        for (String field : PROFILE_FIELDS) {
            String value = meet.getOrDefault(field, "");
            filled += value.isEmpty() || value.equals("[]") || value.matches("-?[0-9.]+") && Double.parseDouble(value) <= 0 ? 0 : 1;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("open_meet_app", settings.getOrDefault("open_meet_app", 0));
        data.put("join_status", meet.isEmpty() ? 0 : 1);
        data.put("join_status_me", viewerJoined);
        data.put("review_status_me", viewerJoined);
        data.put("nickname", meet.getOrDefault("nickname", ""));
        data.put("meet_avatar", meetAvatar(meet));
        data.put("declaration", meet.getOrDefault("declaration", ""));
        // the voice intro meet/edit kept, else none (no address)
        data.put("audio", meet.containsKey("audio") ? com.alibaba.fastjson.JSON.parseObject(meet.get("audio")) : Map.of("url", ""));
        data.put("photos", com.alibaba.fastjson.JSON.parseArray(meet.getOrDefault("photos", "[]")));
        data.put("photos_num", ((List<?>) data.get("photos")).size());
        data.put("tags", tags(List.of(meet.getOrDefault("tags", "").split(","))));
        data.put("profile_percent", Map.of("percent_int", filled * 100 / PROFILE_FIELDS.size()));
        data.put("list", list);
        data.put("list_options", options);
        return LocalServer.Reply.ok(data);
    }

    /** The site's gifts and the signed-in user's gold, for every kind of gift panel. */
    private LocalServer.Reply giftDialog(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gifts", siteGifts);
        data.put("gold", me.getOrDefault("gold", 0));
        return LocalServer.Reply.ok(data);
    }

    /** The signed-in user gives to_uid num of the site's gift gid, paid in gold: kept as the gift lists show it. */
    private LocalServer.Reply sendGift(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return notSignedIn();
        }
        Map<String, Object> to = accounts.byId(params.get("to_uid"));
        Map<String, Object> gift = siteGifts.stream().filter(g -> String.valueOf(g.get("id")).equals(params.get("gid"))).findFirst().orElse(null);
        int num = params.getOrDefault("num", "").matches("[0-9]{1,6}") ? Integer.parseInt(params.get("num")) : 0;
        if (to == null || gift == null || num < 1) {
            return LocalServer.Reply.error(1, to == null ? "用户不存在" : gift == null ? "礼物不存在" : "至少赠送1个哦");
        }
        int gold = (Integer) me.getOrDefault("gold", 0);
        int cost = num * (Integer) gift.get("gold");
        if (cost > gold) {
            return LocalServer.Reply.error(1, "金币不足");
        }
        me.put("gold", gold - cost);
        gifts.add(record("from", me.get("user_id"), "to", to.get("user_id"), "name", gift.get("name"), "num", num));
        return LocalServer.Reply.ok(new LinkedHashMap<>());
    }
}
