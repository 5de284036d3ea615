/*
 * Serves the encounter, friend and myencounter hosts by deferring to the fallback handler, except
 * when the app config marks the app as enterprise.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app70702.R
import config.AppConfig
import fallback.DefaultUrlHandler as FallbackHandler
import router.UrlHandler

class EncounterHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        // When getIsEnterprise() equals 1, a long toast shows the is_enterprise_message string and
        // null is returned, so nothing opens.
        if (AppConfig.getInstance().getIsEnterprise() == 1) {
            val text = context.resources.getString(R.string.is_enterprise_message)
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            return null
        }
        return FallbackHandler.handle(context, url, bundle)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return (host == "encounter" || host == "friend") || host == "myencounter"
    }
}
