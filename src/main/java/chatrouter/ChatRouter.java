/*
 * One shared instance. createIntent parses the link and returns null when uid is missing or empty.
 * Otherwise it targets ChatActivity with the caller's extras and the link's uid, nickname and
 * avatar name.
 */
package chatrouter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app70702.activity.Chat.ChatActivity;

/**
 * Turns a chat link (the link hosts {@code chat} and {@code ccb}, which appends the user's uid)
 * into the one-to-one chat with the link's {@code uid}, shown with its nickname and avatar, the
 * extras ChatActivity reads (as ActivityNavigator.openChat puts them). The first commit lacks it.
 */
public final class ChatRouter {
    public static final ChatRouter instance = new ChatRouter();

    private ChatRouter() {
    }

    /** The chat screen for the link's uid, or null when the link names none. */
    public Intent createIntent(Context context, String url, Bundle extra) {
        Uri uri = Uri.parse(url);
        String uid = uri.getQueryParameter("uid");
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        // The caller's extras go in first so the link's values below overwrite any keys of the
        // same name.
        if (extra != null) {
            intent.putExtras(extra);
        }
        intent.putExtra("uid", uid);
        intent.putExtra("nickname", firstOf(uri, "nickname", "username"));
        intent.putExtra("headimagename", firstOf(uri, "headimagename", "avatar"));
        return intent;
    }

    private static String firstOf(Uri uri, String name, String otherName) {
        String value = uri.getQueryParameter(name);
        // name wins unless it is absent or empty, e.g. ?avatar=a.png with no headimagename gives
        // a.png. With neither present, the extra is put as null.
        return TextUtils.isEmpty(value) ? uri.getQueryParameter(otherName) : value;
    }
}
