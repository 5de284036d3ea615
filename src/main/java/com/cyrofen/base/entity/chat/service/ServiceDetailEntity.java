/*
 * The outer type only scopes DataEntity, whose public name and desc are set directly and are null
 * until set.
 */
package com.cyrofen.base.entity.chat.service;

import java.io.Serializable;

public class ServiceDetailEntity implements Serializable {
    /** user/service-account-info's data: the service account's name and introduction. */
    public static class DataEntity implements Serializable {
        public String name;
        public String desc;
    }
}
