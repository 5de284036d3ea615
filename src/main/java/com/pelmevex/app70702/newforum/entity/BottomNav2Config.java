/*
 * Formatting state for an editor toolbar. It holds bold, italic, ordered and unordered list,
 * quote, three heading levels and focus, all as public booleans.
 */
package com.pelmevex.app70702.newforum.entity;

public class BottomNav2Config {
    public boolean isBold ;//加粗
    public boolean isItlia ;//斜体
    public boolean isOrderedlist ;//有序列表状态
    public boolean isUnorderedlist ;//无序列表状态
    public boolean isQuote ;//引用
    public boolean isH1 ;
    public boolean isH2 ;
    public boolean isH3 ;
    public boolean hasFocus ;

    public void resetDate(){
        isBold = false;
        isItlia = false;
        isOrderedlist = false;
        isUnorderedlist = false;
        isQuote = false;
        isH1 = false;
        isH2 = false;
        isH3 = false;
        // Reset turns every style flag off but sets focus to true, while a new instance starts
        // with hasFocus false.
        hasFocus = true;
    }
}
