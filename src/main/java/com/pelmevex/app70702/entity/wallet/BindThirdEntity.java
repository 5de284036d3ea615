/*
 * A serializable holder whose nested BindThirdData declares no fields.
 */
package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class BindThirdEntity implements Serializable {
    public static class BindThirdData implements Serializable {
    }
}
