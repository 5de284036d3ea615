/*
 * An empty Serializable type that nests an empty static Data class; neither one holds any state.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;

public class SettingPrivacyEntity implements Serializable {
    public static class Data implements Serializable {
    }
}
