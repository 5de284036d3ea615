/*
 * Holds one authentication status code.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

/**
 * The face/real-name authentication state the server reports (user/face-auth-status):
 * -1 not verified yet, 0 under review, 1 passed, 2 not passed, 4 forbidden.
 */
public class FaceAuthResultEntity implements Serializable {
    /**
     * Integer rather than int, so status can be null as well as one of the listed codes; unboxing
     * a null status throws NullPointerException.
     */
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
