package style;

/**
 * The site's look where screens choose between variants. tabStyle picks how tab strips draw
 * their indicator: 1 plain, 2 half the title's width, 3 rounded and as wide as the title.
 */
public final class AppStyle {
    /** The tab strips' style; 1 unless the site's skin sets another. */
    public static int tabStyle = 1;

    private AppStyle() {
    }
}
