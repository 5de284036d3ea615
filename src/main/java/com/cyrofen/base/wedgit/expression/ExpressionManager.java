/*
 * Builds the list of expression sets once and caches it for every caller. Built-in sets from the
 * assets folder come first, each set and picture sorted by name. Sets from the app's files folder
 * follow. Each picture whose file name, without its extension, is all digits becomes an
 * EveryExpression. reload only drops the cache, so the next getClassifications call reads both
 * places again.
 */
package com.cyrofen.base.wedgit.expression;

import android.content.Context;
import android.content.res.AssetManager;

import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The expression sets ("[s:NUM]" pictures). Sets are folders named after the set, holding NUM.png
 * (or .gif/.jpg) pictures: built-in ones under the assets folder "expression", downloaded ones under
 * the app's files folder "expression" (their paths are absolute, so they start with
 * LOCAL_PATH_PREFIX; asset paths are relative). Read once, on first use.
 */
public class ExpressionManager {
    public static final String LOCAL_PATH_PREFIX = "/";
    public static final String FOLDER = "expression";

    /**
     * The field is volatile so that the double-checked creation in getInstance never hands out a
     * half-built instance to another thread.
     */
    private static volatile ExpressionManager instance;

    private List<ExpressionClassification> classifications;

    private ExpressionManager() {
    }

    public static ExpressionManager getInstance() {
        if (instance == null) {
            synchronized (ExpressionManager.class) {
                if (instance == null) {
                    instance = new ExpressionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Callers share the one cached list, not a copy. Because a null context yields an empty list,
     * and an empty list is not null, that empty list also stays cached until reload is called.
     */
    public synchronized List<ExpressionClassification> getClassifications() {
        if (classifications == null) {
            classifications = load(ApplicationUtils.getApp());
        }
        return classifications;
    }

    /** Reads the sets again (after a set was downloaded). */
    public synchronized void reload() {
        // Nothing is read here. The work happens on the next getClassifications call.
        classifications = null;
    }

    /**
     * The result is asset sets in name order, then downloaded sets in path order. A failure while
     * listing assets drops the remaining asset sets, but the downloaded sets are still read.
     */
    private static List<ExpressionClassification> load(Context context) {
        List<ExpressionClassification> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        AssetManager assets = context.getAssets();
        try {
            String[] sets = assets.list(FOLDER);
            if (sets != null) {
                // The sort is by string, so pictures "1.png", "10.png", "2.png" keep the order 1,
                // 10, 2, not numeric order.
                Arrays.sort(sets);
                for (String set : sets) {
                    String[] files = assets.list(FOLDER + "/" + set);
                    // An asset set folder with no files is left out entirely.
                    if (files == null || files.length == 0) {
                        continue;
                    }
                    Arrays.sort(files);
                    ExpressionClassification classification = new ExpressionClassification(set);
                    for (String file : files) {
                        addExpression(classification, file, FOLDER + "/" + set + "/" + file);
                    }
                    list.add(classification);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        File root = new File(context.getFilesDir(), FOLDER);
        File[] sets = root.listFiles();
        if (sets != null) {
            // File sorts by its path name, which here means by set folder name, since all entries
            // share the same root.
            Arrays.sort(sets);
            for (File set : sets) {
                File[] files = set.listFiles();
                // Plain files in the root are skipped. A downloaded folder that is empty, or holds
                // no numbered pictures, is still added as a set with no pictures, unlike an asset
                // folder.
                if (!set.isDirectory() || files == null) {
                    continue;
                }
                Arrays.sort(files);
                ExpressionClassification classification = new ExpressionClassification(set.getName());
                for (File file : files) {
                    addExpression(classification, file.getName(), file.getAbsolutePath());
                }
                list.add(classification);
            }
        }
        return list;
    }

    private static void addExpression(ExpressionClassification classification, String fileName, String path) {
        // With dot > 0, only an extension after the first character is cut. For example, "101.gif"
        // gives "101" and the name "[s:101]". ".png" stays whole and is rejected. "1.2.png" gives
        // "1.2", which fails the digit test. Any extension is accepted.
        int dot = fileName.lastIndexOf('.');
        String num = dot > 0 ? fileName.substring(0, dot) : fileName;
        if (num.matches("[0-9]+")) {
            classification.allExpression.add(new EveryExpression("[s:" + num + "]", path));
        }
    }
}
