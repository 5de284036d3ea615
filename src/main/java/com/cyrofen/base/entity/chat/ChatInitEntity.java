/*
 * The outer type only scopes DataEntity, which declares no fields.
 */
package com.cyrofen.base.entity.chat;

import java.io.Serializable;

public class ChatInitEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
