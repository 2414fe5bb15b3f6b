// Stand-in for the Xiaomi game-center SDK, which is not served here: no account can sign in.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {

    void onExit(int code);
}
