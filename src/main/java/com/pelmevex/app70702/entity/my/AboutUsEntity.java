/*
 * Public fields only: bottom_text and a list of AgreementItem name-and-url pairs, kept in list
 * order.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;
import java.util.List;

/** The about page (init/about): the copyright line and the agreement links it lists. */
public class AboutUsEntity implements Serializable {
    public String bottom_text;
    public List<AgreementItem> agreement_list;

    public static class AgreementItem implements Serializable {
        public String name;
        public String url;
    }
}
