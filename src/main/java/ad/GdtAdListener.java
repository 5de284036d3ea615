/*
 * Four callbacks, of which GdtAdManager only ever calls loadFail.
 */
package ad;

/** What becomes of a GDT ad slot's load. */
public interface GdtAdListener {
    void onClick();

    void onClose();

    void loadFail();

    void onShow();
}
