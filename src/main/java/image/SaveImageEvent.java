/*
 * The constructor fills the inherited tag, so receivers can tell which page asked; the address is
 * fixed once set.
 */
package image;

import com.pelmevex.app70702.base.BaseJsEvent;

/** The page (tag) asks to save an image to the gallery. */
public class SaveImageEvent extends BaseJsEvent {
    private final String imageUrl;

    public SaveImageEvent(String tag, String imageUrl) {
        this.tag = tag;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
