/*
 * A content provider under the media store's authority that keeps its entries in memory. insert
 * records the collection URI, the given columns and a file under the app's files folder in three
 * lists sharing one index, and returns the collection URI with id index + 1. openFile and a query
 * on an id URI turn that id back into the file, while a query on a collection URI lists the
 * entries inserted into it; update, delete and getType do nothing.
 */
package com.pelmevex.app70702.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store, which Robolectric lacks: a new entry is a file at its RELATIVE_PATH and
 * DISPLAY_NAME under the app's files folder; it opens for writing, and its DATA column is that file.
 * A collection (e.g. the songs) lists the entries put in it, with the columns they were given.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * The three lists always grow together; entry id n sits at index n - 1 in each.
     */
    private final List<File> files = new ArrayList<>();
    private final List<Uri> collections = new ArrayList<>();
    private final List<ContentValues> columns = new ArrayList<>();

    public static void install() {
        // Registered for MediaStore.AUTHORITY, so resolver calls on media store URIs reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(getContext().getFilesDir(), "media/" + values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Only the folder is made here; the file appears once it is opened with a creating mode.
        dir.mkdirs();
        files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        collections.add(uri);
        columns.add(values);
        // The id is the new list size, so the first entry gets id 1 and the third id 3.
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns a mode such as "w" into the open flags.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A last segment of digits marks one entry; anything else is a collection.
        if (!uri.getLastPathSegment().matches("\\d+")) {
            MatrixCursor list = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                // Only entries inserted under this exact URI match, so a collection lists none of
                // another's entries.
                if (collections.get(i).equals(uri)) {
                    // A copy, so adding _ID and DATA leaves the stored columns unchanged.
                    ContentValues row = new ContentValues(columns.get(i));
                    row.put(MediaStore.MediaColumns._ID, i + 1);
                    row.put(MediaStore.MediaColumns.DATA, files.get(i).getPath());
                    Object[] values = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        // A projected column the entry was not given comes out as null.
                        values[c] = row.get(projection[c]);
                    }
                    list.addRow(values);
                }
            }
            return list;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        // An id URI gives one row holding only DATA, whatever the projection asks for.
        cursor.addRow(new Object[]{file(uri).getPath()});
        return cursor;
    }

    private File file(Uri uri) {
        // Id 1 maps to index 0; an id beyond the entries throws IndexOutOfBoundsException.
        return files.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
