/*
 * Builds SongEntity objects from device audio. getAllSongs queries MediaStore for external audio
 * whose MIME type is audio/mpeg or audio/x-ms-wma and fills one entity per row. getSongFromUri
 * reads one file's embedded metadata with MediaMetadataRetriever and resolves its path through
 * Uri2PathUtil.
 */
package com.pelmevex.app70702.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.wangjing.dbhelper.model.SongEntity;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class AudioUtils {
    /**
     * getAllSongs reads this projection by column position (1 name, 2 title, 3 duration, 4 artist,
     * 5 album, 6 year, 7 MIME type, 9 data path), so reordering these keys changes which fields
     * get filled.
     */
    private static String[] audioInfoKeys = new String[]{
            MediaStore.Audio.Media._ID ,
            MediaStore.Audio.Media.DISPLAY_NAME ,
            MediaStore.Audio.Media.TITLE ,
            MediaStore.Audio.Media.DURATION ,
            MediaStore.Audio.Media.ARTIST ,
            MediaStore.Audio.Media.ALBUM ,
            MediaStore.Audio.Media.YEAR ,
            MediaStore.Audio.Media.MIME_TYPE ,
            MediaStore.Audio.Media.SIZE ,
            MediaStore.Audio.Media.DATA
    };

    public static ArrayList<SongEntity> getAllSongs(Context context) throws URISyntaxException {
        // The two "=?" placeholders are bound in order to the two MIME strings, which gives an OR
        // filter on the type.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioInfoKeys,
                MediaStore.Audio.Media.MIME_TYPE + "=?" + " or " + MediaStore.Audio.Media.MIME_TYPE + "=?",
                new String[]{"audio/mpeg",
                        "audio/x-ms-wma"}, null);

        ArrayList<SongEntity> musicList = new ArrayList<SongEntity>();
        // If no rows match, the loop is skipped and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                SongEntity music = new SongEntity();
                music.setFileName(cursor.getString(1));
                music.setTitle(cursor.getString(2));
                int duration = cursor.getInt(3);
                // The duration is stored as the decimal text of the integer column, for example
                // 215000 becomes "215000".
                music.setDuration("" + duration);
                music.setSinger(cursor.getString(4));
                music.setAlbum(cursor.getString(5));
                if (cursor.getString(6) != null) {
                    music.setYear(cursor.getString(6));
                } else {
                    // A null year is replaced with the fixed placeholder text instead of being
                    // left unset.
                    music.setYear("未知");
                }
                // The MIME type is trimmed before matching and mapped to "mp3" or "wma". The query
                // filter admits only these two types.
                if ("audio/mpeg".equals(cursor.getString(7).trim())) {
                    music.setType("mp3");
                } else if ("audio/x-ms-wma".equals(cursor.getString(7).trim())) {
                    music.setType("wma");
                }
                // A null data column leaves the file path unset on the entity.
                if (cursor.getString(9) != null) {
                    music.setFilePath(cursor.getString(9));
                }
                musicList.add(music);

            } while (cursor.moveToNext());
        }
        // The cursor is closed only after every row has been copied.
        cursor.close();
        return musicList;
    }

    public static SongEntity getSongFromUri(Context context, Uri uri) throws URISyntaxException {
        SongEntity songEntity = new SongEntity();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(context, uri);
        songEntity.setTitle(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        songEntity.setDuration(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        songEntity.setSinger(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
        songEntity.setAlbum(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        songEntity.setYear(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR));
        // Here the type field receives the genre metadata, not the "mp3" or "wma" label that
        // getAllSongs stores.
        songEntity.setType(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE));
        songEntity.setFilePath(Uri2PathUtil.getRealPathFromUri(context, uri));
        return songEntity;
    }
}
