/*
 * Appends time-stamped entries to three text files in one log folder, and can pack that folder
 * into a zip. The three public writers differ only in the file name they pass to write. write
 * creates the folder on first use and opens the file in append mode, so entries pile up across
 * runs. write and fileToZip are both synchronized on the one shared instance, so a zip is never
 * built while this class is writing an entry, and two entries never interleave.
 */
package com.pelmevex.app70702.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import config.AppConfig;

/**
 * The app's text logs under AppConfig.LOG_TEXT: errors and crashes, publishing steps, and Qiniu
 * upload answers, each in its own file, one time-stamped entry after another; fileToZip packs the
 * folder for an upload (LogUploader, CrashManager).
 */
public final class AndroidLogSaveManager {
    public static final String ERROR_LOG = "error_log.txt";
    public static final String PUBLISH_LOG = "publish_log.txt";
    public static final String QINIU_LOG = "qiniu_log.txt";

    private static final AndroidLogSaveManager INSTANCE = new AndroidLogSaveManager();

    private AndroidLogSaveManager() {
    }

    public static AndroidLogSaveManager getInstance() {
        return INSTANCE;
    }

    public void writeLogToTextFile(String text) {
        write(ERROR_LOG, text);
    }

    public void writePublishLog(String text) {
        write(PUBLISH_LOG, text);
    }

    public void writeQiNiuLog(String text) {
        write(QINIU_LOG, text);
    }

    /**
     * When the folder cannot be made, the entry is dropped silently, and a failed write is only
     * printed. Each entry is the time line, then the text, then a blank line.
     */
    private synchronized void write(String fileName, String text) {
        File dir = new File(AppConfig.LOG_TEXT);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer writer = new FileWriter(new File(dir, fileName), true)) {
            writer.write(time + "\n" + text + "\n\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Packs the files of sourceDir into zipDir/zipFileName; false when there is nothing to pack or it fails. */
    public synchronized boolean fileToZip(String sourceDir, String zipDir, String zipFileName) {
        // Only the folder's direct children are packed. Subfolders are skipped and each entry
        // carries a bare file name, so the archive is flat. A folder that holds only subfolders
        // still gives true, with an empty archive.
        File[] files = new File(sourceDir).listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        File out = new File(zipDir, zipFileName);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // One buffer is reused for every file. read returns -1 at the end of a file, which the > 0
        // test stops on.
        byte[] buffer = new byte[8192];
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        zip.write(buffer, 0, n);
                    }
                }
                zip.closeEntry();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written archive is removed before false is returned.
            out.delete();
            return false;
        }
    }
}
