/*
 * Binds a PaiPublishPageData to the upload.PublishTask it extends.
 */
package com.pelmevex.app70702.entity.pai;

import com.cyrofen.base.entity.pai.PaiPublishPageData;

import upload.PublishTask;

/**
 * Publishing a short post (pai): its data with the files.
 */
public class PaiPublishTask extends PublishTask {
    public PaiPublishPageData uploadData;

    /**
     * Stores the given reference as is, null included; no copy is made.
     */
    public PaiPublishTask(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
    }
}
