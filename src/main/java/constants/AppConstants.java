/*
 * Collects fixed paths and codes; the folder paths are derived from PathConfig.rootDir when this
 * class loads, and siteId is copied from HostConfig at that same moment.
 */
package constants;

import java.io.File;

import config.HostConfig;
import config.PathConfig;

/**
 * The app's fixed names: its cache, download and compressed-picture folders (under
 * PathConfig.rootDir, each ending with a separator), the site id, and the location picker's modes.
 */
public final class AppConstants {
    /**
     * Same text as PathConfig.CACHE_DIR, so both name one folder; none of these folders is created
     * here.
     */
    public static final String CACHE_TAG = PathConfig.rootDir + "cache" + File.separator;
    public static final String DOWNLOAD_DIR = PathConfig.rootDir + "download" + File.separator;
    public static final String COMPRESS_DIR = PathConfig.rootDir + "compress" + File.separator;
    /** The site id (R.integer.site_id), as HostConfig holds it when this class is first used. */
    public static int siteId = HostConfig.siteType;

    private AppConstants() {
    }

    public static final class Location {
        private Location() {
        }

        /** How the location picker is shown. */
        public static final class OperationStyle {
            /**
             * List mode is 0 and map mode is 1.
             */
            public static final int OPERATION_STYLE_LIST = 0;
            public static final int OPERATION_STYLE_MAP = 1;

            private OperationStyle() {
            }
        }

        /** Which screen asks for a location. */
        public static final class Source {
            /**
             * Sources start at 1, so an int left at 0 matches neither source.
             */
            public static final int FORUM = 1;
            public static final int PAI = 2;

            private Source() {
            }
        }
    }
}
