package com.pelmevex.app70702.util;

import de.greenrobot.event.EventBus;

import event.LoginSuccessEvent;

/**
 * The login flow's own bus: the screens of sign-up and login register here besides the app bus,
 * and are told on it when a login has finished.
 */
public final class BusRegistry {
    private static final BusRegistry INSTANCE = new BusRegistry();

    private final EventBus bus = EventBus.getDefault();

    private BusRegistry() {
    }

    public static BusRegistry getInstance() {
        return INSTANCE;
    }

    /** Registers a subscriber once; a second call for the same one does nothing. */
    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    /** Tells the registered screens that the login has finished. */
    public void notifyLoginSuccess() {
        bus.post(new LoginSuccessEvent());
    }
}
