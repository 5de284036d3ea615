/*
 * Pairs a side id with the data of a share red packet. Both go to the single constructor, and
 * setters can replace either one later.
 */
package com.pelmevex.app70702.event.pai;

import com.pelmevex.app70702.entity.wallet.SendShareRedPacketEntity;

/**
 * 发送分享红包
 */
public class SendShareRedPacketEvent {

    private int sideId;

    public SendShareRedPacketEvent(int sideId,SendShareRedPacketEntity.DataEntity dataEntity) {
        this.sideId = sideId;
        this.dataEntity = dataEntity;
    }

    /**
     * Declared after the constructor, but field order does not change the assignment; the
     * constructor still sets it.
     */
    private SendShareRedPacketEntity.DataEntity dataEntity;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public SendShareRedPacketEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(SendShareRedPacketEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }
}
