/*
 * Routes the meetmatchmaker host according to MeetConfig's matchmaker mode. Mode 1 opens the
 * matchmaker screen with no login check. Any other mode opens a chat with the configured
 * matchmaker's uid, nickname and avatar, but only for signed-in users. Signed-out users are sent
 * to login and get a null intent.
 */
package app.route.handler

import user.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.Chat.ChatActivity
import com.pelmevex.app70702.activity.MatchmakerActivity
import com.pelmevex.app70702.util.ActivityNavigator
import meet.MeetConfig
import router.UrlHandler

class MatchmakerUrlHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent: Intent?
        if (MeetConfig.getInstance().getMatchmakerMode() == 1) {
            intent = Intent(context, MatchmakerActivity::class.java)
        } else {
            if (UserManager.getInstance().isLogin()) {
                intent = Intent(context, ChatActivity::class.java)
                // Joining onto an empty string turns a null uid into the text "null" rather than a
                // missing extra.
                intent.putExtra("uid", "" + MeetConfig.getInstance().getMatchmakerUid())
                intent.putExtra("nickname", MeetConfig.getInstance().getMatchmakerNickname())
                intent.putExtra("headimagename", MeetConfig.getInstance().getMatchmakerAvatar())
            } else {
                ActivityNavigator.startLoginActivity(context)
                intent = null
            }
        }
        return intent
    }
}
