package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The make-friends part: meet/list (the site's users of the gender asked, ten a page, oldest
 * first; with is_recommend=1 only those whose dating profile is marked "is_recommend", as
 * {@link LocalServer#putDatingInfo} sets it), the greetings to choose from (meet/hi-list, the
 * site's, which {@link LocalServer#putGreeting} puts), a greeting sent (meet/say-hi, kept) and
 * follows (user/follow, the signed-in user's, which a person's home page, user/profile, tells). And the dating footprints: a signed-in user's
 * look at someone's dating home page (meet/home) is a visit, as are the other people's visits
 * that {@link LocalServer#putVisit} puts; meet/visitor-list gives the people who visited the
 * signed-in user (type 1) or whom the user visited (type 2), last visit first, ten a page.
 * meet/my-meet lists the signed-in user's meet records from the greetings: type 1 the people who
 * said hi to the user unanswered, type 2 those who said hi both ways (other people's greetings are
 * what {@link LocalServer#putHi} puts). The meet cards: meet/view (the other users the signed-in
 * user has not chosen yet, after the card last_user_id, ten at a time), meet/choice (a like, type 0,
 * or a skip, kept; a like of someone who liked the user back is a mutual like, as
 * {@link LocalServer#putMeetLike} puts other people's likes) and meet/view-again (the skipped ones,
 * ten a page); have_more is 0 once no card is left, which the screen shows as its "again" panel.
 */
final class Friends {
    private static final int PAGE_SIZE = 10;

    /** The site's greetings, by id from 1. */
    final List<String> greetings = new ArrayList<>();
    /** The greetings sent: from, to, text, time. */
    final List<Map<String, Object>> his = new ArrayList<>();
    /** Whom each user follows, by user id. */
    final Map<Object, Set<Object>> follows = new LinkedHashMap<>();

    /** 1 when user me (signed in; null: no one) follows user uid, else 0: the answers' is_follow(ed). */
    int follows(Map<String, Object> me, Object uid) {
        return me != null && follows.getOrDefault(me.get("user_id"), Set.of()).contains(uid) ? 1 : 0;
    }
    /** The visits to dating home pages: from, to, time; oldest first. */
    final List<Map<String, Object>> visits = new ArrayList<>();
    /** The meet cards' choices: from, to, like (true) or skip. */
    final List<Map<String, Object>> choices = new ArrayList<>();
    private final Accounts accounts;

    Friends(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("meet/list", this::list);
        endpoints.put("meet/hi-list", this::hiList);
        endpoints.put("meet/say-hi", this::sayHi);
        endpoints.put("user/follow", this::follow);
        endpoints.put("meet/visitor-list", this::visitors);
        endpoints.put("meet/my-meet", this::myMeets);
        endpoints.put("meet/view", params -> cards(params, false));
        endpoints.put("meet/view-again", params -> cards(params, true));
        endpoints.put("meet/choice", this::choice);
        LocalServer.Endpoint home = endpoints.get("meet/home");
        endpoints.put("meet/home", params -> {
            Map<String, Object> me = accounts.signedIn(params);
            Map<String, Object> other = accounts.byId(params.get("uid"));
            if (me != null && other != null && me != other) {
                visits.add(People.record("from", me.get("user_id"), "to", other.get("user_id")));
            }
            return home.handle(params);
        });
    }

    private LocalServer.Reply myMeets(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Integer page = number(params.get("page"));
        if (page == null || page < 1) {
            return LocalServer.Reply.error(1, "页码有误");
        }
        Set<Object> greetedMe = new LinkedHashSet<>();
        Set<Object> greetedByMe = new LinkedHashSet<>();
        for (Map<String, Object> hi : his) {
            if (me.get("user_id").equals(hi.get("to"))) {
                greetedMe.add(hi.get("from"));
            } else if (me.get("user_id").equals(hi.get("from"))) {
                greetedByMe.add(hi.get("to"));
            }
        }
        boolean mutual = "2".equals(params.get("type"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object uid : greetedMe) {
            if (greetedByMe.contains(uid) == mutual) {
                rows.add(Map.of("data", person(accounts.users.get(uid))));
            }
        }
        return LocalServer.Reply.ok(LocalServer.page(rows, page, PAGE_SIZE));
    }

    /** A person as the dating rows show them. */
    private static Map<String, Object> person(Map<String, Object> user) {
        Map<String, Object> data = row(user, Set.of());
        data.put("username", data.remove("user_name"));
        data.put("height", People.meet(user).getOrDefault("height", ""));
        data.put("education", People.meet(user).getOrDefault("education", ""));
        return data;
    }

    private LocalServer.Reply visitors(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Integer page = number(params.get("page"));
        if (page == null || page < 1) {
            return LocalServer.Reply.error(1, "页码有误");
        }
        boolean visitedMe = !"2".equals(params.get("type"));
        Map<Object, List<Map<String, Object>>> byPerson = new LinkedHashMap<>();
        for (int i = visits.size() - 1; i >= 0; i--) {
            Map<String, Object> visit = visits.get(i);
            if (me.get("user_id").equals(visit.get(visitedMe ? "to" : "from"))) {
                byPerson.computeIfAbsent(visit.get(visitedMe ? "from" : "to"), k -> new ArrayList<>()).add(visit);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Object, List<Map<String, Object>>> person : byPerson.entrySet()) {
            Map<String, Object> user = accounts.users.get(person.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user", Map.of("data", person(user)));
            row.put("times_desc", "来访" + person.getValue().size() + "次");
            row.put("last_access_desc", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new java.util.Date((Long) person.getValue().get(0).get("time"))));
            rows.add(row);
        }
        return LocalServer.Reply.ok(LocalServer.page(rows, page, PAGE_SIZE));
    }

    /** The person's gender: the one of their dating profile, else their account's (1 man, 2 woman). */
    static String gender(Map<String, Object> user) {
        return People.meet(user).getOrDefault("gender", String.valueOf(user.get("gender")));
    }

    private LocalServer.Reply list(Map<String, String> params) {
        Integer page = number(params.get("page"));
        if (page == null || page < 1) {
            return LocalServer.Reply.error(1, "页码有误");
        }
        Map<String, Object> me = accounts.signedIn(params);
        Set<Object> followed = me == null ? Set.of() : follows.getOrDefault(me.get("user_id"), Set.of());
        boolean recommended = "1".equals(params.get("is_recommend"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> user : accounts.users.values()) {
            Map<String, String> meet = People.meet(user);
            if (user == me || !gender(user).equals(params.get("gender"))
                    || recommended && !"1".equals(meet.get("is_recommend"))) {
                continue;
            }
            rows.add(row(user, followed));
        }
        return LocalServer.Reply.ok(LocalServer.page(rows, page, PAGE_SIZE));
    }

    static Map<String, Object> row(Map<String, Object> user, Set<Object> followed) {
        Map<String, String> meet = People.meet(user);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("user_id"));
        row.put("user_name", meet.getOrDefault("nickname", (String) user.get("username")));
        row.put("avatar", user.get("avatar"));
        row.put("gender", gender(user));
        row.put("age", meet.getOrDefault("age", ""));
        row.put("is_follow", followed.contains(user.get("user_id")) ? 1 : 0);
        return row;
    }

    /** meet/view: the users not chosen yet after last_user_id; meet/view-again: the skipped ones, by page. */
    private LocalServer.Reply cards(Map<String, String> params, boolean again) {
        Map<String, Object> me = accounts.signedIn(params);
        Integer after = number(params.getOrDefault("last_user_id", "0"));
        Integer page = number(params.get("page"));
        if (after == null || page == null || page < 1) {
            return LocalServer.Reply.error(1, "页码有误");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> user : accounts.users.values()) {
            Boolean liked = me == null ? null : liked(me.get("user_id"), user.get("user_id"));
            if (user != me && (again ? Boolean.FALSE.equals(liked) : liked == null && (Integer) user.get("user_id") > after)) {
                rows.add(card(user));
            }
        }
        List<Map<String, Object>> list = LocalServer.page(rows, again ? page : 1, PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("meet_allow", 1);
        data.put("is_full", me != null && !People.meet(me).isEmpty() ? 1 : 0);
        data.put("have_more", list.isEmpty() ? 0 : 1);
        data.put("last_time", 0);
        data.put("show_meet_vip_direct", 0);
        data.put("list", list);
        return LocalServer.Reply.ok(data);
    }

    private Map<String, Object> card(Map<String, Object> user) {
        Map<String, String> meet = People.meet(user);
        int likes = 0;
        for (Map<String, Object> choice : choices) {
            likes += user.get("user_id").equals(choice.get("to")) && (Boolean) choice.get("like") ? 1 : 0;
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("user_id", user.get("user_id"));
        card.put("user_name", meet.getOrDefault("nickname", (String) user.get("username")));
        card.put("user_avatar", user.get("avatar"));
        card.put("user_avatar_type", 1);
        card.put("age", meet.getOrDefault("age", "0") + "岁");
        card.put("height", meet.getOrDefault("height", ""));
        card.put("constellation", meet.getOrDefault("constellation", ""));
        card.put("distance", "");
        card.put("like_times_total", String.valueOf(likes));
        return card;
    }

    /** The last choice of from about to: true a like, false a skip, null none. */
    Boolean liked(Object from, Object to) {
        Boolean liked = null;
        for (Map<String, Object> choice : choices) {
            if (from.equals(choice.get("from")) && to.equals(choice.get("to"))) {
                liked = (Boolean) choice.get("like");
            }
        }
        return liked;
    }

    private LocalServer.Reply choice(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Map<String, Object> other = accounts.byId(params.get("user_id"));
        if (other == null || other == me) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        boolean like = "0".equals(params.get("type"));
        boolean bothBefore = Boolean.TRUE.equals(liked(me.get("user_id"), other.get("user_id")));
        choices.add(People.record("from", me.get("user_id"), "to", other.get("user_id"), "like", like));
        boolean likedBack = Boolean.TRUE.equals(liked(other.get("user_id"), me.get("user_id")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("like_yet", like && likedBack ? 1 : 0);
        data.put("is_like_both", bothBefore && likedBack ? 1 : 0);
        data.put("uid", other.get("user_id"));
        data.put("like_name", People.meet(other).getOrDefault("nickname", (String) other.get("username")));
        data.put("user_icon", other.get("avatar"));
        return LocalServer.Reply.ok(data);
    }

    private LocalServer.Reply hiList(Map<String, String> params) {
        if (accounts.byId(params.get("uid")) == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < greetings.size(); i++) {
            list.add(People.record("id", i + 1, "text", greetings.get(i)));
        }
        return LocalServer.Reply.ok(list);
    }

    private LocalServer.Reply sayHi(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Map<String, Object> to = accounts.byId(params.get("uid"));
        Integer id = number(params.get("notifytext_id"));
        if (to == null || id == null || id < 1 || id > greetings.size()) {
            return LocalServer.Reply.error(1, to == null ? "用户不存在" : "请选择招呼语");
        }
        his.add(People.record("from", me.get("user_id"), "to", to.get("user_id"), "text", greetings.get(id - 1)));
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("message", greetings.get(id - 1));
        chat.put("say_hi_alert", "");
        return LocalServer.Reply.ok(chat);
    }

    private LocalServer.Reply follow(Map<String, String> params) {
        Map<String, Object> me = accounts.signedIn(params);
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Map<String, Object> other = accounts.byId(params.get("follower_id"));
        if (other == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        Set<Object> mine = follows.computeIfAbsent(me.get("user_id"), k -> new LinkedHashSet<>());
        if ("0".equals(params.get("follow"))) {
            mine.remove(other.get("user_id"));
        } else {
            mine.add(other.get("user_id"));
        }
        return LocalServer.Reply.ok("");
    }

    static Integer number(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
