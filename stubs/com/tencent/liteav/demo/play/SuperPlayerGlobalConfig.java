// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play;

/** Player settings shared by all players of the app. */
public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public boolean enableHWAcceleration = true;
    /** TXLiveConstants.RENDER_MODE_* (0: fill the screen). */
    public int renderMode = 0;
    public int maxCacheItem = 5;
    /** Domain of the time-shift service of live streams (none configured). */
    public String playShiftDomain = "";

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
