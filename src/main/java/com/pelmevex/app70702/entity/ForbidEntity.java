package com.pelmevex.app70702.entity;

public class ForbidEntity {

    /**
     * rst : 1
     * is_forbid : 0
     * forbid_reason : 禁止发帖说明
     */

    /**
     * 0未禁言，1是禁言
     */
    public int is_forbid;
    public String forbid_reason;

}
