package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static localserver.Store.parseInt;

/**
 * The stand-in server's short posts ("pai", which {@link LocalServer#putPai} puts): the topics the
 * site's admin sets up over them ({@link LocalServer#putTopic}), a topic's newest or hottest posts
 * (side/topic-info, ten a page; hot means most liked first), a post's replies (side/reply-list, newest
 * first, ten a page, or the one reply_id asks for; the replies are what side/reply keeps), deleting
 * one's own reply (side/delete-reply) and liking or unliking a post (side/like) for the signed-in
 * user; the short-video feed (side/small-videos): the videos {@link LocalServer#putVideo} puts, from
 * the one the link names on, with their likes and replies' count; a post (side/view) as its pai row;
 * the topics to publish under (side/publish-tag-list) and the signed-in user's new post (side/create:
 * its text, its pictures' addresses and the topic named, which it joins); the topics to insert into a
 * post (side/post-topic-list: all of them; side/search-topic: those whose name holds the keyword); the
 * short videos' list (side/video-list: those of putVideo, ten a page) and the hot posts of the week or
 * the month (side/hot-list: most liked first).
 */
final class Posts {
    private final Store store;
    /** The topics by id: name and the ids of the posts under it. */
    private final Map<Integer, Map<String, Object>> topics = new LinkedHashMap<>();
    /** Who created a topic (by its id), for those a user created. */
    private final Map<Integer, Integer> topicCreators = new LinkedHashMap<>();
    /** The topics each user (by uid) follows, in the order followed. */
    private final Map<Integer, Set<Integer>> topicFollows = new LinkedHashMap<>();

    Posts(Store store) {
        this.store = store;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("side/topic-info", this::topicInfo);
        endpoints.put("side/reply-list", this::replyList);
        endpoints.put("side/delete-reply", this::deleteReply);
        endpoints.put("side/like", this::like);
        endpoints.put("side/small-videos", this::smallVideos);
        endpoints.put("side/video-list", params -> videoRows(new ArrayList<>(store.site.videos.keySet()), params));
        endpoints.put("side/hot-list", this::hotList);
        endpoints.put("side/view", this::view);
        endpoints.put("side/publish-tag-list", params -> LocalServer.Reply.ok(topicList()));
        endpoints.put("side/create", this::create);
        endpoints.put("side/follow-topic", this::followTopic);
        endpoints.put("side/my-created-topics", params -> myTopics(params, false));
        endpoints.put("side/my-followed-topics", params -> myTopics(params, true));
        endpoints.put("side/post-topic-list", params -> topicRows(params, id -> true));
        endpoints.put("side/search-topic", params -> topicRows(params,
                id -> ((String) topics.get(id).get("name")).contains(params.getOrDefault("keyword", ""))));
    }

    int putTopic(String name, int... sideIds) {
        int id = topics.size() + 1;
        List<Integer> posts = new ArrayList<>();
        for (int sideId : sideIds) {
            posts.add(sideId);
        }
        topics.put(id, Map.of("name", name, "posts", posts));
        return id;
    }

    int putUserTopic(int uid, String name) {
        int id = putTopic(name);
        topicCreators.put(id, uid);
        return id;
    }

    /** The signed-in user's follow of a topic, or its unfollow when followed already. */
    private LocalServer.Reply followTopic(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        Integer topicId = parseInt(params.get("topic_id"));
        if (me == null || topicId == null || !topics.containsKey(topicId)) {
            return LocalServer.Reply.error(1, me == null ? "请先登录" : "话题不存在");
        }
        Set<Integer> follows = topicFollows.computeIfAbsent((Integer) me.get("user_id"), k -> new java.util.LinkedHashSet<>());
        if (!follows.remove(topicId)) {
            follows.add(topicId);
        }
        return LocalServer.Reply.ok(null);
    }

    /** A page of the topics the signed-in user created or follows. */
    private LocalServer.Reply myTopics(Map<String, String> params, boolean followed) {
        Map<String, Object> me = store.accounts.signedIn(params);
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        Set<Integer> follows = topicFollows.getOrDefault(me.get("user_id"), Set.of());
        return topicRows(params, id -> followed ? follows.contains(id) : me.get("user_id").equals(topicCreators.get(id)));
    }

    /** A page of the topics kept by the filter, as topic rows: id, title, desc, icon, is_follow (for the asker); no link routes to a topic's page (PaiTagActivity), so no direct. */
    private LocalServer.Reply topicRows(Map<String, String> params, java.util.function.IntPredicate keep) {
        Map<String, Object> me = store.accounts.signedIn(params);
        Set<Integer> follows = me == null ? Set.of() : topicFollows.getOrDefault(me.get("user_id"), Set.of());
        List<Map<String, Object>> feed = new ArrayList<>();
        for (int id : topics.keySet()) {
            if (keep.test(id)) {
                Map<String, Object> topic = new LinkedHashMap<>();
                topic.put("id", id);
                topic.put("title", topics.get(id).get("name"));
                topic.put("desc", "");
                topic.put("icon", "");
                topic.put("is_follow", follows.contains(id) ? 1 : 0);
                feed.add(Map.of("data", topic));
            }
        }
        return LocalServer.Reply.ok(Feed.page(feed, params));
    }

    /** A post as its pai row, with its likes (is_liked for the asker), its replies' count and its latest two replies (the channel feeds' pai rows too). */
    Map<String, Object> row(int sideId, Map<String, String> params) {
        Map<String, Object> row = store.feed.paiRow(store.feed.pais.get(sideId - 1));
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) row.get("data");
        Set<Integer> likes = store.forum.sideLikes.getOrDefault(String.valueOf(sideId), Set.of());
        Map<String, Object> me = store.accounts.signedIn(params);
        data.put("like_num", likes.size());
        data.put("is_liked", me != null && likes.contains(me.get("user_id")) ? 1 : 0);
        List<Map<String, Object>> replies = store.replies.get(String.valueOf(sideId));
        data.put("reply_num", replies == null ? 0 : replies.size());
        List<Map<String, Object>> latest = new ArrayList<>();
        for (int i = replies == null ? -1 : replies.size() - 1; i >= 0 && latest.size() < 2; i--) {
            Map<String, Object> user = userOf(replies.get(i));
            latest.add(Map.of("id", replies.get(i).get("id"), "user_id", user.getOrDefault("uid", 0),
                    "nickname", user.getOrDefault("username", ""), "content", replies.get(i).get("content")));
        }
        data.put("replies", latest);
        return row;
    }

    /** A page of a topic's posts: tab_id 1 newest first, 2 most liked first. */
    private LocalServer.Reply topicInfo(Map<String, String> params) {
        Integer topicId = parseInt(params.get("topic_id"));
        Map<String, Object> topic = topicId == null ? null : topics.get(topicId);
        if (topic == null) {
            return LocalServer.Reply.error(1, "话题不存在");
        }
        @SuppressWarnings("unchecked")
        List<Integer> ids = new ArrayList<>((List<Integer>) topic.get("posts"));
        ids.sort(Comparator.reverseOrder());
        if ("2".equals(params.get("tab_id"))) {
            ids.sort(Comparator.comparingInt((Integer id) -> store.forum.sideLikes.getOrDefault(String.valueOf(id), Set.of()).size()).reversed());
        }
        List<Map<String, Object>> feed = new ArrayList<>();
        for (int id : ids) {
            if (store.feed.pais.get(id - 1) != null) {
                feed.add(row(id, params));
            }
        }
        return LocalServer.Reply.ok(Feed.page(feed, params));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> userOf(Map<String, Object> reply) {
        return (Map<String, Object>) reply.getOrDefault("user", Map.of());
    }

    /** A page of a post's replies as reply rows (type 123), newest first; cursors is where the next page starts. */
    private LocalServer.Reply replyList(Map<String, String> params) {
        List<Map<String, Object>> replies = new ArrayList<>(store.replies.getOrDefault(params.getOrDefault("side_id", ""), List.of()));
        java.util.Collections.reverse(replies);
        Integer replyId = parseInt(params.get("reply_id"));
        if (replyId != null && replyId > 0) {
            replies.removeIf(reply -> !replyId.equals(reply.get("id")));
        }
        List<Map<String, Object>> feed = new ArrayList<>();
        for (Map<String, Object> reply : replies) {
            feed.add(Map.of("type", 123, "data", reply));
        }
        return LocalServer.Reply.ok(Feed.page(feed, params));
    }

    /** Deletes the signed-in user's own reply; another's or an unknown one is refused. */
    private LocalServer.Reply deleteReply(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        Integer replyId = parseInt(params.get("reply_id"));
        for (List<Map<String, Object>> replies : store.replies.values()) {
            for (Map<String, Object> reply : replies) {
                if (reply.get("id").equals(replyId) && me != null && me.get("user_id").equals(userOf(reply).get("uid"))) {
                    replies.remove(reply);
                    return LocalServer.Reply.ok(null);
                }
            }
        }
        return LocalServer.Reply.error(1, "无法删除该评论");
    }

    /** The signed-in user's like of a post, or its unlike when they liked it already. */
    private LocalServer.Reply like(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        Integer sideId = parseInt(params.get("side_id"));
        if (me == null || sideId == null || (sideId < 1 || sideId > store.feed.pais.size() || store.feed.pais.get(sideId - 1) == null) && !store.site.videos.containsKey(sideId)) {
            return LocalServer.Reply.error(1, me == null ? "请先登录" : "动态不存在");
        }
        Set<Integer> likes = store.forum.sideLikes.computeIfAbsent(String.valueOf(sideId), k -> new java.util.LinkedHashSet<>());
        Integer uid = (Integer) me.get("user_id");
        if (!likes.remove(uid)) {
            likes.add(uid);
        }
        return LocalServer.Reply.ok(null);
    }

    /**
     * The feed's page: the video first_target_id names (0: the first), then those after it, ten a
     * page, as rows of type 127 (a short post, target_type 2), each with its author (LocalServer.putVideo;
     * direct their page, is_followed whether the signed-in viewer follows them) and the site setting
     * reward_mode (1 reward, 2 gifts, unset none). The videos are all 1280x720;
     * play_url names the video (no file is served: the player stand-in only keeps it).
     */
    private LocalServer.Reply smallVideos(Map<String, String> params) {
        Integer first = parseInt(params.getOrDefault("first_target_id", "0"));
        List<Integer> ids = new ArrayList<>(store.site.videos.keySet());
        if (first == null || first != 0 && !ids.contains(first)) {
            return LocalServer.Reply.error(1, "视频不存在");
        }
        ids = ids.subList(first == 0 ? 0 : ids.indexOf(first), ids.size());
        return videoRows(ids, params);
    }

    /** The videos of ids as the feed's page of rows of type 127 (a short post, target_type 2), with their likes and replies. */
    private LocalServer.Reply videoRows(List<Integer> ids, Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        List<Map<String, Object>> feed = new ArrayList<>();
        for (int id : ids) {
            Set<Integer> likes = store.forum.sideLikes.getOrDefault(String.valueOf(id), Set.of());
            List<Map<String, Object>> replies = store.replies.getOrDefault(String.valueOf(id), List.of());
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("target_id", id);
            video.put("target_type", 2);
            video.put("status", 1);
            video.put("content", store.site.videos.get(id).get("title"));
            Map<String, Object> author = store.accounts.users.getOrDefault(store.site.videoAuthors.getOrDefault(id, 0), Map.of());
            video.put("author", Map.of("user_id", author.getOrDefault("user_id", 0), "username", author.getOrDefault("username", ""),
                    "avatar", author.getOrDefault("avatar", ""), "direct", Forum.SCHEME + "://user/?uid=" + author.getOrDefault("user_id", 0),
                    "is_followed", store.friends.follows(me, author.getOrDefault("user_id", 0))));
            video.put("reward_mode", store.settings.getOrDefault("reward_mode", 0));
            video.put("attaches", List.of(Map.of("play_url", "video/" + id, "width", 1280, "height", 720)));
            video.put("like_num", likes.size());
            video.put("is_liked", me != null && likes.contains(me.get("user_id")) ? 1 : 0);
            video.put("reply_num", replies.size());
            feed.add(Map.of("type", 127, "data", video));
        }
        return LocalServer.Reply.ok(Feed.page(feed, params));
    }

    /** The hot posts: those put in the last week (type 1) or month (type 2), most liked first, as pai rows, ten a page. */
    private LocalServer.Reply hotList(Map<String, String> params) {
        String type = params.getOrDefault("type", "");
        if (!type.equals("1") && !type.equals("2")) {
            return LocalServer.Reply.error(1, "榜单不存在");
        }
        long since = System.currentTimeMillis() - (type.equals("1") ? 7 : 30) * 86_400_000L;
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> pai : store.feed.pais) {
            if (pai != null && (long) pai.get("time") >= since) {
                ids.add((int) pai.get("id"));
            }
        }
        ids.sort(Comparator.comparingInt((Integer id) -> store.forum.sideLikes.getOrDefault(String.valueOf(id), Set.of()).size()).reversed());
        List<Map<String, Object>> feed = new ArrayList<>();
        for (int id : ids) {
            feed.add(row(id, params));
        }
        return LocalServer.Reply.ok(Feed.page(feed, params));
    }

    /** The post id names, as the feed of one pai row; an unknown or deleted one is refused. */
    private LocalServer.Reply view(Map<String, String> params) {
        Integer sideId = parseInt(params.get("id"));
        if (sideId == null || sideId < 1 || sideId > store.feed.pais.size() || store.feed.pais.get(sideId - 1) == null) {
            return LocalServer.Reply.error(1, "动态不存在");
        }
        return LocalServer.Reply.ok(Map.of("feed", List.of(row(sideId, params))));
    }

    /** The topics, as their names (no link routes to a topic's page). */
    private List<Map<String, Object>> topicList() {
        List<Map<String, Object>> list = new ArrayList<>();
        topics.forEach((id, topic) -> list.add(Map.of("name", topic.get("name"))));
        return list;
    }

    /** The signed-in user's new post: its text and pictures (neither: refused), under the topic named (if any). */
    @SuppressWarnings("unchecked")
    private LocalServer.Reply create(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        String content = params.getOrDefault("content", "").trim();
        List<String> attaches = com.alibaba.fastjson.JSON.parseArray(params.getOrDefault("attaches", "[]"), String.class);
        if (me == null || content.isEmpty() && attaches.isEmpty()) {
            return LocalServer.Reply.error(1, me == null ? "请先登录" : "请输入内容");
        }
        int id = store.feed.putPai(content, (Integer) me.get("user_id"));
        Map<String, Object> pai = new LinkedHashMap<>(store.feed.pais.get(id - 1));
        pai.put("attaches", attaches);
        store.feed.pais.set(id - 1, pai);
        topics.values().stream().filter(topic -> topic.get("name").equals(params.get("topic")))
                .forEach(topic -> ((List<Integer>) topic.get("posts")).add(id));
        return LocalServer.Reply.ok(Map.of("id", id));
    }
}
