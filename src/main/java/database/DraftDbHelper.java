/*
 * Keeps drafts in one map for the whole process, with every access under the class lock; they are
 * gone when the process ends.
 */
package database;

import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The drafts box of the editors: drafts by id, kept while the app runs (the drafts box screen and
 * its table are not in the program). insertOrUpdateDraft rewrites the draft of a known id, or
 * adds one under a new id.
 */
public final class DraftDbHelper {
    private static final Map<Long, NewDraftEntity> DRAFTS = new LinkedHashMap<>();
    /**
     * Ids start at 1 and only grow, so a deleted id is never reused.
     */
    private static long nextId = 1;

    private DraftDbHelper() {
    }

    public static synchronized long insertOrUpdateDraft(Long draftId, int targetId, String uid, String title, String content,
                                                        int type, String fid, String forumName, int topImgType,
                                                        String topImgUrl, String publishJson, int draftType) {
        // A null or unknown draftId gets a fresh id: passing 7 when only 1 and 2 exist, with
        // nextId at 3, stores the draft under 3, not 7.
        long id = draftId != null && DRAFTS.containsKey(draftId) ? draftId : nextId++;
        DRAFTS.put(id, new NewDraftEntity(id, publishJson));
        return id;
    }

    public static synchronized void deleteDraft(long draftId) {
        // An unknown id does nothing.
        DRAFTS.remove(draftId);
    }

}
