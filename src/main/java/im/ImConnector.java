/*
 * Tracks which IM account QfImClient has signed in and moves the message store with it: connect
 * signs in the user's account and restores its messages, disconnect keeps them under that account.
 * The two are synchronized; needsConnect reads the volatile fields without a lock.
 */
package im;

import android.text.TextUtils;

import com.qianfan.qfim.core.QfImClient;

import brivivex.MessageCacheManager;
import user.UserManager;

/**
 * Keeps the IM connection of the signed-in user: connecting signs the user's IM account in through
 * QfImClient (a local session: DEPS.md, IM stand-in), and the account's message store
 * (MessageCacheManager) goes with it; disconnecting sets the session's messages aside as the account's,
 * and they come back when it connects again.
 */
public final class ImConnector {
    public static final ImConnector INSTANCE = new ImConnector();

    private volatile boolean connected;
    private volatile String account;

    private ImConnector() {
    }

    /** True while no IM account is signed in, or another user's account is. */
    public boolean needsConnect() {
        String current = UserManager.getInstance().getImAccount();
        return !connected || !QfImClient.INSTANCE.isLogin() || !TextUtils.equals(current, account);
    }

    /** Signs the signed-in user's IM account in (nothing happens without one). */
    public synchronized void connect() {
        String current = UserManager.getInstance().getImAccount();
        if (TextUtils.isEmpty(current)) {
            connected = false;
            account = null;
            return;
        }
        // Another account is still logged in, so it is signed out and its messages set aside
        // before the new one logs in.
        if (QfImClient.INSTANCE.isLogin() && !TextUtils.equals(current, account)) {
            disconnect();
        }
        QfImClient.INSTANCE.login();
        connected = QfImClient.INSTANCE.isLogin();
        // A failed login leaves connected false and account null, so needsConnect stays true.
        account = connected ? current : null;
        if (connected) {
            MessageCacheManager.INSTANCE.setImId(current);
            QfImClient.INSTANCE.restoreMessages(current);
        }
    }

    public synchronized void disconnect() {
        QfImClient.INSTANCE.logout();
        // Runs before account is cleared, since the messages are kept under that account's name.
        QfImClient.INSTANCE.keepMessages(account);
        MessageCacheManager.INSTANCE.setImIdDirectly(null);
        connected = false;
        account = null;
    }

    public boolean isConnected() {
        return connected;
    }
}
