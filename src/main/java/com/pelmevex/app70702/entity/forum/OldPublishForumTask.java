/*
 * Extends PublishTask and adds only the public pageData field, which the constructor sets. The
 * field is not final, so it can be replaced after construction.
 */
package com.pelmevex.app70702.entity.forum;

import com.pelmevex.app70702.newforum.entity.OldPublishForumPageData;

import upload.PublishTask;

/**
 * Publishing a thread from the old forum editor: its page data with the text and image entries.
 */
public class OldPublishForumTask extends PublishTask {
    public OldPublishForumPageData pageData;

    public OldPublishForumTask(OldPublishForumPageData pageData) {
        this.pageData = pageData;
    }
}
