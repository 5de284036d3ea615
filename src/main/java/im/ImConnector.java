package im;

import android.text.TextUtils;

import user.UserManager;

/**
 * Keeps the IM connection of the signed-in user. The IM server can't be had here (DEPS.md: IM
 * stand-in): connecting signs the user's IM account in locally, and messages stay on the device.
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
        return !connected || !TextUtils.equals(current, account);
    }

    /** Signs the signed-in user's IM account in (nothing happens without one). */
    public synchronized void connect() {
        String current = UserManager.getInstance().getImAccount();
        if (TextUtils.isEmpty(current)) {
            connected = false;
            account = null;
            return;
        }
        account = current;
        connected = true;
    }

    public synchronized void disconnect() {
        connected = false;
        account = null;
    }

    public boolean isConnected() {
        return connected;
    }
}
