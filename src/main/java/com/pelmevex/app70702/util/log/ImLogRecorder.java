/*
 * One shared recorder appends timestamped entries to a single text file, opening and closing it on
 * every record call. synchronized keeps entries written from different threads from interleaving.
 */
package com.pelmevex.app70702.util.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import config.AppConfig;

/**
 * The IM connection's log: each event (with a short title) is appended to a file under
 * AppConfig.LOG_TEXT, which LogUploader sends when the server asks for the logs.
 */
public final class ImLogRecorder {
    public static final ImLogRecorder INSTANCE = new ImLogRecorder();
    public static final String FILE_NAME = "im_log.txt";

    private ImLogRecorder() {
    }

    public File getLogFile() {
        // The path is rebuilt from AppConfig.LOG_TEXT on every call.
        return new File(AppConfig.LOG_TEXT, FILE_NAME);
    }

    public synchronized void record(String info, String title) {
        File file = getLogFile();
        File dir = file.getParentFile();
        // A missing folder is created first. If that fails, the entry is dropped without notice.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Millisecond timestamp in the device's time zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer writer = new FileWriter(file, true)) {
            // Each entry is a header line, then the info, then a blank line. A null title gives
            // "[]", and a null info is written as "null".
            writer.write(time + " [" + (title == null ? "" : title) + "]\n" + info + "\n\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
