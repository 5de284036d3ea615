/*
 * One colour choice: a colour string and whether it is selected, both set by the constructor.
 */
package com.pelmevex.app70702.newforum.entity;

public class ChooseColorEntity {
    public boolean isSelect;
    public String color;

    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
