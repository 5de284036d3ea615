/*
 * Tribe status payload: a tribe id plus an optional alert with a message and a list of buttons,
 * each button pairing its label text with a direct target.
 */
package com.pelmevex.app70702.entity;

import java.util.List;

public class MyTribeStatusEntity {


    /**
     * tribe_id : 0
     * alert_obj : {"message":"提交的部落申请审核未通过，请修改后重新提交","buttons":[{"text":"取消","direct":""},{"text":"进入修改","direct":"#modifyTribe"}]}
     */

    public int tribe_id;
    public AlertObjBean alert_obj;


    public static class AlertObjBean {
        /**
         * message : 提交的部落申请审核未通过，请修改后重新提交
         * buttons : [{"text":"取消","direct":""},{"text":"进入修改","direct":"#modifyTribe"}]
         */

        public String message;
        public List<ButtonsBean> buttons;

        /**
         * One alert button; direct may be empty, as the sample cancel button shows.
         */
        public static class ButtonsBean {
            /**
             * text : 取消
             * direct :
             */

            public String text;
            public String direct;
        }
    }
}
