/*
 * Stand-in for the SDK platform module's data: the game data, with the id of the user the platform
 * signed in ("osdk_user_id"), set by the module after sign-in.
 */
package com.supersdk.bcore.platform.internal;

public class PlatformData {
    private static final PlatformData INSTANCE = new PlatformData();
    private final GameData mGameData = new GameData();

    public static PlatformData getInstance() {
        return INSTANCE;
    }

    public GameData getGameData() {
        return mGameData;
    }

    public static class GameData {
        private volatile String mOsdkUserId;

        public String getOsdkUserId() {
            return mOsdkUserId;
        }

        public void setOsdkUserId(String osdkUserId) {
            mOsdkUserId = osdkUserId;
        }
    }
}
