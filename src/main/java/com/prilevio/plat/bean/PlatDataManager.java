package com.prilevio.plat.bean;

/**
 * The platform's data of the logged-in user, set by its host (the game) after login, and the
 * player's platform points total.
 */
public class PlatDataManager {
    private static final PlatDataManager instance = new PlatDataManager();
    private final UserData userData = new UserData();
    private int sumPoint;

    public static PlatDataManager getInstanse() {
        return instance;
    }

    public UserData getUserData() {
        return userData;
    }

    public int getSumPoint() {
        return sumPoint;
    }

    public void setSumPoint(int sumPoint) {
        this.sumPoint = sumPoint;
    }

    /**
     * The login's user, sign and timestamp, which the platform's requests carry.
     */
    public static class UserData {
        private final UserInfo userInfo = new UserInfo();
        private String sign;
        private String timestamp;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static class UserInfo {
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
