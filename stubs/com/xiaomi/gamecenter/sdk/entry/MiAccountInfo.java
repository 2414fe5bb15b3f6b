// Stand-in for the Xiaomi game-center SDK, which is not served here: no account can sign in.
package com.xiaomi.gamecenter.sdk.entry;

/** A signed-in account; none is handed out here. */
public class MiAccountInfo {

    private String uid;
    private String sessionId;

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }
}
