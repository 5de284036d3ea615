/*
 * Callback for a tab strip; each method receives the index of the tab concerned.
 */
package tab;

/** Told which tab of a tab strip got selected, reselected, left, or scrolled to. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabUnselect(int position);

    void onTabScroll(int position);
}
