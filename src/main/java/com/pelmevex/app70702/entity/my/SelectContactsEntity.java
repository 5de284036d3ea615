/*
 * A serializable holder whose nested contacts type declares no fields.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class SelectContactsEntity implements Serializable {
    public static class ContactsEntity implements Serializable {
    }
}
