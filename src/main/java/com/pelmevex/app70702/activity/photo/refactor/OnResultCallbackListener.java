/*
 * A single-method callback taking the final file list, so a caller can pass a lambda.
 */
package com.pelmevex.app70702.activity.photo.refactor;

import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

/**
 * Gets the files a {@link PictureSelector} flow ended with (picked, edited and, where asked,
 * uploaded).
 */
public interface OnResultCallbackListener {
    void onResult(List<FileEntity> files);
}
