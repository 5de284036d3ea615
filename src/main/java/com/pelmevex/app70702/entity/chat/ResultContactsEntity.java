package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class ResultContactsEntity implements Serializable {
    public static class ContactsDataEntity implements Serializable {
    }
}
