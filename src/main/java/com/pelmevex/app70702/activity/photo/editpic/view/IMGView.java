/*
 * Keeps everything (strokes, crop rectangles, touch points) in picture pixels. updateMatrix builds
 * one matrix and its inverse to map those into the view, centring and fitting either the applied
 * crop or, in CLIP, the whole picture. onDraw and onTouchEvent rebuild the matrix first, so size,
 * mode and turn changes need no extra calls. The applied crop and turn and the pending ones are
 * separate pairs, so a crop choice is kept or dropped by copying one pair onto the other. The
 * mosaic and blur sources are built lazily from the picture and cached until it changes.
 */
package com.pelmevex.app70702.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app70702.activity.photo.editpic.core.DoodleMask;
import com.pelmevex.app70702.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app70702.activity.photo.editpic.core.MskStyleMode;

/**
 * The picture editor: shows a picture fitted to the view and lets the finger draw with the pen
 * (DOODLE), pixelate or blur (MOSAIC), or pick a crop rectangle and turn the picture by quarter
 * turns (CLIP: doClip applies, cancelClip drops, resetClip goes back to the whole picture).
 * Strokes are kept in picture coordinates, so saveBitmap renders them at the picture's own size.
 */
public class IMGView extends View {
    private Bitmap image;
    /**
     * Pixelated copy at full picture size, built on first use by mosaicSource and dropped by
     * setImageBitmap.
     */
    private Bitmap mosaicImage;
    /**
     * Blurred copy with the same lifetime as mosaicImage.
     */
    private Bitmap blurImage;
    private final DoodleMask mask = new DoodleMask();
    /**
     * Starts as NONE, so touches are not taken until a tool is chosen.
     */
    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = Color.WHITE;

    /** The applied crop (picture coordinates) and quarter turns (degrees). */
    private final RectF clip = new RectF();
    /**
     * Always 0, 90, 180 or 270, kept in range by the % 360 in doRotate.
     */
    private int rotation;
    /** The crop and turn being chosen while in CLIP mode. */
    private final RectF pendingClip = new RectF();
    /**
     * Same range as rotation; shown only while in CLIP.
     */
    private int pendingRotation;

    /**
     * Maps picture pixels to the view; inverse maps touches back into picture pixels.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stroke under the finger, in picture coordinates; null between strokes and in CLIP.
     */
    private Path drawing;
    /**
     * Picture-coordinate point where the current crop drag began.
     */
    private float clipStartX;
    private float clipStartY;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDoodleMaskListener(DoodleMask.OnUndoStateListener listener) {
        mask.setOnUndoStateListener(listener);
    }

    /** Starts over on a new picture: no strokes, no crop, no turn. */
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        // The cached sources belong to the old picture, so they are dropped and rebuilt on demand.
        mosaicImage = null;
        blurImage = null;
        // Clearing tells the listener that undo is gone for each kind that had strokes.
        mask.clear();
        rotation = 0;
        pendingRotation = 0;
        if (bitmap != null) {
            // The applied crop starts as the whole picture; for example, 800 x 600 gives (0, 0,
            // 800, 600), which hasEdits treats as no crop.
            clip.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            clip.setEmpty();
        }
        pendingClip.set(clip);
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    /** Entering CLIP starts from the applied crop and turn; leaving it keeps them as they are. */
    public void setMode(IMGMode mode) {
        // Pending values are copied only on entry, so setting CLIP while already in CLIP keeps a
        // choice in progress.
        if (mode == IMGMode.CLIP && this.mode != IMGMode.CLIP) {
            pendingClip.set(clip);
            pendingRotation = rotation;
        }
        this.mode = mode;
        invalidate();
    }

    /**
     * The brush is set before the mode, so the first MOSAIC stroke already uses it; finished
     * strokes keep the style they were made with.
     */
    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        mosaicStyle = style;
        setMode(mode);
    }

    public void undoDoodle() {
        mask.undoDoodle();
        invalidate();
    }

    public void undoMosaic() {
        mask.undoMosaic();
        invalidate();
    }

    public void cancelClip() {
        // Copies the applied crop and turn back over the pending ones; the mode stays as it is.
        pendingClip.set(clip);
        pendingRotation = rotation;
        invalidate();
    }

    public void doClip() {
        // An empty pending rectangle keeps the previous crop, but the pending turn is applied
        // anyway.
        if (!pendingClip.isEmpty()) {
            clip.set(pendingClip);
        }
        rotation = pendingRotation;
        invalidate();
    }

    public void resetClip() {
        if (image != null) {
            // Only the pending choice returns to the whole, unturned picture; doClip is still
            // needed to apply it.
            pendingClip.set(0, 0, image.getWidth(), image.getHeight());
        }
        pendingRotation = 0;
        invalidate();
    }

    /** A quarter turn clockwise: of the crop being chosen in CLIP mode, else of the picture. */
    public void doRotate() {
        if (mode == IMGMode.CLIP) {
            // For example, 270 + 90 wraps to 0.
            pendingRotation = (pendingRotation + 90) % 360;
        } else {
            rotation = (rotation + 90) % 360;
            // Keeps the pending turn equal to the applied one, the same value that entering CLIP
            // would copy.
            pendingRotation = rotation;
        }
        invalidate();
    }

    /** Whether anything was drawn, cropped or turned. */
    public boolean hasEdits() {
        // The crop is compared by size only. Touch points are clamped into the picture, so a
        // rectangle of the picture's full size can only sit at its origin.
        return image != null && (!mask.isEmpty() || rotation != 0
                || clip.width() != image.getWidth() || clip.height() != image.getHeight());
    }

    /** The edited picture at its own resolution (crop and turn applied); null without a picture. */
    public Bitmap saveBitmap() {
        if (image == null || clip.isEmpty()) {
            return null;
        }
        // A quarter or three-quarter turn swaps the output sides; for example, a 400 x 300 crop
        // turned 90 degrees gives a 300 x 400 bitmap.
        boolean turned = rotation % 180 != 0;
        int w = Math.round(turned ? clip.height() : clip.width());
        int h = Math.round(turned ? clip.width() : clip.height());
        // At least 1 x 1, because Bitmap.createBitmap rejects zero sizes.
        Bitmap out = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Read from the last transform back: the crop centre moves to the origin, is turned, then
        // lands at the output centre. The clip then keeps only the crop.
        canvas.translate(w / 2f, h / 2f);
        canvas.rotate(rotation);
        canvas.translate(-clip.centerX(), -clip.centerY());
        canvas.clipRect(clip);
        // Only finished strokes are drawn; no stroke in progress is passed.
        drawPicture(canvas, null);
        return out;
    }

    private RectF region() {
        // While choosing a crop the whole picture is shown, so the frame can be dragged anywhere;
        // otherwise only the applied crop is shown.
        if (mode == IMGMode.CLIP && image != null) {
            return new RectF(0, 0, image.getWidth(), image.getHeight());
        }
        return clip;
    }

    private void updateMatrix() {
        matrix.reset();
        RectF region = region();
        // With no picture, an empty region, or a view not yet laid out, the matrix stays identity.
        if (image == null || region.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CLIP previews the pending turn; the other modes show the applied one.
        int rot = mode == IMGMode.CLIP ? pendingRotation : rotation;
        boolean turned = rot % 180 != 0;
        float w = turned ? region.height() : region.width();
        float h = turned ? region.width() : region.height();
        // Fit-inside scale on the turned size; for example, a 2000 x 1000 region in a 1000 x 1000
        // view gives min(0.5, 1.0) = 0.5.
        float scale = Math.min(getWidth() / w, getHeight() / h);
        // Centre the region on the origin, turn, scale, then move to the view centre, so turning
        // never shifts the picture off-centre.
        matrix.setTranslate(-region.centerX(), -region.centerY());
        matrix.postRotate(rot);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        matrix.invert(inverse);
    }

    private float strokeUnit() {
        // The longest picture side, so stroke widths and the minimum crop scale with the picture,
        // not the screen.
        return Math.max(image.getWidth(), image.getHeight());
    }

    private Bitmap mosaicSource(MskStyleMode style) {
        int w = image.getWidth();
        int h = image.getHeight();
        if (style == MskStyleMode.BLUR) {
            if (blurImage == null) {
                // The blur shrinks to a twelfth and scales back up, both with filtering; for
                // example, 1200 x 900 becomes 100 x 75 and then 1200 x 900 again.
                Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, w / 12), Math.max(1, h / 12), true);
                blurImage = Bitmap.createScaledBitmap(small, w, h, true);
            }
            return blurImage;
        }
        if (mosaicImage == null) {
            // Without filtering the twenty-fourth-size copy scales back up as square blocks; for
            // example, a 1200 px width becomes 50 px, so each block is 24 px wide.
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, w / 24), Math.max(1, h / 24), false);
            mosaicImage = Bitmap.createScaledBitmap(small, w, h, false);
        }
        return mosaicImage;
    }

    /** The picture with its mosaic and pen strokes, in picture coordinates; current is the stroke in progress. */
    private void drawPicture(Canvas canvas, Path current) {
        // Each mosaic shader wraps a same-size altered copy, so a stroke reveals the altered
        // picture exactly under it.
        canvas.drawBitmap(image, 0, 0, imagePaint);
        // An opaque paint colour lets the shader draw at full alpha; the shader supplies the
        // colours.
        strokePaint.setColor(Color.BLACK);
        // The mosaic brush is a twentieth of the longest side (60 px on a 1200 px picture); the
        // pen below is a 150th (8 px).
        strokePaint.setStrokeWidth(strokeUnit() / 20f);
        for (DoodleMask.Stroke s : mask.getMosaics()) {
            strokePaint.setShader(new BitmapShader(mosaicSource(s.style), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawPath(s.path, strokePaint);
        }
        // The stroke in progress uses the current style; finished ones keep their own.
        if (current != null && mode == IMGMode.MOSAIC) {
            strokePaint.setShader(new BitmapShader(mosaicSource(mosaicStyle), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawPath(current, strokePaint);
        }
        // The shader is cleared so pen strokes draw in their plain colours.
        strokePaint.setShader(null);
        strokePaint.setStrokeWidth(strokeUnit() / 150f);
        // Pen strokes are drawn after all mosaic strokes, so they stay visible over altered areas.
        for (DoodleMask.Stroke s : mask.getDoodles()) {
            strokePaint.setColor(s.color);
            canvas.drawPath(s.path, strokePaint);
        }
        if (current != null && mode == IMGMode.DOODLE) {
            strokePaint.setColor(penColor);
            canvas.drawPath(current, strokePaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        // Rebuilt every frame, so a new view size, mode or turn shows at once.
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        // Clipped after concat, in picture coordinates, so parts outside the region stay hidden.
        canvas.clipRect(region());
        drawPicture(canvas, drawing);
        canvas.restore();
        // The frame is drawn after restore, in view coordinates, so its 2dp width does not scale
        // with the picture.
        if (mode == IMGMode.CLIP) {
            RectF frame = new RectF();
            matrix.mapRect(frame, pendingClip);
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture, or in NONE, touches go to the base View handling and no tool takes
        // them.
        if (image == null || mode == IMGMode.NONE) {
            return super.onTouchEvent(event);
        }
        updateMatrix();
        float[] p = {event.getX(), event.getY()};
        // The touch maps back into picture pixels and is clamped into the picture, so strokes and
        // crops never leave it.
        inverse.mapPoints(p);
        float x = Math.max(0, Math.min(image.getWidth(), p[0]));
        float y = Math.max(0, Math.min(image.getHeight(), p[1]));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // In CLIP a down only marks the drag start; the rectangle is rebuilt on each move.
                if (mode == IMGMode.CLIP) {
                    clipStartX = x;
                    clipStartY = y;
                } else {
                    drawing = new Path();
                    drawing.moveTo(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == IMGMode.CLIP) {
                    RectF r = new RectF(Math.min(clipStartX, x), Math.min(clipStartY, y),
                            Math.max(clipStartX, x), Math.max(clipStartY, y));
                    // a rectangle narrower than a twentieth of the picture is taken as a tap
                    if (r.width() > strokeUnit() / 20f && r.height() > strokeUnit() / 20f) {
                        // For example, on a 1200 x 900 picture the drag must exceed 60 px both
                        // ways before the pending crop changes.
                        pendingClip.set(r);
                    }
                } else if (drawing != null) {
                    drawing.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // drawing is null in CLIP, so ending a crop drag adds nothing to the mask. The
                // finished path goes to the mask, and the next down starts a new one.
                if (drawing != null) {
                    drawing.lineTo(x, y);
                    if (mode == IMGMode.DOODLE) {
                        mask.addDoodle(drawing, penColor);
                    } else if (mode == IMGMode.MOSAIC) {
                        mask.addMosaic(drawing, mosaicStyle);
                    }
                    drawing = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the stroke in progress without saving it.
                drawing = null;
                break;
            default:
                break;
        }
        invalidate();
        // While a tool is active the whole gesture is consumed, so move and up events keep
        // arriving.
        return true;
    }
}
