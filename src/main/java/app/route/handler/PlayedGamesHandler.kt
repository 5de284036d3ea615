/*
 * Builds a CloudGameActivity Intent with the history extra set to 1 for the played_games host and
 * returns it, so the caller of handle does the launch.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.pangolin.CloudGameActivity
import router.UrlHandler

class PlayedGamesHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val cloudGame = Intent(context, CloudGameActivity::class.java)
        cloudGame.putExtra("history", 1)
        return cloudGame
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "played_games"
    }
}
