/*
 * A serializable holder whose nested data type declares no fields.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class SettingEMChatEntity implements Serializable {
    public static class SettingEMChatData implements Serializable {
    }
}
