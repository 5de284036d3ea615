/*
 * Wraps a list of common attachment entities in the field attaches.
 */
package com.pelmevex.app70702.newforum.entity;

import com.pelmevex.app70702.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;

}
