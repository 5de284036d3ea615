/* Stand-in for the Aliyun player SDK's ErrorInfo (its native decoder can't run here). */
package com.aliyun.player.bean;

/**
 * What went wrong in the player: a code and a message.
 */
public class ErrorInfo {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
