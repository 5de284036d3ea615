/*
 * Opens AnonymousPersonHomeActivity for the privacyuser host with the username, avatar and gender
 * taken from the query.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.activity.My.AnonymousPersonHomeActivity
import router.UrlHandler

class PrivacyUserHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java)
        // String concatenation turns an absent parameter into the text "null". Gender always gets
        // a leading "0", so gender=1 arrives as "01".
        intent.putExtra("username", "" + uri.getQueryParameter("username"))
        intent.putExtra("avatar", "" + uri.getQueryParameter("avatar"))
        intent.putExtra("gender", "0" + uri.getQueryParameter("gender"))
        context.startActivity(intent)
        return null;
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "privacyuser"
    }
}
