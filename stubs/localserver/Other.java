package localserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's other pages: the about page's links (init/about, which the site's admin
 * sets: {@link LocalServer#putAboutLink}) and a city's weather days (tool/city-weather-more, from
 * the weather service: {@link LocalServer#putWeatherDay}; its first day is the city's weather that
 * tool/weather gives; tool/city-more knows the cities that have days), the newest release (site/update-remote,
 * the setting new_version: {@link LocalServer#putSetting}) and the signed-in user's coupons by
 * state (coupon/history; the coupons the site gave: {@link LocalServer#putCoupon}); the signed-in
 * host's lives (/live/create, /live/close: the figures its viewers made, which
 * {@link LocalServer#putLiveFigures} sets, and the host's live count), a viewer's entry into a
 * room (/live/enter, where each signed-in viewer of a running live counts once in its watch_num;
 * other hosts' lives: {@link LocalServer#putLive}; follows: {@link Friends}), and in
 * a running live's room the viewer's comments (/live/comment), likes (/live/like, raising its hot
 * figure), the goods its host put up (/live/goods: {@link LocalServer#putLiveGoods}) and leaving
 * (/live/exit).
 */
final class Other {
    /** The about page's agreement links, in order: name, url. */
    final List<Map<String, Object>> aboutLinks = new ArrayList<>();
    /** The weather days by city name, in order: date, week, weather, min_temp, max_temp. */
    final Map<String, List<Map<String, Object>>> weatherDays = new LinkedHashMap<>();

    /** The coupons, oldest first: id, uid, name, price, status (2 used, 3 deleted, 4 expired), end_time. */
    final List<Map<String, Object>> coupons = new ArrayList<>();
    /** The lives, oldest first: id, room_id, title, hot, watch_num, uid, on. */
    final List<Map<String, Object>> lives = new ArrayList<>();
    /** The figures of each host's lives by uid: hot, watch_num, gift_num. */
    final Map<Integer, Map<String, Object>> liveFigures = new LinkedHashMap<>();
    /** The comments of each live by its id, in order: uid, content. */
    final Map<Integer, List<Map<String, Object>>> liveComments = new LinkedHashMap<>();
    /** The goods (ids of {@link Forum#goods}, from 1) that each live's host put up, by the live's id. */
    final Map<Integer, List<Integer>> liveGoods = new LinkedHashMap<>();
    /** The signed-in viewers who entered each running live, by its id: each counts once in its watch_num. */
    final Map<Integer, Set<Object>> liveViewers = new LinkedHashMap<>();
    private Store store;

    void register(Store store, Map<String, LocalServer.Endpoint> endpoints) {
        this.store = store;
        endpoints.put("init/about", this::about);
        endpoints.put("site/update-remote", this::updateRemote);
        endpoints.put("tool/city-weather-more", this::weatherMore);
        endpoints.put("tool/weather", this::weather);
        endpoints.put("tool/city-more", params -> weatherDays.containsKey(params.getOrDefault("name", ""))
                ? LocalServer.Reply.ok(Map.of()) : LocalServer.Reply.error(1, "暂无该城市的天气"));
        endpoints.put("coupon/history", this::couponHistory);
        endpoints.put("/live/create", this::createLive);
        endpoints.put("/live/close", this::closeLive);
        endpoints.put("/live/enter", this::enterLive);
        endpoints.put("/live/exit", params -> room(params) == null
                ? LocalServer.Reply.error(1, "直播间不存在") : LocalServer.Reply.ok(""));
        endpoints.put("/live/comment", this::commentLive);
        endpoints.put("/live/like", this::likeLive);
        endpoints.put("/live/goods", this::liveGoods);
    }

    int putCoupon(int uid, String name, String price, int status, String endTime) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", coupons.size() + 1);
        coupon.put("uid", uid);
        coupon.put("name", name);
        coupon.put("price", price);
        coupon.put("status", status);
        coupon.put("end_time", endTime);
        coupons.add(coupon);
        return (Integer) coupon.get("id");
    }

    void putAboutLink(String name, String url) {
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("name", name);
        link.put("url", url);
        aboutLinks.add(link);
    }

    void putWeatherDay(String city, String date, String week, String weather, int minTemp, int maxTemp) {
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("date", date);
        day.put("week", week);
        day.put("weather", weather);
        day.put("min_temp", String.valueOf(minTemp));
        day.put("max_temp", String.valueOf(maxTemp));
        weatherDays.computeIfAbsent(city, k -> new ArrayList<>()).add(day);
    }

    int putLive(int uid, String title, boolean on) {
        Map<String, Object> live = new LinkedHashMap<>();
        live.put("id", lives.size() + 1);
        live.put("room_id", lives.size() + 1);
        live.put("title", title);
        live.put("hot", "0");
        live.put("watch_num", String.valueOf(liveFigures.getOrDefault(uid, Map.of("watch_num", "0")).get("watch_num")));
        live.put("uid", uid);
        live.put("on", on);
        lives.add(live);
        return (Integer) live.get("room_id");
    }

    void putLiveFigures(int uid, String hot, String watchNum, String giftNum) {
        Map<String, Object> figures = new LinkedHashMap<>();
        figures.put("hot", hot);
        figures.put("watch_num", watchNum);
        figures.put("gift_num", giftNum);
        liveFigures.put(uid, figures);
    }

    private LocalServer.Reply about(Map<String, String> params) {
        Map<String, Object> about = new LinkedHashMap<>();
        about.put("agreement_list", new ArrayList<>(aboutLinks));
        return LocalServer.Reply.ok(about);
    }

    /** The newest release (the setting new_version: version_code, version_name, url, content), when newer than the asker's. */
    private LocalServer.Reply updateRemote(Map<String, String> params) {
        Integer current = Store.parseInt(params.get("version_code_out"));
        if (current == null) {
            return LocalServer.Reply.error(1, "版本号错误");
        }
        Map<?, ?> latest = (Map<?, ?>) store.settings.get("new_version");
        Integer code = latest == null ? null : Store.parseInt(String.valueOf(latest.get("version_code")));
        return LocalServer.Reply.ok(code != null && code > current ? latest : null);
    }

    private LocalServer.Reply weatherMore(Map<String, String> params) {
        List<Map<String, Object>> days = weatherDays.get(params.getOrDefault("name", ""));
        if (days == null) {
            return LocalServer.Reply.error(1, "暂无该城市的天气");
        }
        return LocalServer.Reply.ok(new ArrayList<>(days));
    }

    /** The city's weather now (its first day): city_name, weather (its text and temperatures), weather_type -3 (a result). */
    private LocalServer.Reply weather(Map<String, String> params) {
        List<Map<String, Object>> days = weatherDays.get(params.getOrDefault("name", ""));
        if (days == null) {
            return LocalServer.Reply.error(1, "暂无该城市的天气");
        }
        Map<String, Object> today = days.get(0);
        return LocalServer.Reply.ok(Map.of("weather", Map.of("city_name", params.get("name"), "weather_type", -3,
                "weather", today.get("weather") + " " + today.get("min_temp") + "~" + today.get("max_temp") + "℃")));
    }

    private LocalServer.Reply couponHistory(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        String status = params.getOrDefault("status", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> coupon : coupons) {
            if (coupon.get("uid").equals(user.get("user_id")) && String.valueOf(coupon.get("status")).equals(status)) {
                list.add(coupon);
            }
        }
        return LocalServer.Reply.ok(list);
    }

    private LocalServer.Reply createLive(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        String title = params.getOrDefault("title", "").trim();
        if (title.isEmpty()) {
            return LocalServer.Reply.error(1, "请输入直播标题");
        }
        Map<String, Object> live = lives.get(putLive((Integer) user.get("user_id"), title, true) - 1);
        live.put("hot", liveFigures.getOrDefault(user.get("user_id"), Map.of("hot", "0")).get("hot"));
        Map<String, Object> answer = new LinkedHashMap<>(live);
        answer.put("user", host(user));
        return LocalServer.Reply.ok(answer);
    }

    private LocalServer.Reply closeLive(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Map<String, Object> live = null;
        int count = 0;
        for (Map<String, Object> l : lives) {
            if (l.get("uid").equals(user.get("user_id"))) {
                count++;
                if (String.valueOf(l.get("id")).equals(params.get("live_id")) && Boolean.TRUE.equals(l.get("on"))) {
                    live = l;
                }
            }
        }
        if (live == null) {
            return LocalServer.Reply.error(1, "直播不存在");
        }
        if (!"1".equals(params.get("keep"))) {
            live.put("on", false);
        }
        Map<String, Object> figures = liveFigures.getOrDefault(user.get("user_id"), Map.of("gift_num", "0"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", live.get("id"));
        answer.put("gift_num", figures.get("gift_num"));
        answer.put("live_num", count);
        answer.put("user", host(user));
        return LocalServer.Reply.ok(answer);
    }

    private LocalServer.Reply enterLive(Map<String, String> params) {
        for (Map<String, Object> live : lives) {
            if (String.valueOf(live.get("room_id")).equals(params.get("room_id"))) {
                Map<String, Object> host = store.accounts.users.get(live.get("uid"));
                Map<String, Object> viewer = store.accounts.signedIn(params);
                if (viewer != null && Boolean.TRUE.equals(live.get("on"))
                        && liveViewers.computeIfAbsent((Integer) live.get("id"), k -> new HashSet<>()).add(viewer.get("user_id"))) {
                    live.put("watch_num", String.valueOf(Integer.parseInt((String) live.get("watch_num")) + 1));
                }
                Map<String, Object> answer = new LinkedHashMap<>(live);
                answer.put("status", Boolean.TRUE.equals(live.get("on")) ? 1 : 2);
                answer.put("is_follow", store.friends.follows(viewer, live.get("uid")));
                answer.put("user", host(host));
                return LocalServer.Reply.ok(answer);
            }
        }
        return LocalServer.Reply.error(1, "直播间不存在");
    }

    /** The live of the asked room_id, or null. */
    private Map<String, Object> room(Map<String, String> params) {
        for (Map<String, Object> live : lives) {
            if (String.valueOf(live.get("room_id")).equals(params.get("room_id"))) {
                return live;
            }
        }
        return null;
    }

    /** The signed-in viewer's comment in a running live (an empty one refused), kept with the live. */
    private LocalServer.Reply commentLive(Map<String, String> params) {
        Map<String, Object> user = store.accounts.signedIn(params);
        Map<String, Object> live = room(params);
        String content = params.getOrDefault("content", "").trim();
        if (user == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (live == null || !Boolean.TRUE.equals(live.get("on"))) {
            return LocalServer.Reply.error(1, "直播已结束");
        }
        if (content.isEmpty()) {
            return LocalServer.Reply.error(1, "请输入评论内容");
        }
        liveComments.computeIfAbsent((Integer) live.get("id"), k -> new ArrayList<>()).add(Map.of("uid", user.get("user_id"), "content", content));
        return LocalServer.Reply.ok("");
    }

    /** num likes of a running live, each raising its hot figure by one; answered with the live. */
    private LocalServer.Reply likeLive(Map<String, String> params) {
        Map<String, Object> live = room(params);
        Integer num = Store.parseInt(params.get("num"));
        if (live == null || !Boolean.TRUE.equals(live.get("on")) || num == null || num < 1) {
            return LocalServer.Reply.error(1, "直播已结束");
        }
        live.put("hot", String.valueOf(Integer.parseInt((String) live.get("hot")) + num));
        return LocalServer.Reply.ok(new LinkedHashMap<>(live));
    }

    /** The goods the live's host put up, as goods rows: data {id, title, cover, price_format, url}. */
    private LocalServer.Reply liveGoods(Map<String, String> params) {
        Integer liveId = Store.parseInt(params.get("live_id"));
        if (liveId == null || liveId < 1 || liveId > lives.size()) {
            return LocalServer.Reply.error(1, "直播不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : liveGoods.getOrDefault(liveId, List.of())) {
            Map<String, Object> goods = store.forum.goods.get(id - 1);
            rows.add(Map.of("data", Map.of("id", id, "title", goods.get("title"), "cover", goods.get("cover"),
                    "price_format", goods.get("price"), "url", goods.get("url"))));
        }
        return LocalServer.Reply.ok(rows);
    }

    private static Map<String, Object> host(Map<String, Object> user) {
        Map<String, Object> host = new LinkedHashMap<>();
        host.put("uid", user.get("user_id"));
        host.put("username", user.get("username"));
        host.put("avatar", user.getOrDefault("avatar", ""));
        return host;
    }
}
