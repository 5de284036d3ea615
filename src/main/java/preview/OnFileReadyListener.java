/*
 * One callback giving the local file together with the URL it was fetched from.
 */
package preview;

import java.io.File;

/** The file of the picture a photo view shows is on the device, fetched from sourceUrl. */
public interface OnFileReadyListener {

    void onFileReady(File file, String sourceUrl);
}
