// Stand-in for the Xiaomi game-center SDK, which is not served here: no account can sign in.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;

public class MiCommplatform {

    /** The login answer when no account can sign in. */
    public static final int LOGIN_FAILED = -102;
    public static final int EXIT_CONFIRMED = 10001;
    public static final int EXIT_CANCELLED = 10002;

    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(LOGIN_FAILED, null);
    }

    /** Asks the player in a dialog; 退出 answers EXIT_CONFIRMED, 继续游戏 EXIT_CANCELLED. */
    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗?")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(EXIT_CONFIRMED))
                .setNegativeButton("继续游戏", (dialog, which) -> listener.onExit(EXIT_CANCELLED))
                .setCancelable(false).show();
    }
}
