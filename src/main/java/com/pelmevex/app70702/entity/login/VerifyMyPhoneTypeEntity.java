/*
 * Neither this class nor its nested VerifyMyPhoneTypeData declares a field, so neither carries any
 * data.
 */
package com.pelmevex.app70702.entity.login;

import java.io.Serializable;

public class VerifyMyPhoneTypeEntity implements Serializable {
    public static class VerifyMyPhoneTypeData implements Serializable {
    }
}
