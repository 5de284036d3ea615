/*
 * Shows a list of image attachments as a grid of up to nine cells, picking one of four layouts by
 * count: one image, two or three, four, or five and more. Each layout is inflated only the first
 * time its count is needed, added as a child, and kept with its view holder in the view's tag, so
 * later calls reuse it. setDatas hides all four layouts, shows the one that fits and fills each
 * visible cell through setController. setController sets a random placeholder colour, loads the
 * image, toggles the gif badge and wires a click that opens the preview for the whole list.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveChatActivity;
import config.AppConfig;
import com.pelmevex.app70702.entity.AttachesEntity;
import com.pelmevex.app70702.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.image.ImageUtils;
import com.pelmevex.app70702.util.StaticUtil;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.image.PLUrlFormat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AutoSudokuLinearLayout extends LinearLayout {
    private Context context;
    /**
     * One lazily created child per count range; each stays null until setDatas first needs that
     * layout, then is reused for the lifetime of this view.
     */
    private View view_one, view_two_three, view_four, view_five_more;
    private Random random;

    public AutoSudokuLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public AutoSudokuLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoSudokuLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        random = new Random();
    }

    /**
     * Can be called again with a different list; the result depends only on the new list, because
     * every layout is hidden first and then reset.
     */
    public void setDatas(List<AttachesEntity> attachesEntities, boolean hasphoto, Context mContext) {
        // A null list and an empty list are treated the same way, as size 0.
        int size = (attachesEntities != null && attachesEntities.size() != 0) ? attachesEntities.size() : 0;
        // Made visible here only when there is something to show; the size 0 branch below sets it
        // to GONE instead.
        if (size > 0) {
            this.setVisibility(VISIBLE);
        }

        // All four layouts are hidden first, so a view that showed a four-image grid and now gets
        // one image does not keep the old grid on screen.
        if (view_one != null) {
            view_one.setVisibility(GONE);
        }
        if (view_two_three != null) {
            view_two_three.setVisibility(GONE);
        }
        if (view_four != null) {
            view_four.setVisibility(GONE);
        }
        if (view_five_more != null) {
            view_five_more.setVisibility(GONE);
        }

        LogUtils.e("autosudolinearlayout", "setdata infos size===>" + size);
        if (size == 0) {
            this.setVisibility(GONE);
        } else if (size == 1) {
            ViewHolder_one mViewHolder_one;
            if (view_one == null) {
                // Inflated with a null root, so the child gets this LinearLayout's default layout
                // params when it is added.
                view_one = LayoutInflater.from(getContext()).inflate(R.layout.layout_autosudoku_one, null);
                mViewHolder_one = new ViewHolder_one(view_one);
                view_one.setTag(mViewHolder_one);
                addView(view_one);
            } else {
                mViewHolder_one = (ViewHolder_one) view_one.getTag();
            }

            view_one.setVisibility(VISIBLE);
            AttachesEntity mAttachesEntity = attachesEntities.get(0);
            // The single image is sized from its own width and height, bounded by fractions of the
            // screen. For a 1080x1920 screen the bounds are 768 and 128 (2/5 and 1/15 of height)
            // and 720 and 180 (2/3 and 1/6 of width).
            String size_one = ImageUtils.getOneImageSize(
                    mAttachesEntity.getWidth(), mAttachesEntity.getHeight(),
                    AppConfig.SCREENHEIGHT * 2 / 5, AppConfig.SCREENHEIGHT / 15, AppConfig.SCREENWIDTH * 2 / 3,
                    AppConfig.SCREENWIDTH / 6);
            // The result must have the form "width#height" with integers on both sides. Without a
            // "#" the index 1 read throws, and a non-numeric part makes parseInt throw.
            int w_forone = Integer.parseInt(size_one.split("#")[0]);
            int h_forone = Integer.parseInt(size_one.split("#")[1]);

            // If either side came back as 0, the image falls back to a square of 200dp converted
            // to pixels.
            if (w_forone == 0 || h_forone == 0) {
                w_forone = DeviceUtils.dp2px(mContext, 200);
                h_forone = w_forone;
            }

            // New params are set on every call so the cell follows the current image's size and
            // not the one shown before.
            mViewHolder_one.simpleDraweeView_one.setLayoutParams(new RelativeLayout.LayoutParams(w_forone, h_forone));


            setController(mViewHolder_one.simpleDraweeView_one, mViewHolder_one.img_hasgif, attachesEntities, 0, mContext);
        } else if (size > 1 && size <= 3) {
            ViewHolder_two_three mViewHolder_two_three;
            if (view_two_three == null) {
                view_two_three = LayoutInflater.from(getContext()).inflate(R.layout.layout_autosudoku_2or3, null);
                mViewHolder_two_three = new ViewHolder_two_three(view_two_three);
                view_two_three.setTag(mViewHolder_two_three);
                addView(view_two_three);
            } else {
                mViewHolder_two_three = (ViewHolder_two_three) view_two_three.getTag();
            }

            view_two_three.setVisibility(VISIBLE);

            setController(mViewHolder_two_three.simpleDraweeView_one, mViewHolder_two_three.img_hasgif_one, attachesEntities, 0, mContext);
            setController(mViewHolder_two_three.simpleDraweeView_two, mViewHolder_two_three.img_hasgif_two, attachesEntities, 1, mContext);
            // With two images the third cell is INVISIBLE, not GONE, so it keeps its space in the
            // row.
            if (size == 3) {
                mViewHolder_two_three.rel_three.setVisibility(VISIBLE);

                setController(mViewHolder_two_three.simpleDraweeView_three, mViewHolder_two_three.img_hasgif_three, attachesEntities, 2, mContext);
            } else {
                mViewHolder_two_three.rel_three.setVisibility(View.INVISIBLE);
            }
        } else if (size == 4) {
            ViewHolder_four mViewHolder_four;
            if (view_four == null) {
                view_four = LayoutInflater.from(getContext()).inflate(R.layout.layout_autosudoku_four, null);
                mViewHolder_four = new ViewHolder_four(view_four);
                view_four.setTag(mViewHolder_four);
                addView(view_four);
            } else {
                mViewHolder_four = (ViewHolder_four) view_four.getTag();
            }

            view_four.setVisibility(VISIBLE);

            setController(mViewHolder_four.simpleDraweeView_one, mViewHolder_four.img_hasgif_one, attachesEntities, 0, mContext);

            setController(mViewHolder_four.simpleDraweeView_two, mViewHolder_four.img_hasgif_two, attachesEntities, 1, mContext);

            setController(mViewHolder_four.simpleDraweeView_three, mViewHolder_four.img_hasgif_three, attachesEntities, 2, mContext);

            setController(mViewHolder_four.simpleDraweeView_four, mViewHolder_four.img_hasgif_four, attachesEntities, 3, mContext);

        } else if (size > 4) {
            ViewHolder_five_more mViewHolder_five_more;
            if (view_five_more == null) {
                view_five_more = LayoutInflater.from(getContext()).inflate(R.layout.layout_autosudoku_five2nine, null);
                mViewHolder_five_more = new ViewHolder_five_more(view_five_more);
                view_five_more.setTag(mViewHolder_five_more);
                addView(view_five_more);
            } else {
                mViewHolder_five_more = (ViewHolder_five_more) view_five_more.getTag();
            }
            view_five_more.setVisibility(VISIBLE);

            // The holder may be reused from a call with more images, so cells six to nine and the
            // third row are reset before the size checks below turn them back on.
            mViewHolder_five_more.rel_six.setVisibility(View.INVISIBLE);
            mViewHolder_five_more.rel_seven.setVisibility(View.INVISIBLE);
            mViewHolder_five_more.rel_eight.setVisibility(View.INVISIBLE);
            mViewHolder_five_more.rel_nine.setVisibility(View.INVISIBLE);
            // The third row is GONE and takes no height, while cell six is only INVISIBLE and
            // keeps its space.
            mViewHolder_five_more.ll_three_row.setVisibility(View.GONE);

            setController(mViewHolder_five_more.simpleDraweeView_one, mViewHolder_five_more.img_hasgif_one, attachesEntities, 0, mContext);

            setController(mViewHolder_five_more.simpleDraweeView_two, mViewHolder_five_more.img_hasgif_two, attachesEntities, 1, mContext);

            setController(mViewHolder_five_more.simpleDraweeView_three, mViewHolder_five_more.img_hasgif_three, attachesEntities, 2, mContext);

            setController(mViewHolder_five_more.simpleDraweeView_four, mViewHolder_five_more.img_hasgif_four, attachesEntities, 3, mContext);

            setController(mViewHolder_five_more.simpleDraweeView_five, mViewHolder_five_more.img_hasgif_five, attachesEntities, 4, mContext);

            // The checks add up: with 7 images, cell six is shown, then the third row and cell
            // seven, and cells eight and nine stay invisible. With more than 9 images only the
            // first nine get cells, but a click still previews every entry.
            if (size >= 6) {
                mViewHolder_five_more.rel_six.setVisibility(VISIBLE);

                setController(mViewHolder_five_more.simpleDraweeView_six, mViewHolder_five_more.img_hasgif_six, attachesEntities, 5, mContext);

            }
            if (size >= 7) {
                mViewHolder_five_more.ll_three_row.setVisibility(VISIBLE);
                mViewHolder_five_more.rel_seven.setVisibility(VISIBLE);

                setController(mViewHolder_five_more.simpleDraweeView_seven, mViewHolder_five_more.img_hasgif_seven, attachesEntities, 6, mContext);

            }
            if (size >= 8) {
                mViewHolder_five_more.ll_three_row.setVisibility(VISIBLE);
                mViewHolder_five_more.rel_eight.setVisibility(VISIBLE);

                setController(mViewHolder_five_more.simpleDraweeView_eight, mViewHolder_five_more.img_hasgif_eight, attachesEntities, 7, mContext);

            }
            if (size >= 9) {
                mViewHolder_five_more.ll_three_row.setVisibility(VISIBLE);
                mViewHolder_five_more.rel_nine.setVisibility(VISIBLE);

                setController(mViewHolder_five_more.simpleDraweeView_nine, mViewHolder_five_more.img_hasgif_nine, attachesEntities, 8, mContext);

            }
        }

    }

    private String getUriWithPath(String url) {
        if (url.contains("file://")) {
            url = url.replace("file://", "");
        }
        LogUtils.e("AutoSudoLinearLayout", "file exit:" + new File(url).exists());
        LogUtils.e("AutoSudoLinearLayout", "getUriWithPath===>" + url);
        if (url.startsWith("/storage/")) {
            return "file://" + context.getPackageName() + "/" + ImageUtils.relpaceJING(url);
        } else if (url.startsWith("/data")) {
            return "file://" + url;
        } else {
            return PLUrlFormat.getGif2JpgUrl("" + url);
        }
    }

    /**
     * Fills one cell from the entry at position. It also replaces the cell's click listener on
     * every call, so a reused cell always opens the current list.
     */
    private void setController(SimpleDraweeView simpleDraweeView, final ImageView img_hasgif, final List<AttachesEntity> attachesEntities, final int position, final Context mContext) {
        // The "" + turns a null url into the text "null" instead of throwing.
        String url = ImageUtils.relpaceJING("" + attachesEntities.get(position).getUrl());
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        if (random == null) {
            random = new Random();
        }
        // nextInt(7) gives 0 to 6, so ChangeColorsDrawable must hold at least seven drawables. The
        // same drawable is used while loading and on failure.
        Drawable drawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        hierarchy.setPlaceholderImage(drawable);
        hierarchy.setFailureImage(drawable);

        // The image is requested at 300 by 300 whatever size the cell is drawn at.
        ImageLoader.loadResize(simpleDraweeView, url, 300, 300);

        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startViewpagerActivity(attachesEntities, position, mContext);

            }
        });


        // The gif badge follows the processed url, and GONE clears a badge left from an earlier
        // image in this cell.
        if (PLUrlFormat.isGifUrl("" + url)) {
            img_hasgif.setVisibility(View.VISIBLE);
        } else {
            img_hasgif.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the preview list from the small and big urls of every attachment, not the url shown
     * in the grid, and opens it at the tapped index.
     */
    private void startViewpagerActivity(List<AttachesEntity> attachesEntities, int index, Context mContext) {
        ArrayList<PhotoPreviewEntity> listTemp = new ArrayList<>();
        for (int i = 0; i < attachesEntities.size(); i++) {
            PhotoPreviewEntity previewEntity = new PhotoPreviewEntity();
            previewEntity.src = attachesEntities.get(i).getUrl_little();
            previewEntity.big_src = attachesEntities.get(i).getBig_url();
            listTemp.add(previewEntity);
        }
        // With no entries nothing is opened.
        if (listTemp.size() > 0) {
            PhotoSeeAndSaveChatActivity.navToActivity(mContext, listTemp, index, false);
        }
    }

    /**
     * The constructor reads from the field view_one, not its parameter, so view_one must be
     * assigned before the holder is built, as setDatas does. The other holders follow the same
     * rule for their own fields.
     */
    class ViewHolder_one {
        SimpleDraweeView simpleDraweeView_one;
        ImageView img_hasgif;

        public ViewHolder_one(View view) {
            simpleDraweeView_one = (SimpleDraweeView) view_one.findViewById(R.id.simpleDraweeView_one);
            img_hasgif = (ImageView) view_one.findViewById(R.id.img_hasgif);
        }
    }

    private class ViewHolder_two_three {
        SimpleDraweeView simpleDraweeView_one;
        ImageView img_hasgif_one;
        SimpleDraweeView simpleDraweeView_two;
        ImageView img_hasgif_two;
        RelativeLayout rel_three;
        SimpleDraweeView simpleDraweeView_three;
        ImageView img_hasgif_three;

        public ViewHolder_two_three(View view) {
            simpleDraweeView_one = (SimpleDraweeView) view_two_three.findViewById(R.id.simpleDraweeView_one);
            img_hasgif_one = (ImageView) view_two_three.findViewById(R.id.img_hasgif_one);
            simpleDraweeView_two = (SimpleDraweeView) view_two_three.findViewById(R.id.simpleDraweeView_two);
            img_hasgif_two = (ImageView) view_two_three.findViewById(R.id.img_hasgif_two);
            rel_three = (RelativeLayout) view_two_three.findViewById(R.id.rel_three);
            simpleDraweeView_three = (SimpleDraweeView) view_two_three.findViewById(R.id.simpleDraweeView_three);
            img_hasgif_three = (ImageView) view_two_three.findViewById(R.id.img_hasgif_three);

            // The third cell starts hidden and keeps its space; setDatas shows it again when there
            // are three images.
            rel_three.setVisibility(View.INVISIBLE);

        }
    }

    private class ViewHolder_four {
        SimpleDraweeView simpleDraweeView_one;
        ImageView img_hasgif_one;
        SimpleDraweeView simpleDraweeView_two;
        ImageView img_hasgif_two;
        SimpleDraweeView simpleDraweeView_three;
        ImageView img_hasgif_three;
        SimpleDraweeView simpleDraweeView_four;
        ImageView img_hasgif_four;

        public ViewHolder_four(View view) {
            simpleDraweeView_one = (SimpleDraweeView) view_four.findViewById(R.id.simpleDraweeView_one);
            img_hasgif_one = (ImageView) view_four.findViewById(R.id.img_hasgif_one);
            simpleDraweeView_two = (SimpleDraweeView) view_four.findViewById(R.id.simpleDraweeView_two);
            img_hasgif_two = (ImageView) view_four.findViewById(R.id.img_hasgif_two);
            simpleDraweeView_three = (SimpleDraweeView) view_four.findViewById(R.id.simpleDraweeView_three);
            img_hasgif_three = (ImageView) view_four.findViewById(R.id.img_hasgif_three);
            simpleDraweeView_four = (SimpleDraweeView) view_four.findViewById(R.id.simpleDraweeView_four);
            img_hasgif_four = (ImageView) view_four.findViewById(R.id.img_hasgif_four);
        }
    }

    /**
     * Cells six to nine each sit in their own RelativeLayout so they can be hidden as a whole, and
     * ll_three_row is the row that setDatas shows once a seventh image exists.
     */
    private class ViewHolder_five_more {
        SimpleDraweeView simpleDraweeView_one;
        ImageView img_hasgif_one;
        SimpleDraweeView simpleDraweeView_two;
        ImageView img_hasgif_two;
        SimpleDraweeView simpleDraweeView_three;
        ImageView img_hasgif_three;

        SimpleDraweeView simpleDraweeView_four;
        ImageView img_hasgif_four;
        SimpleDraweeView simpleDraweeView_five;
        ImageView img_hasgif_five;

        RelativeLayout rel_six;
        SimpleDraweeView simpleDraweeView_six;
        ImageView img_hasgif_six;

        RelativeLayout rel_seven;
        SimpleDraweeView simpleDraweeView_seven;
        ImageView img_hasgif_seven;

        RelativeLayout rel_eight;
        SimpleDraweeView simpleDraweeView_eight;
        ImageView img_hasgif_eight;

        RelativeLayout rel_nine;
        SimpleDraweeView simpleDraweeView_nine;
        ImageView img_hasgif_nine;

        LinearLayout ll_three_row;

        public ViewHolder_five_more(View view) {
            simpleDraweeView_one = (SimpleDraweeView) view_five_more.findViewById(R.id.simpleDraweeView_one);
            img_hasgif_one = (ImageView) view_five_more.findViewById(R.id.img_hasgif_one);
            simpleDraweeView_two = (SimpleDraweeView) view_five_more.findViewById(R.id.simpleDraweeView_two);
            img_hasgif_two = (ImageView) view_five_more.findViewById(R.id.img_hasgif_two);
            simpleDraweeView_three = (SimpleDraweeView) view_five_more.findViewById(R.id.simpleDraweeView_three);
            img_hasgif_three = (ImageView) view_five_more.findViewById(R.id.img_hasgif_three);

            simpleDraweeView_four = (SimpleDraweeView) view_five_more.findViewById(R.id.simpleDraweeView_four);
            img_hasgif_four = (ImageView) view_five_more.findViewById(R.id.img_hasgif_four);
            simpleDraweeView_five = (SimpleDraweeView) view_five_more.findViewById(R.id.simpleDraweeView_five);
            img_hasgif_five = (ImageView) view_five_more.findViewById(R.id.img_hasgif_five);

            rel_six = (RelativeLayout) view_five_more.findViewById(R.id.rel_six);
            simpleDraweeView_six = (SimpleDraweeView) view_five_more.findViewById(R.id.simpleDraweeView_six);
            img_hasgif_six = (ImageView) view_five_more.findViewById(R.id.img_hasgif_six);

            rel_seven = (RelativeLayout) view_five_more.findViewById(R.id.rel_seven);
            simpleDraweeView_seven = (SimpleDraweeView) view_five_more.findViewById(R.id.simpleDraweeView_seven);
            img_hasgif_seven = (ImageView) view_five_more.findViewById(R.id.img_hasgif_seven);

            rel_eight = (RelativeLayout) view_five_more.findViewById(R.id.rel_eight);
            simpleDraweeView_eight = (SimpleDraweeView) view_five_more.findViewById(R.id.simpleDraweeView_eight);
            img_hasgif_eight = (ImageView) view_five_more.findViewById(R.id.img_hasgif_eight);

            rel_nine = (RelativeLayout) view_five_more.findViewById(R.id.rel_nine);
            simpleDraweeView_nine = (SimpleDraweeView) view_five_more.findViewById(R.id.simpleDraweeView_nine);
            img_hasgif_nine = (ImageView) view_five_more.findViewById(R.id.img_hasgif_nine);

            ll_three_row = (LinearLayout) view_five_more.findViewById(R.id.ll_three_row);
        }
    }
}
