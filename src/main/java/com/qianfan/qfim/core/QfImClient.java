/*
 * Holds the IM session state and the in-memory message list, and passes every event on to the
 * registered message and connection listeners. init stores the configuration and the
 * AccountProvider, and login reads the account and token from that provider and opens the session.
 * send, receive, update and the clear, keep and restore methods change the shared list under a
 * lock on it. The loggedIn flag gates sending; the unread counter rises only in receive and is
 * reset by clearMessages and markAllRead. The listener lists are copy-on-write, so a listener may
 * add or remove listeners while it is being notified.
 */
package com.qianfan.qfim.core;

import android.app.Application;
import android.text.TextUtils;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

/**
 * The app's IM client. The IM server can't be had here (DEPS.md: IM stand-in): signing in checks
 * the account the AccountProvider gives and opens a local session; messages sent and received
 * are kept on the device, in order, and the listeners hear of each step as they would from the
 * server's connection.
 */
public final class QfImClient {
    public static final QfImClient INSTANCE = new QfImClient();

    public interface AccountProvider {
        String getUid();

        String getPassword();

        String getImAccount();

        String getToken();

        String getUsername();
    }

    public interface MessageListener {
        void onMessageStatusChanged(QfMessage message);

        void onMessageReceived(QfMessage message);

        void onCmdMessage(QfMessage message);

        void onMessagesSynced();

        void onMessageRemoved(QfMessage message);
    }

    public interface ConnectionListener {
        void onSendToken(String token);

        void onClosing(int code, String reason);

        void onTokenInvalid(int code, String reason);

        void onRawMessage(QfMessage message, String json);

        void onMessageSendFailure(int code, String reason);

        void onConversationChange(String newText);

        void onConversationInitLocalEnd();

        void onMessageArrived(QfMessage message);

        void onMessageParseFailure(String reason, String text);

        void onUnreadChanged();

        void onLoginSuccess();

        void onGetTokenFailure(String reason, String uid, String username);

        void onMessage(String text);

        void onFailure(Throwable t, Response response);

        void onMessageSend(String request);

        void onOtherDeviceLogin(int code, String reason);

        void onOpen(Response response);

        void onClosed(int code, String reason);

        void onConversationInitLocalStart();
    }

    /**
     * Copy-on-write lists let the for-each loops below run while listeners register or unregister,
     * without ConcurrentModificationException.
     */
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    /**
     * Guarded by synchronized(messages); unread changes under the same lock, so the count and the
     * list change together.
     */
    private final List<QfMessage> messages = new ArrayList<>();
    /** Each account's messages, set aside while it is signed out. */
    private final Map<String, List<QfMessage>> kept = new HashMap<>();

    private Application application;
    private String host;
    private String appKey;
    private AccountProvider accountProvider;
    private boolean debug;
    /**
     * Volatile, so a change made on one thread is seen by isLogin and send on other threads.
     */
    private volatile boolean loggedIn;
    private int unread;

    private QfImClient() {
    }

    /**
     * Only stores its arguments and opens no session; until a provider is set, login returns
     * without doing anything.
     */
    public synchronized void init(Application application, String host, String appKey, AccountProvider accountProvider, boolean debug) {
        this.application = application;
        this.host = host;
        this.appKey = appKey;
        this.accountProvider = accountProvider;
        this.debug = debug;
    }

    public void addMessageListener(MessageListener listener) {
        // Null and duplicate listeners are ignored, so each listener is notified at most once per
        // event.
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public String getHost() {
        return host;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isLogin() {
        return loggedIn;
    }

    /** Signs the provider's IM account in; without an account or token the sign-in fails. */
    public void login() {
        // Read into a local once so that the checks and calls below all use the same provider,
        // even if init runs meanwhile.
        AccountProvider provider = accountProvider;
        if (provider == null) {
            return;
        }
        String account = provider.getImAccount();
        String token = provider.getToken();
        // A null or empty account or token fails before any state changes; loggedIn stays as it
        // was, and listeners get the provider's uid and username.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            for (ConnectionListener l : connectionListeners) {
                l.onGetTokenFailure("no im account or token", provider.getUid(), provider.getUsername());
            }
            return;
        }
        // Events fire in a fixed order: token sent, local init start, local init end; loggedIn is
        // set before onLoginSuccess so listeners already see isLogin true.
        for (ConnectionListener l : connectionListeners) {
            l.onSendToken(token);
        }
        for (ConnectionListener l : connectionListeners) {
            l.onConversationInitLocalStart();
        }
        for (ConnectionListener l : connectionListeners) {
            l.onConversationInitLocalEnd();
        }
        loggedIn = true;
        for (ConnectionListener l : connectionListeners) {
            l.onLoginSuccess();
        }
    }

    public void logout() {
        // onClosed fires only when the session goes from open to closed; a second logout does
        // nothing.
        if (!loggedIn) {
            return;
        }
        loggedIn = false;
        for (ConnectionListener l : connectionListeners) {
            l.onClosed(1000, "logout");
        }
    }

    /** Sends a message: kept locally (the session must be open). */
    public boolean send(QfMessage message, String request) {
        // A closed session rejects the message without storing it and tells connection listeners
        // before returning false.
        if (!loggedIn) {
            for (ConnectionListener l : connectionListeners) {
                l.onMessageSendFailure(-1, "not logged in");
            }
            return false;
        }
        synchronized (messages) {
            // Sent messages are added without touching unread, so only received messages count
            // toward it.
            messages.add(message);
        }
        for (ConnectionListener l : connectionListeners) {
            l.onMessageSend(request);
        }
        for (MessageListener l : messageListeners) {
            l.onMessageStatusChanged(message);
        }
        return true;
    }

    /**
     * A message that arrived for this account (the server's way in): a command (type 0) goes to the
     * listeners' onCmdMessage; any other is kept, counted unread, and handed to the listeners.
     */
    public void receive(QfMessage message) {
        // Type 0 messages are commands: they are neither stored nor counted, only passed to
        // onCmdMessage.
        if (message.getType() == 0) {
            for (MessageListener l : messageListeners) {
                l.onCmdMessage(message);
            }
            return;
        }
        synchronized (messages) {
            messages.add(message);
            // Raised inside the lock together with the add, so getUnreadCount never sees one
            // without the other.
            unread++;
        }
        // Listeners hear arrival, then receipt, then the unread change, so an unread badge
        // refreshes after the message is delivered.
        for (ConnectionListener l : connectionListeners) {
            l.onMessageArrived(message);
        }
        for (MessageListener l : messageListeners) {
            l.onMessageReceived(message);
        }
        for (ConnectionListener l : connectionListeners) {
            l.onUnreadChanged();
        }
    }

    /** A kept message changed here (recalled, read, listened): the listeners are told. */
    public void update(QfMessage message) {
        // Nothing in the stored list changes here; the caller has already edited the message
        // object.
        for (MessageListener l : messageListeners) {
            l.onMessageStatusChanged(message);
        }
    }

    public List<QfMessage> getMessages() {
        synchronized (messages) {
            // Returns a copy of the list so callers can iterate without holding the lock.
            return new ArrayList<>(messages);
        }
    }

    /** Forgets the messages kept in this session (sent and received) and their unread count. */
    public void clearMessages() {
        synchronized (messages) {
            messages.clear();
            unread = 0;
        }
        // Listeners run after the lock is released and already see unread at 0.
        for (ConnectionListener l : connectionListeners) {
            l.onUnreadChanged();
        }
    }

    /** Sets the session's messages aside as account's and forgets them here (clearMessages). */
    public void keepMessages(String account) {
        synchronized (messages) {
            // The list is copied before it is cleared; calling again for the same account replaces
            // the earlier saved list rather than merging with it.
            kept.put(account, new ArrayList<>(messages));
        }
        // clearMessages runs after the lock is released and also zeroes unread, so the set-aside
        // messages no longer count as unread.
        clearMessages();
    }

    /** Brings back the messages set aside as account's, before those of this session. */
    public void restoreMessages(String account) {
        synchronized (messages) {
            // remove makes restoring one-shot, so a second call for the same account finds
            // nothing. Old messages go in at index 0: with kept [a,b] and current [c] the list
            // becomes [a,b,c]. The unread count is left as it is and no listener is told.
            List<QfMessage> back = kept.remove(account);
            if (back != null) {
                messages.addAll(0, back);
            }
        }
    }

    public int getUnreadCount() {
        synchronized (messages) {
            return unread;
        }
    }

    /**
     * Only zeroes the counter; the messages stay in the list.
     */
    public void markAllRead() {
        synchronized (messages) {
            unread = 0;
        }
        for (ConnectionListener l : connectionListeners) {
            l.onUnreadChanged();
        }
    }
}
