/*
 * Process-wide singleton that gives chat code the per-user IM settings through getModel. The
 * instance and its Model are built once, when the class loads, and never replaced.
 */
package com.pelmevex.app70702;

/** The Hyphenate (EM) IM's helper (ChatConfig.IM_MODE 1): the user's IM settings. */
public class EaseHXSDKHelper {
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final EaseHXSDKHelper INSTANCE = new EaseHXSDKHelper();
    private final Model model = new Model();

    public static EaseHXSDKHelper getInstance() {
        return INSTANCE;
    }

    public Model getModel() {
        return model;
    }

    /** The IM settings. */
    public static class Model {
        /** Voice messages play through the speaker; no screen here sets the earpiece instead. */
        public boolean getSettingMsgSpeaker() {
            return true;
        }
    }
}
