/*
 * Receives the files picked in the photo picker and starts uploading their paths, passing along
 * the request's type, parsed options, callback name and web tag.
 */
package com.pelmevex.app70702.js;

import com.pelmevex.app70702.util.UploadHelper;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import photo.PhotoSelectCallback;

class UploadResultCallback implements PhotoSelectCallback {
    final UploadRunnable runnable;
    final JsUploadOptions options;

    public UploadResultCallback(UploadRunnable runnable, JsUploadOptions options) {

        this.runnable = runnable;
        this.options = options;
    }

    @Override
    public void onResult(List<FileEntity> list) {
        // An empty pick starts no upload and posts nothing, so the page gets no reply.
        if (list.size() > 0) {
            List<String> arrayList = new ArrayList<>();
            for (FileEntity fileEntity : list) {
                String path = fileEntity.getPath();
                arrayList.add(path);
            }
            // Failures from the upload helper come back through UploadCallbackImpl, which posts
            // them to the same callback name.
            UploadHelper.upload(runnable.type, options, arrayList, runnable.jsCallbackName,
                    WebAppInterface.getWebTag(runnable.webAppInterface),
                    new UploadCallbackImpl(this));
        }
    }
}
