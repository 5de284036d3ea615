/*
 * The outer type only scopes KeyWordEntity, which declares no fields.
 */
package com.cyrofen.base.entity.chat;

import java.io.Serializable;

public class RecommendListEntity implements Serializable {
    public static class KeyWordEntity implements Serializable {
    }
}
