package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The game's activity on top of the engine's; MainActivity adds the channel's SDKs to it. */
public class AppActivity extends Cocos2dxActivity {
}
