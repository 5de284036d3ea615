package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's short posts ("pai", which {@link LocalServer#putPai} puts): the topics the
 * site's admin sets up over them ({@link LocalServer#putTopic}), a topic's newest or hottest posts
 * (side/topic-info, ten a page; hot means most liked first).
 */
final class Posts {
    private static final int PAGE_SIZE = 10;

    private final Store store;
    /** The topics by id: name and the ids of the posts under it. */
    private final Map<Integer, Map<String, Object>> topics = new LinkedHashMap<>();

    Posts(Store store) {
        this.store = store;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("side/topic-info", this::topicInfo);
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

    /** A post as its pai row, with its likes (is_liked for the asker) and its replies' count. */
    private Map<String, Object> row(int sideId, Map<String, String> params) {
        Map<String, Object> row = store.feed.paiRow(store.feed.pais.get(sideId - 1));
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) row.get("data");
        Set<Integer> likes = store.forum.sideLikes.getOrDefault(String.valueOf(sideId), Set.of());
        Map<String, Object> me = store.accounts.signedIn(params);
        data.put("like_num", likes.size());
        data.put("is_liked", me != null && likes.contains(me.get("user_id")) ? 1 : 0);
        List<Map<String, Object>> replies = store.replies.get(String.valueOf(sideId));
        data.put("reply_num", replies == null ? 0 : replies.size());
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
        Integer page = parseInt(params.get("page"));
        int from = Math.min(ids.size(), (page == null || page < 1 ? 0 : page - 1) * PAGE_SIZE);
        int to = Math.min(ids.size(), from + PAGE_SIZE);
        List<Map<String, Object>> feed = new ArrayList<>();
        for (int id : ids.subList(from, to)) {
            feed.add(row(id, params));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", feed);
        data.put("cursors", String.valueOf(to));
        return LocalServer.Reply.ok(data);
    }

    private static Integer parseInt(String value) {
        try {
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
