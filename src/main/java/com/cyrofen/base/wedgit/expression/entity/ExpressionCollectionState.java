/*
 * Holds one int status, 0 until it is set. Its users decide the meaning of any other value.
 */
package com.cyrofen.base.wedgit.expression.entity;

/** Whether an emoji picture is in the user's collection (status 0 not yet). */
public class ExpressionCollectionState {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
