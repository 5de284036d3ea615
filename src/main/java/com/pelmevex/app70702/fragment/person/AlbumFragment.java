package com.pelmevex.app70702.fragment.person;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app70702.R;

/**
 * The album tab of a profile page (PersonHomeActivity, tab type 2): the user's pictures, with the
 * user's privacy settings for them (who may see them, for how long) and the follow relation
 * between the viewer and the user (isFollow: the viewer follows the user; isBeFollowed: the user
 * follows the viewer). The first commit lacks it: a minimal fragment under the name its caller
 * uses.
 */
public class AlbumFragment extends Fragment {
    private static final String ARG_UID = "uid";
    private static final String ARG_WHO = "user_list_who";
    private static final String ARG_HOW_LONG = "user_list_how_long";
    private static final String ARG_IS_FOLLOW = "is_follow";
    private static final String ARG_IS_BE_FOLLOWED = "is_be_followed";

    public int uid;
    public int userListWho;
    public int userListHowLong;
    public int isFollow;
    public int isBeFollowed;

    public static AlbumFragment newInstance(int uid, int userListWho, int userListHowLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_UID, uid);
        args.putInt(ARG_WHO, userListWho);
        args.putInt(ARG_HOW_LONG, userListHowLong);
        args.putInt(ARG_IS_FOLLOW, isFollow);
        args.putInt(ARG_IS_BE_FOLLOWED, isBeFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            uid = args.getInt(ARG_UID);
            userListWho = args.getInt(ARG_WHO);
            userListHowLong = args.getInt(ARG_HOW_LONG);
            isFollow = args.getInt(ARG_IS_FOLLOW);
            isBeFollowed = args.getInt(ARG_IS_BE_FOLLOWED);
        }
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_album_fragment);
        return title;
    }
}
