/*
 * Splits the type-0 face list into pages of COUNT_IN_PAGE faces, appends a delete key to each, and
 * serves each page as an EmojiPageFragment showing a GridView. The adapter hands the page list and
 * the EditText straight into fragment fields. It sets the EditText again in instantiateItem,
 * because a fragment the system recreates from saved state starts without those fields. A
 * recreated fragment rebuilds its faces from the position argument. Taps go through InputHelper:
 * input for a face, backspace for the delete key.
 */
package com.pelmevex.app70702.wedgit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app70702.emoji.adapter.EmojiGridAdapter;
import com.pelmevex.app70702.emoji.helper.InputHelper;
import com.pelmevex.app70702.emoji.model.Emojicon;
import com.pelmevex.app70702.emoji.model.KJEmojiConfig;
import com.qianfan.DisplayRules;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel of a reply box: pages of the built-in faces (DisplayRules type 0), each page
 * {@link KJEmojiConfig#COUNT_IN_PAGE} faces and a delete key; a tap types the face's name into the
 * box, the delete key deletes backwards.
 */
public class ReplyEmojiPagerAdapter extends FragmentStatePagerAdapter {
    private final EditText editText;
    private final List<List<Emojicon>> pages = new ArrayList<>();

    public ReplyEmojiPagerAdapter(FragmentManager fm, EditText editText) {
        // Only the fragment on screen is resumed; the others are held at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.editText = editText;
        int faces = DisplayRules.getAllByType(0).size();
        // Rounds up: e.g. 45 faces at 20 per page gives i = 0, 1, 2, three pages, the last holding
        // 5 faces; no faces gives no pages.
        for (int i = 0; i * KJEmojiConfig.COUNT_IN_PAGE < faces; i++) {
            pages.add(buildPage(i));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        EmojiPageFragment fragment = new EmojiPageFragment();
        // Fields are set directly; only the position survives recreation, through the arguments.
        fragment.emojis = pages.get(position);
        fragment.editText = editText;
        Bundle args = new Bundle();
        args.putInt(EmojiPageFragment.ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may return a fragment it already holds, possibly one restored with a null
        // editText, so the box is set again every time.
        Object item = super.instantiateItem(container, position);
        if (item instanceof EmojiPageFragment) {
            ((EmojiPageFragment) item).editText = editText;
        }
        return item;
    }

    private static List<Emojicon> buildPage(int position) {
        List<Emojicon> all = DisplayRules.getAllByType(0);
        // E.g. page 2 at 20 per page takes faces 40 to 59, or fewer on the last page; min keeps
        // the end inside the list.
        int start = position * KJEmojiConfig.COUNT_IN_PAGE;
        // Copied into a new list so that adding the delete key does not change the shared face
        // list behind subList.
        List<Emojicon> page = new ArrayList<>(all.subList(start, Math.min(all.size(), start + KJEmojiConfig.COUNT_IN_PAGE)));
        // The delete key is an ordinary Emojicon marked by setDeleteIcon; clicks check that flag,
        // not the id.
        Emojicon delete = new Emojicon(KJEmojiConfig.DELETE_EMOJI_ID, 0, "");
        delete.setDeleteIcon(true);
        page.add(delete);
        return page;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /** One page of faces. */
    public static class EmojiPageFragment extends Fragment {
        static final String ARG_POSITION = "position";
        /**
         * Filled by the adapter; after recreation it is empty until onCreateView rebuilds it from
         * ARG_POSITION.
         */
        List<Emojicon> emojis = new ArrayList<>();
        /**
         * Null after recreation until the adapter's instantiateItem sets it; clicks are ignored
         * meanwhile.
         */
        EditText editText;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            GridView gridView = new GridView(inflater.getContext());
            gridView.setNumColumns(KJEmojiConfig.COLUMNS);
            int width = inflater.getContext().getResources().getDisplayMetrics().widthPixels;
            // Rebuilds the page when the fields were lost, as after recreation from saved state.
            if (emojis.isEmpty() && getArguments() != null && getArguments().containsKey(ARG_POSITION)) {
                emojis = buildPage(getArguments().getInt(ARG_POSITION));
            }
            gridView.setAdapter(new EmojiGridAdapter(inflater.getContext(), emojis, width));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (editText == null) {
                        return;
                    }
                    // The delete key is the last entry of emojis, since buildPage appends it after
                    // the faces.
                    Emojicon emojicon = emojis.get(position);
                    if (emojicon.isDeleteIcon()) {
                        InputHelper.backspace(editText);
                    } else {
                        InputHelper.input(editText, emojicon);
                    }
                }
            });
            return gridView;
        }
    }
}
