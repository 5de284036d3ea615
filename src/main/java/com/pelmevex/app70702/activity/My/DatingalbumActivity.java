/*
 * Shows album photos as rows and, depending on the intent flags, lets them be picked, moved up or
 * removed. init filters the "data" list into photos and builds the rows through show, which
 * redraws from photos after every change. pick and save report back only through ListSelectEvent
 * posts on the shared bus, then close the screen.
 */
package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;

import java.util.ArrayList;
import java.util.List;

import events.ListSelectEvent;

/**
 * The dating album: the photos ("data"), whether they can be dragged into order ("canDrag"),
 * picked ("canSelect", the dating avatar by "key") and all shown ("isAllVisible", else the first).
 * The profile editor's own album ("isMySelf" with "canDrag") orders and removes them: saving hands
 * the new order (type 13) and the removed ones (type 11) to the editor, whose save sends them
 * through meet/edit. A pick goes to the editor as its dating avatar (type 24).
 */
public class DatingalbumActivity extends BaseActivity {
    public boolean canDrag;
    public boolean canSelect;
    public boolean isAllVisible;
    public String key;
    /**
     * Photos shown, in the order save reports; moving and removing edit this list in place.
     */
    private final List<PhotoInfoEntity> photos = new ArrayList<>();
    /**
     * Photos removed during this visit; they reach the editor only when save runs, so leaving
     * without saving drops them.
     */
    private final List<PhotoInfoEntity> removed = new ArrayList<>();
    private boolean canRemove;
    private LinearLayout list;

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        canDrag = getIntent().getBooleanExtra("canDrag", false);
        canSelect = getIntent().getBooleanExtra("canSelect", false);
        isAllVisible = getIntent().getBooleanExtra("isAllVisible", false);
        key = getIntent().getStringExtra("key");
        // Removing needs both canDrag and isMySelf, so a screen that only selects never shows a
        // remove button.
        canRemove = canDrag && getIntent().getBooleanExtra("isMySelf", false);
        setTitle(R.string.screen_datingalbum_activity);
        List<PhotoInfoEntity> data = (List<PhotoInfoEntity>) getIntent().getSerializableExtra("data");
        // A missing "data" extra gives an empty album.
        for (PhotoInfoEntity photo : data == null ? new ArrayList<PhotoInfoEntity>() : data) {
            // the editor's list starts with its add tile ("ADD"), which it puts back itself
            if (!"ADD".equals(photo.getUrl()) && (isAllVisible || photos.isEmpty())) {
                // Without isAllVisible only the first non-add photo is kept: [ADD, a, b] gives
                // [a].
                photos.add(photo);
            }
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The save button exists only when canDrag is set, so order and removals can be reported
        // only then.
        if (canDrag) {
            TextView save = new TextView(this);
            save.setText(R.string.save);
            save.setOnClickListener(v -> save());
            layout.addView(save);
        }
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        layout.addView(scroll);
        setContentView(layout);
        show();
    }

    /** One row a photo: the picture, "选中" on the current avatar; moving up and removing as allowed. */
    private void show() {
        // Rows are rebuilt from scratch, so the index each listener captures always matches the
        // current list.
        list.removeAllViews();
        for (int i = 0; i < photos.size(); i++) {
            PhotoInfoEntity photo = photos.get(i);
            LinearLayout row = new LinearLayout(this);
            ImageView image = new ImageView(this);
            // 200 by 200 pixels, since layout params take raw pixels.
            image.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
            // Prefers big_url and falls back to url when big_url is null or empty.
            Glide.with(this).load(TextUtils.isEmpty(photo.getBig_url()) ? photo.getUrl() : photo.getBig_url()).into(image);
            row.addView(image);
            if (canSelect) {
                TextView pick = new TextView(this);
                // The marked photo is the one whose key equals the key extra; a null photo key
                // never matches.
                pick.setText(photo.getKey() != null && photo.getKey().equals(key) ? "选中" : "选择");
                pick.setOnClickListener(v -> pick(photo));
                row.addView(pick);
            }
            // The first row gets no move-up button because no row is above it.
            if (canDrag && i > 0) {
                int place = i;
                TextView up = new TextView(this);
                up.setText("上移");
                up.setOnClickListener(v -> {
                    // Moving row 2 up in [a, b, c]: remove(2) takes c, add(1, c) gives [a, c, b].
                    photos.add(place - 1, photos.remove(place));
                    show();
                });
                row.addView(up);
            }
            if (canRemove) {
                TextView remove = new TextView(this);
                remove.setText("删除");
                remove.setOnClickListener(v -> {
                    // Removal is by object, so the tapped photo goes even after rows were
                    // reordered.
                    photos.remove(photo);
                    removed.add(photo);
                    show();
                });
                row.addView(remove);
            }
            list.addView(row);
        }
    }

    private void pick(PhotoInfoEntity photo) {
        ListSelectEvent event = new ListSelectEvent();
        // Type 24 with the photo's key as name and its url as path; the screen closes right after.
        event.setType(24);
        event.setName(photo.getKey());
        event.setPath(photo.getUrl());
        MyApplication.getBus().post(event);
        finish();
    }

    private void save() {
        ListSelectEvent order = new ListSelectEvent();
        order.setType(13);
        // A copy is posted, so later changes to photos here don't reach the event's list.
        order.setPhotoList(new ArrayList<>(photos));
        MyApplication.getBus().post(order);
        // The order event goes first, then one type 11 event per removed photo, with its id as
        // name and getLoaclUrl as path.
        for (PhotoInfoEntity photo : removed) {
            ListSelectEvent event = new ListSelectEvent();
            event.setType(11);
            event.setName(String.valueOf(photo.getId()));
            event.setPath(photo.getLoaclUrl());
            MyApplication.getBus().post(event);
        }
        finish();
    }
}
