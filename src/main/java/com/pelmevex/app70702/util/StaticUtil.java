/*
 * Static lookup tables and constants, built once when the class loads and shared by every caller.
 * There is no state here beyond the tables and no methods.
 */
package com.pelmevex.app70702.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.pelmevex.app70702.R;

import java.util.Arrays;
import java.util.List;

/**
 * Shared constants of the lists: the placeholder colours that images show while loading
 * (ChangeColorsDrawable, 8 entries, picked at random or by position), the cover gradients of
 * topic tiles (ChangeGradientDrawable, drawable ids), the backgrounds of the picture-mix grid
 * cells (PICMIXBG, 8 colour ids), and the tab types that home tabs pass to their fragments.
 * The first commit lacks this class.
 */
public class StaticUtil {

    /**
     * Eight shared instances. Index with position % ChangeColorsDrawable.length to stay in range,
     * so position 13 picks entry 5.
     */
    public static final Drawable[] ChangeColorsDrawable = {
            new ColorDrawable(Color.parseColor("#F5E1D3")),
            new ColorDrawable(Color.parseColor("#D9E8F5")),
            new ColorDrawable(Color.parseColor("#DDEFD9")),
            new ColorDrawable(Color.parseColor("#F5DDE3")),
            new ColorDrawable(Color.parseColor("#E6DFF5")),
            new ColorDrawable(Color.parseColor("#F5F0D3")),
            new ColorDrawable(Color.parseColor("#D6EFEC")),
            new ColorDrawable(Color.parseColor("#E8E8E8")),
    };

    /**
     * Four drawable resource ids, so valid indexes run from 0 to 3.
     */
    public static final int[] ChangeGradientDrawable = {
            R.drawable.static_cover_gradient_0,
            R.drawable.static_cover_gradient_1,
            R.drawable.static_cover_gradient_2,
            R.drawable.static_cover_gradient_3,
    };

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<Integer> PICMIXBG = Arrays.asList(
            R.color.picmix_bg_0, R.color.picmix_bg_1, R.color.picmix_bg_2, R.color.picmix_bg_3,
            R.color.picmix_bg_4, R.color.picmix_bg_5, R.color.picmix_bg_6, R.color.picmix_bg_7);

    /**
     * Both nested TYPE holders use 1 for the home tab, so the value alone does not tell which
     * fragment it belongs to.
     */
    public static class Pai_WeekorMonthHotWithChooseFragment {
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }

    public static class ShortVideoFragment {
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }
}
