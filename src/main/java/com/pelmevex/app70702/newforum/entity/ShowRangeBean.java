/*
 * One visibility choice: a type code, title, description, need_cash and an isSelect flag.
 */
package com.pelmevex.app70702.newforum.entity;

import java.io.Serializable;

public class ShowRangeBean implements Serializable {
    public String type;
    public String title;
    public boolean isSelect;
    public String desc;
    public String need_cash;

}
