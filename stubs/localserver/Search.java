package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's search: the forum's threads whose title or text holds the keyword
 * (publish/search-thread), and the keywords searched most (search/rank), from the searches made.
 */
final class Search {
    private static final int PAGE_SIZE = 20;
    private final Forum forum;
    /** How often each keyword was searched (a search's first page). */
    private final Map<String, Integer> searched = new LinkedHashMap<>();

    Search(Forum forum) {
        this.forum = forum;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("publish/search-thread", this::searchThread);
        endpoints.put("search/rank", params -> {
            List<String> keywords = new ArrayList<>(searched.keySet());
            keywords.sort((a, b) -> searched.get(b) - searched.get(a));
            List<Map<String, Object>> items = new ArrayList<>();
            for (String keyword : keywords.subList(0, Math.min(10, keywords.size()))) {
                items.add(Map.of("keyword", keyword));
            }
            return LocalServer.Reply.ok(Map.of("items", items));
        });
    }

    /** The threads matching the keyword, newest first, as their feed rows (each opening its thread). */
    private LocalServer.Reply searchThread(Map<String, String> params) {
        String keyword = params.getOrDefault("keyword", "").trim();
        if (keyword.isEmpty()) {
            return LocalServer.Reply.error(1, "请输入搜索内容");
        }
        Integer page = Store.parseInt(params.get("page"));
        page = page == null || page < 1 ? 1 : page;
        if (page == 1) {
            searched.merge(keyword, 1, Integer::sum);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> threads = forum.threads();
        for (int i = threads.size() - 1; i >= 0; i--) {
            Map<String, Object> thread = threads.get(i);
            if (String.valueOf(thread.get("title")).contains(keyword) || String.valueOf(thread.get("content")).contains(keyword)) {
                rows.add(forum.row(thread));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", new ArrayList<>(LocalServer.page(rows, page, PAGE_SIZE)));
        return LocalServer.Reply.ok(data);
    }
}
