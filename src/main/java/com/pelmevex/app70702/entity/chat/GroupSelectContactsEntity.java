/*
 * An empty Serializable outer class nesting an empty static ContactsEntity with no state.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class GroupSelectContactsEntity implements Serializable {
    public static class ContactsEntity implements Serializable {
    }
}
