/*
 * Counts messages since the app last came forward and keeps the latest one's time; every method
 * locks the instance, so concurrent increments are not lost.
 */
package im;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Counts the chat messages that arrive while the app is not looked at: the count starts again
 * when the app comes to the front or an activity resumes.
 */
public final class MessageNotifier {
    public static final MessageNotifier INSTANCE = new MessageNotifier();

    private int newMessageCount;
    private long lastMessageTime;

    private MessageNotifier() {
    }

    public synchronized void onAppStarted() {
        newMessageCount = 0;
    }

    public synchronized void onAppResumed() {
        newMessageCount = 0;
    }

    public synchronized void onNewMessage(QfMessage message) {
        newMessageCount++;
        // A send time of 0 or less is replaced by the arrival time; lastMessageTime is not cleared
        // by the resets.
        lastMessageTime = message.getSend_time() > 0 ? message.getSend_time() : System.currentTimeMillis();
    }

    public synchronized int getNewMessageCount() {
        return newMessageCount;
    }

    public synchronized long getLastMessageTime() {
        return lastMessageTime;
    }
}
