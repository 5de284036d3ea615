/*
 * Opens a chat red packet's detail screen over the current top activity, passing only the entity's
 * pid to ActivityNavigator.
 */
package com.cyrofen.base.util;

import com.cyrofen.base.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.wangjing.utilslibrary.ApplicationUtils;

/** Opens the red packet of a chat row: its detail screen. */
public final class RedPacketUtil {
    private RedPacketUtil() {
    }

    public static void openRedPacket(ChatRedPacketEntity entity) {
        ActivityNavigator.openRedPacketDetail(ApplicationUtils.getTopActivity(), entity.getPid());
    }
}
