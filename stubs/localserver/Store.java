package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's in-memory data, and the endpoints that read and write it.
 */
final class Store {
    private final Map<Integer, Map<String, Object>> addresses = new LinkedHashMap<>();
    private int nextAddressId = 1;
    /** The replies under each post (side_id), oldest first. */
    final Map<String, List<Map<String, Object>>> replies = new LinkedHashMap<>();
    private int nextReplyId = 1;
    final Accounts accounts = new Accounts();
    /** The site's base settings, as its admin sets them (LocalServer.putSetting); none at first. */
    final Map<String, Object> settings = new LinkedHashMap<>();
    final Site site = new Site();
    final SignIn signIn = new SignIn(this);
    final Forum forum = new Forum(accounts, settings);
    final People people = new People(accounts, settings);
    final Mine mine = new Mine();
    final Chat chat = new Chat(accounts);
    final Feed feed = new Feed(forum, accounts);
    final Other other = new Other();
    final Friends friends = new Friends(accounts);
    final Posts posts = new Posts(this);
    final Wallet wallet = new Wallet(this);
    final Search search = new Search(forum);
    final Tribe tribe = new Tribe(accounts);
    final Dynamics dynamics = new Dynamics(this);

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("address/add", this::addAddress);
        endpoints.put("address/list", params -> LocalServer.Reply.ok(new ArrayList<>(addresses.values())));
        endpoints.put("address/delete", this::deleteAddress);
        endpoints.put("side/reply", this::addReply);
        endpoints.put("init/index", params -> LocalServer.Reply.ok(new LinkedHashMap<>(settings)));
        site.register(this, endpoints);
        signIn.register(endpoints);
        forum.register(endpoints);
        people.dynamics = dynamics;
        people.friends = friends;
        people.register(endpoints);
        dynamics.register(endpoints);
        new Settings().register(this, endpoints);
        mine.register(this, endpoints);
        chat.register(endpoints);
        feed.register(this, endpoints);
        other.register(this, endpoints);
        friends.register(endpoints);
        posts.register(endpoints);
        wallet.register(endpoints);
        search.register(endpoints);
        tribe.feed = feed;
        tribe.register(endpoints);
    }

    private LocalServer.Reply addAddress(Map<String, String> params) {
        int aid = nextAddressId++;
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("aid", aid);
        for (String key : List.of("name", "mobile", "province", "city", "area", "detail")) {
            address.put(key, params.getOrDefault(key, ""));
        }
        address.put("is_default", parseInt(params.get("is_default")));
        addresses.put(aid, address);
        return LocalServer.Reply.ok(String.valueOf(aid));
    }

    private LocalServer.Reply deleteAddress(Map<String, String> params) {
        Integer aid = parseInt(params.get("aid"));
        if (aid == null || addresses.remove(aid) == null) {
            return LocalServer.Reply.error(1, "地址不存在");
        }
        return LocalServer.Reply.ok("");
    }

    private LocalServer.Reply addReply(Map<String, String> params) {
        String content = params.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return LocalServer.Reply.error(1, "请输入回复内容");
        }
        List<Map<String, Object>> list = replies.computeIfAbsent(params.getOrDefault("side_id", ""), k -> new ArrayList<>());
        Map<String, Object> reply = putReply(params.getOrDefault("side_id", ""), accounts.signedIn(params), content);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("type", 1);
        result.put("data", reply);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("reply", result);
        answer.put("reply_num", String.valueOf(list.size()));
        return LocalServer.Reply.ok(answer);
    }

    /** A reply by user (null: nobody signed in) under the post sideId, kept after the others. */
    Map<String, Object> putReply(String sideId, Map<String, Object> user, String content) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", nextReplyId++);
        reply.put("content", content);
        reply.put("user", user == null ? Map.of() : Map.of("uid", user.get("user_id"), "username", user.get("username"), "avatar", user.get("avatar")));
        reply.put("time", "刚刚");
        replies.computeIfAbsent(sideId, k -> new ArrayList<>()).add(reply);
        return reply;
    }

    static Integer parseInt(String value) {
        try {
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
