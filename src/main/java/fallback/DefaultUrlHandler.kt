/*
 * Builds the Intent for links nobody else routes. buildIntent wraps the link in a VIEW Intent with
 * any extras, asks the package manager which activity would take it, and returns the Intent only
 * when that activity belongs to another package; handle instead goes through the shared instance's
 * createIntent, inherited from UrlHandler.
 */
package fallback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import router.UrlHandler

/**
 * The link router's fallback path: a link that no handler takes (an unknown host, a scheme the
 * app does not route), or one that a handler gives back. The link is offered to the system as a
 * VIEW Intent, the way the app's web pages treat a link they do not know: it opens only where
 * another app takes it, and nothing opens where none does (the app itself is not asked again, so
 * the link cannot come back here).
 *
 * Handlers call it as `DefaultUrlHandler.INSTANCE.buildIntent(...)` or, under its other name, as
 * `FallbackHandler.handle(...)`.
 */
class DefaultUrlHandler : UrlHandler() {

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // If the chosen activity is one of this app's own, returning null keeps the link from
        // being routed back here in a loop; a null target means no installed app takes it.
        val target = intent.resolveActivity(context.packageManager)
        if (target == null || target.packageName == context.packageName) {
            Log.i(TAG, "no screen takes $url")
            return null
        }
        return intent
    }

    companion object {
        private const val TAG = "DefaultUrlHandler"

        @JvmField
        val INSTANCE = DefaultUrlHandler()

        /** The fallback path for this link: the Intent to start, or null when nothing takes it. */
        fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
            return INSTANCE.createIntent(context, url, bundle)
        }
    }
}
