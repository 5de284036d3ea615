package localserver;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the endpoints the app's jobs call under {@code /v5_0/}, from an in-memory {@link Store}
 * that the requests fill. Replies have the backend's envelope {ret, text, data}; the files put
 * with {@link #putFile} are served as they are under {@code /files/}; a path it does not serve
 * answers 404. It also stands in for the storage service (Qiniu) that the app uploads to: the
 * signed-in user's upload tokens (tool/upload-token) and the form upload at {@code /}, which keeps
 * the file under {@code /files/}.
 */
public final class LocalServer {
    /** The request's {@code authorization} header (the signed-in user's token), as a parameter. */
    static final String TOKEN = "authorization";

    /** One endpoint: the request's query and form fields in, the reply out. */
    interface Endpoint {
        Reply handle(Map<String, String> params);
    }

    /** A reply envelope. */
    static final class Reply {
        final int ret;
        final String text;
        final Object data;

        Reply(int ret, String text, Object data) {
            this.ret = ret;
            this.text = text;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(0, "", data);
        }

        static Reply error(int ret, String text) {
            return new Reply(ret, text, null);
        }
    }

    private final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The files people uploaded (chat pictures, ...), by path: served as they are. */
    private final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    /** The upload tokens given out (tool/upload-token); an upload with another is refused. */
    private final java.util.Set<String> uploadTokens = new java.util.HashSet<>();
    private HttpServer server;

    public LocalServer() {
        store.register(endpoints);
        endpoints.put("tool/upload-token", this::uploadToken);
        endpoints.put("/", this::upload);
    }

    /** The signed-in user's token (one for each file kind asked, Qiniu-shaped: scope and deadline), and where files are read back. */
    private Reply uploadToken(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return Reply.error(1, "请先登录");
        }
        String policy = java.util.Base64.getUrlEncoder().encodeToString(JSON.toJSONString(Map.of("scope", "files",
                "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8));
        // The token is a plain string that the server remembers, not a signed one. Qiniu's upload
        // token joins an access key, an HMAC-SHA1 signature of the policy and the encoded policy
        // with colons, and Qiniu checks its deadline on upload; here the policy is only carried
        // along.
        String token = "local:" + user.get("user_id") + "-" + uploadTokens.size() + ":" + policy;
        uploadTokens.add(token);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String kind : params.getOrDefault("mine_type", "").split(",")) {
            data.put(kind, token);
        }
        data.put("expire", 3600);
        data.put("host", "http://127.0.0.1:" + server.getAddress().getPort() + "/files/");
        return Reply.ok(data);
    }

    /** A form upload (token, key, file): the file is kept under a name of its own, which the answer gives. */
    private Reply upload(Map<String, String> params) {
        // Only membership in uploadTokens is checked, so a token once given out stays good for as
        // long as the server runs. Qiniu refuses a token whose signature does not match or whose
        // deadline has passed.
        if (!uploadTokens.contains(params.get("token"))) {
            return Reply.error(401, "invalid token");
        }
        if (!params.containsKey("file")) {
            return Reply.error(400, "file is empty");
        }
        // Qiniu keeps the file under the key it is given, but here a counter goes in front. For
        // example, key "a.jpg" with two files already held becomes "3_a.jpg", so the key in the
        // answer can differ from the one sent.
        String name = files.size() + 1 + "_" + params.getOrDefault("key", "file");
        byte[] bytes = params.get("file").getBytes(StandardCharsets.ISO_8859_1);
        putFile(name, bytes);
        // The hash is Java's Arrays.hashCode of the bytes in hex, not the etag Qiniu computes from
        // the content's SHA-1, so it will not match the hash a real upload of the same file would
        // give.
        return Reply.ok(Map.of("key", name, "name", name, "hash", Integer.toHexString(java.util.Arrays.hashCode(bytes)),
                "size", String.valueOf(bytes.length), "host", "http://127.0.0.1:" + server.getAddress().getPort() + "/files/"));
    }

    /** Sets one of the site's base settings that init/index gives the app. */
    public void putSetting(String key, Object value) {
        store.settings.put(key, value);
    }

    /** Adds a reward step that thread blocks may ask of their readers (publish/init's reward_step). */
    public void putRewardStep(String title, String cash) {
        store.forum.rewardSteps.add(Map.of("title", title, "cash", cash));
    }

    /** Puts goods that a thread's product block may show (publish/goods-list); returns its id. */
    public int putGoods(String title, String price, String url) {
        synchronized (store) {
            int id = store.forum.goods.size() + 1;
            store.forum.goods.add(Map.of("type", 4, "target_id", String.valueOf(id), "title", title, "price", price, "url", url, "cover", ""));
            return id;
        }
    }

    /** Puts one of the site's users (someone other than the app's user); returns the user's id. */
    public int putUser(String username, String phone, String password) {
        synchronized (store) {
            return (Integer) store.accounts.add(username, phone, password).get("user_id");
        }
    }

    /** Puts an item of a tag's feed: the forum's thread tid, which its author put under the tag. */
    public void putTagItem(int tagId, String tagName, int tid) {
        synchronized (store) {
            store.site.putTagItem(tagId, tagName, tid);
        }
    }

    /** Puts a paid video of the site (the admin's); returns its id. */
    public int putVideo(String title, String description) {
        return putVideo(0, title, description);
    }

    /** Puts a video that user authorUid made (0: the site's admin); returns its id. */
    public int putVideo(int authorUid, String title, String description) {
        synchronized (store) {
            int id = store.site.putVideo(title, description);
            store.site.videoAuthors.put(id, authorUid);
            return id;
        }
    }

    /** Puts one of the site's boards, as its admin makes it. */
    public void putForum(int fid, String name) {
        synchronized (store) {
            store.forum.forums.put(fid, name);
        }
    }

    /** Puts a group of boards (分区, fid gid), as the site's admin makes it, holding the boards fids (put with putForum). */
    public void putForumGroup(int gid, String name, Integer... fids) {
        synchronized (store) {
            store.forum.groups.put(gid, Map.of("name", name, "fids", List.of(fids)));
        }
    }

    /** Sets one of board fid's settings, as its admin does (anonymous, select_anonymous_btn, show_range); those unset are the site's (putSetting). */
    public void putForumSetting(int fid, String key, Object value) {
        synchronized (store) {
            store.forum.boardSettings.computeIfAbsent(fid, k -> new java.util.LinkedHashMap<>()).put(key, value);
        }
    }

    /** Puts a thread that someone (user authorUid) posted on board fid; returns its tid. */
    public int putThread(int fid, String title, String content, int authorUid) {
        return putThread(fid, 0, title, content, authorUid);
    }

    /** Puts a thread that someone posted on board fid with the board's theme type typeid; returns its tid. */
    public int putThread(int fid, int typeid, String title, String content, int authorUid) {
        synchronized (store) {
            return store.forum.putThread(fid, typeid, title, content, authorUid);
        }
    }

    /** Puts a theme type (主题分类) of board fid, as its admin makes it. */
    public void putThreadType(int fid, int typeid, String name) {
        synchronized (store) {
            store.forum.threadTypes.computeIfAbsent(fid, k -> new java.util.LinkedHashMap<>()).put(typeid, name);
        }
    }

    /** Board fid asks its posters to choose a theme type before writing (is_sort 1), as its admin sets it. */
    public void putTypeFirst(int fid) {
        synchronized (store) {
            store.forum.typeFirst.add(fid);
        }
    }

    /** Someone's like of a short post (side_id), as that user's own like would leave it. */
    public void putSideLike(String sideId, int uid) {
        synchronized (store) {
            store.forum.sideLikes.computeIfAbsent(sideId, k -> new java.util.LinkedHashSet<>()).add(uid);
        }
    }

    /** Someone gives a user a gift: {@code num} of the gift {@code name}. */
    public void putGift(int fromUid, int toUid, String name, int num) {
        synchronized (store) {
            store.people.gifts.add(People.record("from", fromUid, "to", toUid, "name", name, "num", num));
        }
    }

    /** Puts one of the gifts the site offers (its admin's), priced in gold; returns its id. */
    public int putSiteGift(String name, int gold) {
        synchronized (store) {
            int id = store.people.siteGifts.size() + 1;
            store.people.siteGifts.add(Map.of("id", id, "name", name, "cover", "", "gold", gold));
            return id;
        }
    }

    /** Someone gives the author of a post (type 1 or 2, as side/gift-list asks) a gift: {@code num} of the gift {@code name}. */
    public void putGift(int fromUid, int toUid, int type, int targetId, String name, int num) {
        synchronized (store) {
            store.people.gifts.add(People.record("from", fromUid, "to", toUid, "type", type, "target", targetId, "name", name, "num", num));
        }
    }

    /** The site credits a user's gold (金币, what gifts and rewards are paid in): it becomes {@code gold}. */
    public void putGold(int uid, int gold) {
        synchronized (store) {
            store.accounts.users.get(uid).put("gold", gold);
        }
    }

    /** Someone sends a user a cash red packet of {@code sum} yuan with a message, which the user opens (its one share); returns its id. */
    public int putRedPacket(int fromUid, int toUid, String sum, String msg) {
        synchronized (store) {
            int id = store.people.redPackets.size() + 1;
            store.people.redPackets.add(People.record("id", id, "from", fromUid, "to", toUid, "sum", sum, "msg", msg,
                    "num", 1, "opens", new java.util.ArrayList<>(List.of(People.record("uid", toUid, "money", sum)))));
            return id;
        }
    }

    /** Someone sends a red packet of {@code sum} yuan in {@code num} shares (to a group chat) with a message; returns its id. */
    public int putRedPacket(int fromUid, String sum, int num, String msg) {
        synchronized (store) {
            int id = store.people.redPackets.size() + 1;
            store.people.redPackets.add(People.record("id", id, "from", fromUid, "sum", sum, "msg", msg, "num", num, "opens", new java.util.ArrayList<>()));
            return id;
        }
    }

    /** Someone (user uid) opens a share of red packet id, getting {@code money} yuan. */
    @SuppressWarnings("unchecked")
    public void openRedPacket(int id, int uid, String money) {
        synchronized (store) {
            ((List<Object>) store.people.redPackets.get(id - 1).get("opens")).add(People.record("uid", uid, "money", money));
        }
    }

    /** The site opens a service account (what its chat messages come from); returns its serviceId. */
    public int putServiceAccount(String name, String desc) {
        synchronized (store) {
            store.people.serviceAccounts.add(People.record("name", name, "desc", desc));
            return store.people.serviceAccounts.size();
        }
    }

    /** The site gives a user one of its activity red packets, worth {@code money} yuan. */
    public void putEnvelope(int uid, String name, String money) {
        synchronized (store) {
            store.people.envelopes.add(People.record("to", uid, "name", name, "money", money));
        }
    }

    /** The site credits a user's wallet: its balance becomes {@code balance} yuan. */
    public void putBalance(int uid, String balance) {
        synchronized (store) {
            store.accounts.users.get(uid).put("balance", balance);
        }
    }

    /** Someone (fromUid) rewards another (toUid) for thread tid with amount yuan, saying desc. */
    public void putReward(int fromUid, int toUid, int tid, String amount, String desc) {
        synchronized (store) {
            store.wallet.rewards.add(People.record("from", fromUid, "to", toUid, "tid", tid, "amount", amount, "desc", desc));
        }
    }

    /** Another user fills in a field of their dating profile (as their meet/edit would): e.g. gender "1", declaration. */
    public void putDatingInfo(int uid, String key, String value) {
        synchronized (store) {
            store.people.meet(store.accounts.users.get(uid)).put(key, value);
        }
    }

    /** Puts a user group of the site's authentication centre (the admin's; type 1 personal, 3 enterprise), held by these users. */
    public int putAuth(int type, String name, String desc, Integer... holders) {
        synchronized (store) {
            return store.mine.putAuth(type, name, desc, java.util.List.of(holders));
        }
    }

    /** The site's staff decide user uid's real-name review (user/face-auth): passed, or refused. */
    public void decideFaceAuth(int uid, boolean pass) {
        synchronized (store) {
            store.mine.decideFaceAuth(uid, pass);
        }
    }

    /** Puts a group chat that someone made, with these users as members; returns its gid. */
    public int putGroup(String name, List<Integer> members) {
        synchronized (store) {
            return store.chat.putGroup(name, "", 0, members);
        }
    }

    /** Puts a group chat as {@link #putGroup(String, List)}, with its description and at most max members (0: no limit). */
    public int putGroup(String name, String desc, int max, List<Integer> members) {
        synchronized (store) {
            return store.chat.putGroup(name, desc, max, members);
        }
    }

    /** Sets the most groups a user may be in and still start one (chatgroup/can-create; 0: no limit), as the site's admin does. */
    public void putGroupLimit(int max) {
        synchronized (store) {
            store.chat.groupLimit = max;
        }
    }

    /** Puts where someone (user uid, of gender 1 man or 2 woman) was last, as their phone reported it. */
    public void putPosition(int uid, int gender, double latitude, double longitude) {
        synchronized (store) {
            store.accounts.users.get(uid).put("gender", gender);
            store.chat.positions.put(uid, new double[]{latitude, longitude});
        }
    }

    /** Puts one of the site's greetings that a user picks from to say hi (its id is its place, from 1). */
    public void putGreeting(String text) {
        synchronized (store) {
            store.friends.greetings.add(text);
        }
    }

    /** Someone (user fromUid) looks at another's (toUid's) dating home page, as their app's meet/home would tell. */
    public void putVisit(int fromUid, int toUid) {
        synchronized (store) {
            store.friends.visits.add(People.record("from", fromUid, "to", toUid));
        }
    }

    /** Someone (user fromUid) says hi to another (toUid), as their app's meet/say-hi would. */
    public void putHi(int fromUid, int toUid) {
        synchronized (store) {
            store.friends.his.add(People.record("from", fromUid, "to", toUid, "text", ""));
        }
    }

    /** Someone (user fromUid) likes another's (toUid's) meet card, as their app's meet/choice would. */
    public void putMeetLike(int fromUid, int toUid) {
        synchronized (store) {
            store.friends.choices.add(People.record("from", fromUid, "to", toUid, "like", true));
        }
    }

    /** Puts a favourite folder of this user (made on the user's own folder pages), holding total items. */
    public int putCollectFolder(int uid, String name, int total, boolean isDefault) {
        synchronized (store) {
            return store.mine.putCollectFolder(uid, name, total, isDefault);
        }
    }

    /** Puts a file that someone uploaded (the site's storage, where Qiniu uploads go); returns its address. */
    public String putFile(String name, byte[] bytes) {
        files.put("/files/" + name, bytes);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    /** Puts a picture in the user's album (user/gallery), as the user uploads it; returns its id. */
    public int putGalleryPhoto(int uid, String name, byte[] bytes) {
        String url = putFile(name, bytes);
        synchronized (store) {
            store.people.gallery.add(Map.of("id", store.people.gallery.size() + 1, "uid", uid, "url", url));
            return store.people.gallery.size();
        }
    }

    /** Signs this user in as the app's sign-in would: the user data the app keeps, with its token, as JSON. */
    public String signIn(int uid) {
        synchronized (store) {
            return JSON.toJSONString(store.accounts.signIn(store.accounts.users.get(uid)));
        }
    }

    /** Stands in for the SMS reaching the phone: the last code the server sent to it, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.signIn.smsCodes.get(phone);
        }
    }

    /** Lists a country for phone numbers (user/national-mobile), as the site's admin does: its name and prefix, e.g. "+86". */
    public void putCountry(String country, String mobilePrefix) {
        synchronized (store) {
            store.signIn.countries.add(Map.of("country", country, "mobile_prefix", mobilePrefix));
        }
    }

    /** Puts one of the site's default avatars for new users of a gender (0, 1 or 2), as its admin uploads it. */
    public void putDefaultAvatar(int gender, String name, byte[] bytes) {
        putFile(name, bytes);
        synchronized (store) {
            store.signIn.defaultAvatars.computeIfAbsent(gender, k -> new java.util.ArrayList<>()).add(name);
        }
    }

    /** Sets up a channel (as the site's admin does) under the module's cid, with its tabs' names. */
    public void putChannel(String cid, String name, String... tabNames) {
        synchronized (store) {
            store.feed.putChannel(cid, name, tabNames);
        }
    }

    /** Adds to channel cid (put before) a tab of board fid, as the admin sets it: colType 1 newest threads, 2 hottest. */
    public void putForumTab(String cid, String tabName, int colType, int fid) {
        synchronized (store) {
            store.feed.putForumTab(cid, tabName, colType, fid);
        }
    }

    /** Puts a feed module in channel cid's tab tabName, as the admin sets it: its type and data (111 {fid}: the board's threads, 121: the short posts). */
    public void putTabModule(String cid, String tabName, int type, Map<String, Object> data) {
        synchronized (store) {
            store.feed.putTabModule(cid, tabName, type, data);
        }
    }

    /** Someone's reply under thread tid. */
    public void putReply(int tid, String content) {
        synchronized (store) {
            store.feed.putReply(tid, content);
        }
    }

    /** Puts a classified info that user uid posted on the site; returns its id. */
    public int putUserInfo(int uid, String title) {
        synchronized (store) {
            store.dynamics.infos.add(Map.of("id", store.dynamics.infos.size() + 1, "uid", uid, "title", title));
            return store.dynamics.infos.size();
        }
    }

    /** Puts a short post ("pai") that someone (user authorUid) posted; returns its id. */
    public int putPai(String content, int authorUid) {
        synchronized (store) {
            return store.feed.putPai(content, authorUid);
        }
    }

    /** Someone (user uid) posted a short post daysAgo days ago; returns its id. */
    public int putPai(String content, int authorUid, int daysAgo) {
        synchronized (store) {
            return store.feed.putPai(content, authorUid, daysAgo);
        }
    }

    /** Puts a link that the site's admin lists on the about page (init/about). */
    public void putAboutLink(String name, String url) {
        synchronized (store) {
            store.other.putAboutLink(name, url);
        }
    }

    /** Puts a day of a city's forecast, as the weather service gives it (tool/city-weather-more). */
    public void putWeatherDay(String city, String date, String week, String weather, int minTemp, int maxTemp) {
        synchronized (store) {
            store.other.putWeatherDay(city, date, week, weather, minTemp, maxTemp);
        }
    }

    /** Puts a coupon the site gave user uid, in its state (2 used, 3 deleted, 4 expired); returns its id. */
    public int putCoupon(int uid, String name, String price, int status, String endTime) {
        synchronized (store) {
            return store.other.putCoupon(uid, name, price, status, endTime);
        }
    }

    /** Puts a live of host uid (on, or ended); returns its room id. */
    public int putLive(int uid, String title, boolean on) {
        synchronized (store) {
            return store.other.putLive(uid, title, on);
        }
    }

    /** Sets the figures that viewers make on user uid's lives: hot, viewers and gifts. */
    public void putLiveFigures(int uid, String hot, String watchNum, String giftNum) {
        synchronized (store) {
            store.other.putLiveFigures(uid, hot, watchNum, giftNum);
        }
    }

    /** The host of live liveId puts up the goods goodsId (of {@link #putGoods}) in the live's room (live/goods). */
    public void putLiveGoods(int liveId, int goodsId) {
        synchronized (store) {
            store.other.liveGoods.computeIfAbsent(liveId, k -> new java.util.ArrayList<>()).add(goodsId);
        }
    }

    /** Puts a branch of the circle that the site ranks by score (tribe/rank); direct is where its row leads; returns its tribe id. */
    public int putBranch(String name, int score, String direct) {
        synchronized (store) {
            return store.tribe.putBranch(name, score, direct);
        }
    }

    /** User uid becomes a member of the branch tribeId (tribe/my-tribe-status, tribe/index), as the branch's admin lets them in. */
    public void putBranchMember(int tribeId, int uid) {
        synchronized (store) {
            store.tribe.branchOf.put(uid, tribeId);
        }
    }

    /** Puts an activity of the branch tribeId that user creatorUid started (home/activities); direct is where its row leads; returns its id. */
    public int putBranchActivity(int tribeId, String name, String direct, int creatorUid) {
        synchronized (store) {
            return store.tribe.putBranchActivity(tribeId, name, direct, creatorUid);
        }
    }

    /** The site's notice to user uid (tribe/my-tribe-status's alert_obj, e.g. a branch application refused), with its buttons' texts and directs in pairs. */
    public void putTribeAlert(int uid, String message, String... buttons) {
        synchronized (store) {
            store.tribe.putAlert(uid, message, buttons);
        }
    }

    /** Puts user uid among the members of the circle activity with this id (tribe/activity-user-list). */
    public void putActivityMember(int activityId, int uid) {
        synchronized (store) {
            store.tribe.putActivityMember(activityId, uid);
        }
    }

    /** Sets up a topic (as the site's admin does) over the short posts sideIds; returns its id. */
    public int putTopic(String name, int... sideIds) {
        synchronized (store) {
            return store.posts.putTopic(name, sideIds);
        }
    }

    /** Puts a topic that user uid created (side/my-created-topics); returns its id. */
    public int putUserTopic(int uid, String name) {
        synchronized (store) {
            return store.posts.putUserTopic(uid, name);
        }
    }

    /** Puts someone's (user uid) reply under the short post sideId; returns its id. */
    public int putSideReply(int sideId, int uid, String content) {
        synchronized (store) {
            return (Integer) store.putReply(String.valueOf(sideId), store.accounts.users.get(uid), content).get("id");
        }
    }

    /** Starts on the given port of 127.0.0.1 (0 picks a free one); returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        store.people.site = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store.signIn.files = store.people.site + "files/";
        return store.people.site;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // endpoints under /v5_0/ are named without it; others (e.g. "/logger/app") by their whole path
        Endpoint endpoint = endpoints.get(path.startsWith("/v5_0/") ? path.substring(6) : path);
        byte[] body;
        int status;
        if (files.containsKey(path)) {
            status = 200;
            body = files.get(path);
        } else if (endpoint == null) {
            status = 404;
            body = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String form = new String(raw, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                // a form upload: its fields, a file's bytes as ISO-8859-1 text
                parts(new String(raw, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), params);
            } else if (form.startsWith("{")) {
                // a JSON body (e.g. side/reply): its top-level fields, as text
                JSON.parseObject(form).forEach((key, value) -> params.put(key, value == null ? "" : value.toString()));
            } else {
                params.putAll(parse(form));
            }
            String token = exchange.getRequestHeaders().getFirst(TOKEN);
            if (token != null) {
                params.put(TOKEN, token);
            }
            Reply reply;
            synchronized (store) {
                reply = endpoint.handle(params);
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            // the log server (logger/app) names the result "code"
            envelope.put(path.startsWith("/logger/") ? "code" : "ret", reply.ret);
            envelope.put("text", reply.text);
            envelope.put("data", reply.data);
            status = 200;
            body = JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8);
            if (path.equals("/")) {
                // the storage service answers without the envelope: the file's fields, or {error} with the HTTP status
                status = reply.ret == 0 ? 200 : reply.ret;
                body = JSON.toJSONString(reply.ret == 0 ? reply.data : Map.of("error", reply.text)).getBytes(StandardCharsets.UTF_8);
            }
            // the site's web pages (wap/...) answer as the page
            boolean html = path.startsWith("/wap/");
            if (html) {
                body = String.valueOf(reply.data).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The page (from 1) of size rows that the list holds; none past its end. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // a list field comes as the key repeated: its values are joined with commas
            params.merge(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        return params;
    }

    /** The fields of a multipart body (as ISO-8859-1 text), by their names; a field's text is UTF-8, a file's is kept byte for byte. */
    private static void parts(String body, String boundary, Map<String, String> params) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end < 0 || name < 0 || name > end) {
                continue;
            }
            String value = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            boolean file = part.substring(0, end).contains("filename=");
            params.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
