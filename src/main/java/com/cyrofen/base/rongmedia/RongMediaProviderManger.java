/*
 * Holds one process-wide Provider in a static field that callers read with getProvider and call
 * directly. Until setProvider installs one, the empty NONE implementation absorbs every report.
 */
package com.cyrofen.base.rongmedia;

/**
 * Where the app sends its media-platform statistics (page visits, likes, comments). The platform's
 * reporting SDK sets its provider with {@link #setProvider}; until one is set, reports go nowhere.
 */
public final class RongMediaProviderManger {

    /** The reports the app sends. */
    public interface Provider {
        /** A visit of a news page: state "0" when it opens, "1" when it closes. */
        void newsInfoVisit(String uid, String newsId, String title, String url, String state);

        /** A like of a content (type 1) or its withdrawal (type 2). */
        void thumbsUpLog(String uid, String contentId, String content, int type);

        /** A comment on a content. */
        void commentaryLog(String uid, String contentId, String title, String comment);
    }

    /**
     * Every method is empty, so callers can report through it without a null check.
     */
    private static final Provider NONE = new Provider() {
        @Override
        public void newsInfoVisit(String uid, String newsId, String title, String url, String state) {
        }

        @Override
        public void thumbsUpLog(String uid, String contentId, String content, int type) {
        }

        @Override
        public void commentaryLog(String uid, String contentId, String title, String comment) {
        }
    };

    /**
     * volatile, so a provider set on one thread is seen by reports on any other thread without
     * locking.
     */
    private static volatile Provider provider = NONE;

    /**
     * Private, so the class is used only through its static methods.
     */
    private RongMediaProviderManger() {
    }

    public static Provider getProvider() {
        return provider;
    }

    public static void setProvider(Provider p) {
        // null resets to NONE, so getProvider never returns null.
        provider = p == null ? NONE : p;
    }
}
