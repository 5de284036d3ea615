package com.baidu.mapapi.search.poi;

/** Stand-in for the Baidu map SDK's search listener: the answer of a place search. */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
