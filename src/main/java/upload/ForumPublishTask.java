/*
 * A PublishTask that also carries the forum editor's page data, set at construction and kept in a
 * public field.
 */
package upload;

import com.pelmevex.app70702.newforum.entity.PublishForumPageData;

/**
 * Publishing a forum thread: the editor's page data with its files.
 */
public class ForumPublishTask extends PublishTask {
    public PublishForumPageData pageData;

    public ForumPublishTask(PublishForumPageData pageData) {
        this.pageData = pageData;
    }
}
