/*
 * A process-wide singleton that keeps an application context and, on first use, parses the asset
 * file with fastjson into a cached Config. When a provider made without a context first receives
 * one, attach clears the cache, so the empty result of a context-less read gives way to the real
 * file. Missing, blank or unparsable JSON all give an empty Config whose sections are filled in.
 */
package com.cyrofen.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.skinlibrary.bean.config.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the app's layout and skin configuration (tabs, modules, login style, icons, copy texts),
 * read once from the app's assets ({@link #CONFIG_FILE}); with no such file every section is empty.
 */
public class ConfigProvider {
    public static final String CONFIG_FILE = "config.json";

    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully built
     * provider.
     */
    private static volatile ConfigProvider instance;
    private Context context;
    private Config config;

    private ConfigProvider(Context context) {
        this.context = appContext(context);
    }

    private static Context appContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        // Falls back to the given context when there is no application context.
        return app != null ? app : context;
    }

    public static ConfigProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigProvider.class) {
                if (instance == null) {
                    instance = new ConfigProvider(context);
                }
            }
        }
        // Runs on every call but changes nothing once the provider has a context, so a later
        // context never replaces the first.
        instance.attach(context);
        return instance;
    }

    /** A provider made before any context was given reads the app's configuration once it has one. */
    private synchronized void attach(Context context) {
        if (this.context == null && context != null) {
            this.context = appContext(context);
            config = null;
        }
    }

    /** The provider made by an earlier getInstance(Context); before that, one with no context. */
    public static ConfigProvider getInstance() {
        return getInstance(null);
    }

    public synchronized Config getConfig() {
        if (config == null) {
            String json = context == null ? null : getJson(context.getAssets(), CONFIG_FILE);
            Config parsed = null;
            // A blank file counts as missing, and a parse error is printed and also leads to an
            // empty Config.
            if (json != null && !json.trim().isEmpty()) {
                try {
                    parsed = JSON.parseObject(json, Config.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            config = parsed != null ? parsed : new Config();
            // Filled so that getBase_setting(), getOther_setting() and
            // getLayout_setting().getModules() are never null.
            config.fillEmptySections();
        }
        return config;
    }

    /** The dating ("meet") mode of the configuration; 1 is the plain mode. */
    public int getMeetMode() {
        // Gives 0 when the configuration has no meet_mode.
        return getConfig().getBase_setting().getMeet_mode();
    }

    /** Reads an asset file as UTF-8 text; null when it is missing or unreadable. */
    public static String getJson(AssetManager assets, String fileName) {
        if (assets == null || fileName == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = assets.open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The bytes are read whole into memory before decoding, so a multi-byte character
            // split across two reads still decodes intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
