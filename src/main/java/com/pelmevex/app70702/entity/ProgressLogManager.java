/*
 * Gathers progress lines in memory and writes them out as one block. Each call to uploadProgessLog
 * sends the block to AndroidLogSaveManager and clears the list, so the next step starts empty.
 */
package com.pelmevex.app70702.entity;

import com.pelmevex.app70702.util.AndroidLogSaveManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the progress of one file's compress or upload (file type 0 picture / 1 video, path, stage
 * 0 compress / 1 upload, percent) and, when the step ends, writes those entries with the outcome
 * message (empty on success) to the upload log (AndroidLogSaveManager's qiniu log).
 */
public class ProgressLogManager {
    private final List<String> entries = new ArrayList<>();

    public void addProgressEntity(int fileType, String path, int stage, float percent) {
        // Fields join in the order fileType, stage, path, percent, which differs from the
        // parameter order. For example, (1, "/a.mp4", 0, 50f) yields "1|0|/a.mp4|50.0".
        entries.add(fileType + "|" + stage + "|" + path + "|" + percent);
    }

    public void uploadProgessLog(String message) {
        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            builder.append(entry).append('\n');
        }
        // A null or empty message is written as "ok", so a successful step ends with that word.
        builder.append(message == null || message.isEmpty() ? "ok" : message);
        AndroidLogSaveManager.getInstance().writeQiNiuLog(builder.toString());
        // Clearing after the write keeps each logged block to a single step's entries.
        entries.clear();
    }
}
