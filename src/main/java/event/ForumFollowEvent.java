/*
 * Carries one forum follow change as a mutable bean: the poster fills it through setters before
 * posting, and any field it leaves unset keeps its Java default (0, false or null), so an unset
 * favorite reads as 0, an unfollow.
 */
package event;

/**
 * Posted when the user followed (favorite 1) or unfollowed (0) a forum: its id, name and logo,
 * and whether it was done from the all-forums page (with the sub-page index there).
 */
public class ForumFollowEvent {
    private int favorite;
    private boolean fromAllPlat;
    /**
     * Only meaningful when fromAllPlat is true; otherwise it holds 0 unless a poster set it.
     */
    private int childPlatIndex;
    private int fid;
    private String name;
    private String logo;

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public boolean isFromAllPlat() {
        return fromAllPlat;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
