/*
 * Immutable record of the chosen board: the chooser passes id, name and theme type to the
 * constructor, and the thread editor can only read them back, since no setter exists.
 */
package event;

import com.pelmevex.app70702.entity.forum.ThemeTypeEntity;

/** A board chosen on the board choice screen (ForumPublishSelectActivity), for the thread editor. */
public class ForumSelectedEvent {
    private final int fid;
    private final String forumName;
    private final ThemeTypeEntity themeTypeEntity;

    public ForumSelectedEvent(int fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public int getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
