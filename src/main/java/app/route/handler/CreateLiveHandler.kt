/*
 * Hands the create_live host to LiveHelper.createLive with the given context and returns null, so
 * the router starts nothing further; the url and bundle are not read.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import live.LiveHelper
import router.UrlHandler

class CreateLiveHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        LiveHelper.createLive(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "create_live"
    }
}
