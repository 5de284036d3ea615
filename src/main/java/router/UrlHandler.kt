package router

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * One route of the link router: a link `<app_name_pinyin>://HOST/?params` goes to the first
 * registered handler (see [UrlHandlerRegistry]) whose host test says yes, and that handler gives
 * the Intent to start, or null when it did the work itself (started a screen, showed a dialog,
 * sent a request).
 *
 * The handlers were written against four pairs of names for the same two steps:
 * canHandle + createIntent, canHandle + handle, matchesHost + buildIntent and
 * canHandle + buildIntent. This class carries all of them and chains the defaults, so that the
 * router asks every handler the same way, [canHandle] then [createIntent]:
 * - [canHandle] falls to [matchesHost], which says no;
 * - [createIntent] falls to [handle], which falls to [buildIntent], which gives null.
 * A handler overrides one name of each step.
 */
abstract class UrlHandler {

    /** Whether this handler takes links with this host. */
    open fun canHandle(context: Context, host: String): Boolean {
        return matchesHost(context, host)
    }

    /** The host test under its other name; by default no host matches. */
    open fun matchesHost(context: Context, host: String): Boolean {
        return false
    }

    /** The Intent that opens the link, or null when the handler did the work itself. */
    open fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        return handle(context, url, extra)
    }

    /** [createIntent] under its other name. */
    open fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        return buildIntent(context, url, bundle)
    }

    /** [createIntent] under its third name; by default the handler opens nothing. */
    open fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return null
    }
}
