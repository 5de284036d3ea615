/*
 * One reward choice: a title, a cash string and an isSelect flag for the picker.
 */
package com.pelmevex.app70702.newforum.entity;

import java.io.Serializable;

public class RewardStepBean implements Serializable {
    public String title;
    public String cash;

    public boolean isSelect;
}
