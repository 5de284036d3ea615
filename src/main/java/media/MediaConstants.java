/*
 * Constants only. Each nested class groups the int codes for one picker option, and its PAI field
 * aliases one of those codes so the Pai publish path names its choice in one place.
 */
package media;

/**
 * Option values the publish entries pass to the album picker (photo.DataManager).
 */
public final class MediaConstants {

    /**
     * Private constructors here and in each nested class keep these holders from being
     * instantiated.
     */
    private MediaConstants() {
    }

    public static final class Publish {

        private Publish() {
        }

        /** What the album offers (DataManager.setSelectMode): -1 images and videos, 0 images, 1 videos. */
        public static final class SelectMode {
            /**
             * The picker reads these codes as they are, so changing a number here changes what
             * every caller asks for.
             */
            public static final int ALL = -1;
            public static final int IMAGE = 0;
            public static final int VIDEO = 1;
            /** A Pai post takes pictures or a video. */
            public static final int PAI = ALL;

            private SelectMode() {
            }
        }

        /** How a video is picked (DataManager.setVideoMode). */
        public static final class VideoMode {
            /** Videos are picked like pictures, together with them. */
            public static final int MIXED = 0;
            /** A video is picked alone: picking it drops the pictures, and only one is taken. */
            public static final int SINGLE = 1;
            /** A Pai post holds one video and nothing else. */
            public static final int PAI = SINGLE;

            private VideoMode() {
            }
        }

        /** Whether the album offers the "original picture" switch (DataManager.setOrigin). */
        public static final class Origin {
            public static final int HIDE = 0;
            public static final int SHOW = 1;
            /** Pai pictures may be sent uncompressed. */
            public static final int PAI = SHOW;

            private Origin() {
            }
        }
    }
}
