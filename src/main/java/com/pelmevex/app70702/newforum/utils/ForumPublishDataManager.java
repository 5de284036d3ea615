/*
 * Keeps one lazily created shared instance whose public publishInitConfig field lets separate
 * screens read and write the same publish setup.
 */
package com.pelmevex.app70702.newforum.utils;

import com.pelmevex.app70702.newforum.entity.PublishInitConfig;

public class ForumPublishDataManager {

    private ForumPublishDataManager() {
    }

    private static ForumPublishDataManager forumPublishDataManager;


    public static ForumPublishDataManager getInstance() {
        if (forumPublishDataManager == null) {
            forumPublishDataManager = new ForumPublishDataManager();
        }
        return forumPublishDataManager;
    }


    public PublishInitConfig publishInitConfig;
}
