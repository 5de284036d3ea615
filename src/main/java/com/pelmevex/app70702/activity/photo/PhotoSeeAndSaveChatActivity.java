/*
 * A full-screen ViewPager over a list of photos, opened with navToActivity, which puts the list,
 * the start index and a flag into the intent. init reads them back and hands the photos and the
 * handler to PhotoSeeAndSaveChatAdapter. When the adapter sends MSG_TAP to the handler, the
 * activity finishes. photos may already hold entries a subclass added before calling this init.
 */
package com.pelmevex.app70702.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.pelmevex.app70702.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewing (and saving) a list of photos from a chat or an image grid, opened with
 * {@link #navToActivity}; its pager adapter sends taps to the {@link MessageHandler} (message 1203).
 * The first commit lacks it: a screen under the name its callers and the router start, paging the
 * photos from "position" through the first commit's PhotoSeeAndSaveChatAdapter (a long press
 * saves the photo shown).
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    /**
     * Both fields come from the intent in init, position defaulting to 0 and flag to false.
     */
    public int position;
    public boolean flag;

    /** The message a tap on a photo (or outside it) sends: the screen closes. */
    public static final int MSG_TAP = 1203;

    /** The photos shown, as the caller gave them. */
    public List<PhotoPreviewEntity> photos = new ArrayList<>();

    /**
     * Shared with the pager adapter, which is the only sender of MSG_TAP shown here.
     */
    public final MessageHandler handler = new MessageHandler(this);

    /**
     * Opens the photos at index; the last argument is the caller's flag (true from the chat and the
     * settings' image list, false from the image grids).
     */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> list, int index, boolean flag) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        // The list is copied into an ArrayList because putExtra needs a Serializable, and an
        // ArrayList is one as long as its entries are too.
        intent.putExtra("photos", new ArrayList<>(list));
        intent.putExtra("position", index);
        intent.putExtra("flag", flag);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Takes the messages the photo pager sends; a tap closes the screen. */
    public static class MessageHandler extends Handler {
        private final PhotoSeeAndSaveChatActivity activity;

        public MessageHandler(PhotoSeeAndSaveChatActivity activity) {
            // Bound to the main looper, so finish always runs on the UI thread whichever thread
            // sends the message.
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            if (msg.what == MSG_TAP) {
                activity.finish();
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        position = getIntent().getIntExtra("position", 0);
        flag = getIntent().getBooleanExtra("flag", false);
        // The raw extra is tested with instanceof, so a missing or wrong-typed "photos" keeps the
        // current photos list instead of failing.
        Object list = extras != null ? extras.get("photos") : null;
        if (list instanceof List) {
            photos = (List<PhotoPreviewEntity>) list;
        }
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photos, handler));
        // ViewPager clamps the index to the adapter's range, so position 5 with 3 photos opens the
        // last one.
        pager.setCurrentItem(position);
        setContentView(pager);
    }
}
