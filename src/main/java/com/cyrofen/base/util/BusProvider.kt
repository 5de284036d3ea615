/*
 * Lets library code post events without holding the app's bus. post goes to the bus given to
 * setBus, or else to a private EventBus that is created lazily.
 */
package com.cyrofen.base.util

import de.greenrobot.event.EventBus

/**
 * The event bus as library code sees it: the application hands in its bus with [setBus]; until
 * then a bus of this provider's own carries the events.
 */
object BusProvider {

    interface Bus {
        fun register(obj: Any)

        fun postSticky(obj: Any)

        fun post(obj: Any)

        fun unregister(obj: Any)
    }

    private var bus: Bus? = null

    /**
     * This bus is created only if something posts before setBus. Events on it do not reach
     * subscribers of the app's bus.
     */
    private val ownBus: Bus by lazy {
        val eventBus = EventBus()
        object : Bus {
            override fun register(obj: Any) = eventBus.register(obj)
            override fun postSticky(obj: Any) = eventBus.postSticky(obj)
            override fun post(obj: Any) = eventBus.post(obj)
            override fun unregister(obj: Any) = eventBus.unregister(obj)
        }
    }

    fun setBus(bus: Bus) {
        this.bus = bus
    }

    /**
     * Looked up on every post, so a later setBus redirects all posts that follow it.
     */
    private fun current(): Bus = bus ?: ownBus

    fun post(obj: Any) = current().post(obj)
}
