/*
 * Carries one review status code, fixed at construction, from the profile data list to the screens
 * that receive it.
 */
package event;

/** The review state of the user's own dating photos, as the profile data list learned it. */
public class ReviewStatusEvent {
    private final int reviewStatus;

    public ReviewStatusEvent(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }
}
