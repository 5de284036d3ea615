/*
 * Keeps two independent stroke lists, each used as an undo stack popped from its end. The listener
 * is told only on the empty/non-empty edges, so it can enable or disable one undo control per
 * kind. The lists are handed out directly, and the drawing code walks them in the order strokes
 * were added.
 */
package com.pelmevex.app70702.activity.photo.editpic.core;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The strokes drawn over a picture, in picture coordinates: pen strokes (colour) and mosaic
 * strokes (brush style). Each kind is undone on its own, last stroke first; the listener hears
 * whenever a kind gains its first stroke or loses its last.
 */
public class DoodleMask {

    /** Told whether there is a stroke of each kind left to undo. */
    public interface OnUndoStateListener {
        void onMosaicUndoStateChanged(boolean canCancel);

        void onDoodleUndoStateChanged(boolean canCancel);
    }

    /** One stroke: its path, and its pen colour or mosaic style. */
    public static class Stroke {
        public final Path path;
        public final int color;
        public final MskStyleMode style;

        Stroke(Path path, int color, MskStyleMode style) {
            this.path = path;
            this.color = color;
            this.style = style;
        }
    }

    /**
     * Pen strokes; their style is always null.
     */
    private final List<Stroke> doodles = new ArrayList<>();
    /**
     * Mosaic strokes; their colour is always 0.
     */
    private final List<Stroke> mosaics = new ArrayList<>();
    private OnUndoStateListener listener;

    public void setOnUndoStateListener(OnUndoStateListener listener) {
        this.listener = listener;
    }

    public List<Stroke> getDoodles() {
        return doodles;
    }

    public List<Stroke> getMosaics() {
        return mosaics;
    }

    public void addDoodle(Path path, int color) {
        doodles.add(new Stroke(path, color, null));
        // Only the first stroke fires the event; a second stroke leaves size 2 and stays silent.
        if (doodles.size() == 1 && listener != null) {
            listener.onDoodleUndoStateChanged(true);
        }
    }

    public void addMosaic(Path path, MskStyleMode style) {
        mosaics.add(new Stroke(path, 0, style));
        if (mosaics.size() == 1 && listener != null) {
            listener.onMosaicUndoStateChanged(true);
        }
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            // On an empty list, undo does nothing and fires no event.
            doodles.remove(doodles.size() - 1);
            if (doodles.isEmpty() && listener != null) {
                listener.onDoodleUndoStateChanged(false);
            }
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            if (mosaics.isEmpty() && listener != null) {
                listener.onMosaicUndoStateChanged(false);
            }
        }
    }

    /**
     * True only when both kinds are empty; IMGView's hasEdits relies on it for drawn changes.
     */
    public boolean isEmpty() {
        return doodles.isEmpty() && mosaics.isEmpty();
    }

    public void clear() {
        // Captured before clearing so the listener hears false only for kinds that had strokes;
        // clearing an empty mask fires nothing.
        boolean hadDoodle = !doodles.isEmpty();
        boolean hadMosaic = !mosaics.isEmpty();
        doodles.clear();
        mosaics.clear();
        if (listener != null) {
            if (hadDoodle) {
                listener.onDoodleUndoStateChanged(false);
            }
            if (hadMosaic) {
                listener.onMosaicUndoStateChanged(false);
            }
        }
    }
}
