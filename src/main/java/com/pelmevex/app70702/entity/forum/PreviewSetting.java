/*
 * Holds a preview count and a cool-down value, both public ints that also have accessors.
 */
package com.pelmevex.app70702.entity.forum;

public class PreviewSetting  {
    public int circle_number;//预览设置的次数
    public int circle_second;//预览设置的冷却时间

    /**
     * Prints both values; with nothing set it gives circle_number=0 and circle_second=0.
     */
    @Override
    public String toString() {
        return "PreviewSetting{" +
                "circle_number=" + circle_number +
                ", circle_second=" + circle_second +
                '}';
    }

    public int getCircle_number() {
        return circle_number;
    }

    public void setCircle_number(int circle_number) {
        this.circle_number = circle_number;
    }

    public int getCircle_second() {
        return circle_second;
    }

    public void setCircle_second(int circle_second) {
        this.circle_second = circle_second;
    }
}
