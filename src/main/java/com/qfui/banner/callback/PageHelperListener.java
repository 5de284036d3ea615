/*
 * Callback contract through which a BannerViewPager's adapter hands each newly inflated page to
 * the caller to fill.
 */
package com.qfui.banner.callback;

import android.view.View;

/**
 * Fills one page of a BannerViewPager: called with the page's inflated view, its item and its
 * position once the page is created.
 */
public interface PageHelperListener<T> {
    void getItemView(View view, T item, int position);
}
