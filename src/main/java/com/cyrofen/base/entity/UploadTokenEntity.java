package com.cyrofen.base.entity;

import java.io.Serializable;

public class UploadTokenEntity implements Serializable {
    public static class Data implements Serializable {
    }
}
