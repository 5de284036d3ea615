/*
 * Wraps EventBus's default instance, the same one that EventBus.getDefault() gives everywhere.
 * register and unregister are guarded with isRegistered, so repeat calls do nothing.
 * notifyLoginSuccess posts a new LoginSuccessEvent to every subscriber registered on that bus.
 */
package com.pelmevex.app70702.util;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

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

    /** Registers a subscriber once; a second call, or one with no onEvent method, does nothing. */
    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            try {
                // The library throws EventBusException when the subscriber has no event-handling
                // method. That case is swallowed, and the object stays unregistered.
                bus.register(subscriber);
            } catch (EventBusException noOnEventMethod) {
                // nothing on this bus for it to receive
            }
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
