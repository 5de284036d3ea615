/*
 * A synchronized singleton shared by the thread page and the account handling. The page binds its
 * post and progress view, toggles active and stopped as it shows and hides, and reads isRunning.
 * stopTask hides the view and release clears everything. All three flags must agree for the task
 * to run.
 */
package media;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The state of the media task of the thread page that is showing (reading or watching a post
 * counts towards a task; its progress view is on the page): which post it is, the progress view,
 * whether it runs (active, not stopped) and whether media plays by itself. One at a time: a new
 * page takes it over, and switching or removing an account releases it.
 */
public final class MediaManager {
    private static final MediaManager INSTANCE = new MediaManager();

    private String postId;
    /**
     * A weak reference, so the view of a page that went away without release can still be
     * collected.
     */
    private WeakReference<View> progressView = new WeakReference<>(null);
    private boolean active;
    private boolean stopped;
    private boolean autoPlay = true;
    private boolean taskStopped;

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setPostId(String postId) {
        // taskStopped resets only when the post changes or is null. After stopTask on post 12,
        // setPostId(12) keeps the task stopped, while setPostId(34) clears it.
        if (postId == null || !postId.equals(this.postId)) {
            taskStopped = false;
        }
        this.postId = postId;
    }

    public synchronized String getPostId() {
        return postId;
    }

    /** The view that shows the task's progress; it is shown while a task runs. */
    public synchronized void bindProgressView(View view) {
        progressView = new WeakReference<>(view);
        if (view != null) {
            view.setVisibility(taskStopped ? View.GONE : View.VISIBLE);
        }
    }

    /** The progress view, bound to the post the progress belongs to. */
    public synchronized void bindTaskProgress(View view, String postId) {
        // The post is set first, so a changed post clears taskStopped before the view's visibility
        // is chosen from it.
        setPostId(postId);
        bindProgressView(view);
    }

    public synchronized View getProgressView() {
        return progressView.get();
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
        // Going active clears a stop left over from the background; going inactive leaves stopped
        // as it was.
        if (active) {
            stopped = false;
        }
    }

    /** Running: active on a page and not stopped. */
    public synchronized boolean isRunning() {
        return active && !stopped && !taskStopped;
    }

    /** The page went to the background. */
    public synchronized void stop() {
        stopped = true;
    }

    /** The page came back. */
    public synchronized void restore() {
        stopped = false;
    }

    public synchronized void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public synchronized boolean isAutoPlay() {
        return autoPlay;
    }

    /** The server ended the task of this post: the progress view goes. */
    public synchronized void stopTask() {
        taskStopped = true;
        View view = progressView.get();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Forgets the post, the view and the state (a page closed, an account changed). */
    public synchronized void release() {
        postId = null;
        progressView = new WeakReference<>(null);
        active = false;
        stopped = false;
        taskStopped = false;
        // autoPlay returns to its starting value of true, unlike the flags, which go back to
        // false.
        autoPlay = true;
    }
}
