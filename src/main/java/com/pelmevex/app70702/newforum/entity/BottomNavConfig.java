/*
 * Toolbar formatting state: style, alignment and list flags, a font size that starts at 3, and a
 * colour string.
 */
package com.pelmevex.app70702.newforum.entity;

public class BottomNavConfig {
    public boolean isBold ;//加粗
    public boolean isItlia ;//斜体
    public boolean isUnderline ;//下划线
    public boolean isStrikethrough ;//删除线
    public boolean isLeft ;//左对齐
    public boolean isCenter ;//中间
    public boolean isRight ;//右对齐
    public boolean isOrderedlist ;//有序列表状态
    public boolean isunorderedlist  ;//无序列表状态
    public int fontSize = 3;// 3是默认值
    public String color ;

    /**
     * Only the nine boolean flags are cleared, so fontSize and color keep their current values
     * after a reset.
     */
    public void resetDate(){
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }
}
