/*
 * A second singleton of ContentSdk, whose inherited init and getters work on this instance's own
 * fields.
 */
package contentsdk2;

import contentsdk.ContentSdk;

/**
 * The app's side of the second generation of the cloud content SDK (CSJ): the same settings as the
 * first generation's, kept apart, since a site can start both.
 */
public final class ContentSdkV2 extends ContentSdk {
    /**
     * getInstance here hides the parent's static one.
     */
    private static final ContentSdkV2 INSTANCE = new ContentSdkV2();

    private ContentSdkV2() {
    }

    public static ContentSdkV2 getInstance() {
        return INSTANCE;
    }
}
