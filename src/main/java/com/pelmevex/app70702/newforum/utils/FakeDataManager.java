/*
 * Holds one shared instance, made on the first getInstance call, that carries the placeholder post
 * data of a publish in progress, its entry value, send status and detail id. getStateText turns
 * the status into a label. resetData clears the data for the next publish, sets publishEnter to -1
 * and leaves tid untouched.
 */
package com.pelmevex.app70702.newforum.utils;

import com.pelmevex.app70702.newforum.entity.OldPublishForumPageData;
import com.pelmevex.app70702.newforum.entity.PublishForumPageData;

public class FakeDataManager {


    private static FakeDataManager fakeDataManager = null;

    private FakeDataManager() {
    }

    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }


    public PublishForumPageData fakeData;//伪数据
    public OldPublishForumPageData oldPublishForumPageData;//旧的伪数据
    public Integer publishEnter;
    public int mSendStatus = 0;//状态 0正在上传1上传成功 其他失败
    public int tid = 0;//记录详情id



    /**
     * Maps status 0 to the sending label and 1 to an empty string; any other value, such as 2 or
     * -1, gets the failure label.
     */
    public String getStateText() {
        String text = "";
        if (mSendStatus == 0) {
            text = "发送中...";
        } else if (mSendStatus == 1) {
            text = "";
        } else {
            text = "发送失败";
        }
        return text;
    }

    public void resetData() {
        fakeData = null;
        oldPublishForumPageData = null;
        publishEnter = -1;
        mSendStatus = 0;
    }
}
