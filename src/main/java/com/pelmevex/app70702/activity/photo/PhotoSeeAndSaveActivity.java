/*
 * Opens the chat photo pager for a list of attachments. Each AttachesEntity under "photo_list"
 * becomes a PhotoPreviewEntity, with url as the shown picture and big url as the original. The
 * parent's init then builds the pager and starts at "position".
 */
package com.pelmevex.app70702.activity.photo;

import android.os.Bundle;

import com.pelmevex.app70702.entity.AttachesEntity;
import com.pelmevex.app70702.entity.photo.PhotoPreviewEntity;

import java.util.List;

/**
 * Viewing (and saving) pictures: "photo_list" (attachments) from "position". The first commit
 * lacks it: the chat's photo pager under the name its callers start, each attachment's picture
 * with its large one as the original.
 */
public class PhotoSeeAndSaveActivity extends PhotoSeeAndSaveChatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        // The conversion must finish before super.init, which builds the pager from photos. A
        // missing or non-list extra leaves photos empty. If the intent also carries "photos", the
        // parent replaces this list with that one.
        Object list = getIntent().getSerializableExtra("photo_list");
        if (list instanceof List) {
            for (AttachesEntity attach : (List<AttachesEntity>) list) {
                PhotoPreviewEntity photo = new PhotoPreviewEntity();
                photo.src = attach.getUrl();
                photo.big_src = attach.getBig_url();
                photos.add(photo);
            }
        }
        super.init(savedInstanceState);
    }
}
