/*
 * Stand-in for the sign-in SDK's login state: 1 means signed in.
 */
package com.quickgame.android.sdk.model;

public class QGUserHolder {

    private final int stateCode;

    public QGUserHolder(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }
}
