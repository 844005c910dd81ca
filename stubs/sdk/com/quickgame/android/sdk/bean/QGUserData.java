/*
 * Stand-in for the sign-in SDK's user bean: the signed-in player's id.
 */
package com.quickgame.android.sdk.bean;

public class QGUserData {

    private final String uid;

    public QGUserData(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
