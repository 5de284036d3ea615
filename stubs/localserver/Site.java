package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static localserver.Store.parseInt;

/**
 * The stand-in server's site services: the log upload of the IM command "uploadlog" (logger/app,
 * outside /v5_0/), the terms and privacy pages (wap/service-provision, wap/privacy-policy, outside
 * /v5_0/: their texts the site settings service_provision and privacy_policy), a tag's feed
 * (tag/feed) and a paid video's detail (content/video-detail). Tag
 * items (threads under a tag) and videos are what other people and the site's admin make ({@link LocalServer#putTagItem},
 * {@link LocalServer#putVideo}); nobody has bought a video here, so no video's address is given.
 */
final class Site {
    private static final int PAGE_SIZE = 10;

    /** The logs the app sent, oldest first: file_name, content, site_id. */
    final List<Map<String, Object>> logs = new ArrayList<>();
    /** The tag items, oldest first: tag_id, tag_name and the forum's thread under the tag. */
    final List<Map<String, Object>> tagItems = new ArrayList<>();
    /** The videos by id: id, title, description. */
    final Map<Integer, Map<String, Object>> videos = new LinkedHashMap<>();
    /** Who made each video (by id): a user's uid, 0 the site's admin. */
    final Map<Integer, Integer> videoAuthors = new LinkedHashMap<>();
    private int nextId = 1;
    private Store store;

    void register(Store store, Map<String, LocalServer.Endpoint> endpoints) {
        this.store = store;
        endpoints.put("/logger/app", this::addLog);
        endpoints.put("tag/feed", this::tagFeed);
        endpoints.put("content/video-detail", this::videoDetail);
        endpoints.put("/wap/service-provision", params -> page("用户协议", "service_provision"));
        endpoints.put("/wap/privacy-policy", params -> page("隐私政策", "privacy_policy"));
    }

    /** One of the site's web pages (answered as the page, not in the envelope): the text that the site setting of this name holds. */
    private LocalServer.Reply page(String title, String setting) {
        return LocalServer.Reply.ok("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + store.settings.getOrDefault(setting, "") + "</body></html>");
    }

    void putTagItem(int tagId, String tagName, int tid) {
        for (Map<String, Object> thread : store.forum.threads()) {
            if (thread.get("tid").equals(tid)) {
                tagItems.add(Map.of("tag_id", tagId, "tag_name", tagName, "thread", thread));
            }
        }
    }

    int putVideo(String title, String description) {
        Map<String, Object> video = new LinkedHashMap<>();
        int id = nextId++;
        video.put("id", id);
        video.put("title", title);
        video.put("description", description);
        videos.put(id, video);
        return id;
    }

    private LocalServer.Reply addLog(Map<String, String> params) {
        String content = params.getOrDefault("content", "");
        if (content.isEmpty()) {
            return LocalServer.Reply.error(1, "日志内容为空");
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("file_name", params.getOrDefault("file_name", ""));
        log.put("content", content);
        log.put("site_id", params.getOrDefault("site_id", ""));
        logs.add(log);
        return LocalServer.Reply.ok(null);
    }

    private LocalServer.Reply tagFeed(Map<String, String> params) {
        Integer tagId = parseInt(params.get("tag_id"));
        if (tagId == null) {
            return LocalServer.Reply.error(1, "标签不存在");
        }
        Integer page = parseInt(params.getOrDefault("page", "1"));
        int from = (page == null || page < 1 ? 0 : page - 1) * PAGE_SIZE;
        List<Map<String, Object>> feed = new ArrayList<>();
        String tagName = "";
        int index = 0;
        for (Map<String, Object> row : tagItems) {
            if (!tagId.equals(row.get("tag_id"))) {
                continue;
            }
            tagName = (String) row.get("tag_name");
            if (index >= from && index < from + PAGE_SIZE) {
                @SuppressWarnings("unchecked")
                Map<String, Object> thread = (Map<String, Object>) row.get("thread");
                feed.add(store.forum.row(thread));
            }
            index++;
        }
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("tag_name", tagName);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", feed);
        data.put("ext", ext);
        return LocalServer.Reply.ok(data);
    }

    private LocalServer.Reply videoDetail(Map<String, String> params) {
        Integer id = parseInt(params.get("id"));
        Map<String, Object> video = id == null ? null : videos.get(id);
        if (video == null) {
            return LocalServer.Reply.error(1, "视频不存在");
        }
        // unpaid: the video's play address (video, url) is left out
        Map<String, Object> info = new LinkedHashMap<>(video);
        List<Map<String, Object>> replies = store.replies.get(String.valueOf(id));
        info.put("reply_num", String.valueOf(replies == null ? 0 : replies.size()));
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("items", List.of(info));
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("data", items);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("head", new ArrayList<>(List.of(head)));
        data.put("cursors", "0");
        return LocalServer.Reply.ok(data);
    }
}
