/*
 * A public, mutable list that starts empty; callers add files directly and may also replace it.
 */
package com.cyrofen.base.entity.pai;

import com.cyrofen.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * What a short post (pai) being published holds: its files.
 */
public class PaiPublishPageData {
    public List<FileEntity> fileEntityList = new ArrayList<>();
}
