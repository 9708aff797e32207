/*
 * Keeps one process-wide instance holding two nested objects, one for the servers' base URLs and
 * one for game data. Both are created once and returned by reference, so callers change the shared
 * settings through their setters.
 */
package com.prilevio.plat.entrance;

/**
 * The platform's settings, set by its host (the game) before any request: the servers' base URLs
 * and the game's data.
 */
public class PlatformManager {
    private static final PlatformManager instance = new PlatformManager();
    /**
     * Final and created together with the manager, so getUrlData never returns null, though each
     * URL stays null until its setter runs.
     */
    private final UrlData urlData = new UrlData();
    private final PlatformData platformData = new PlatformData();

    public static PlatformManager getInstance() {
        return instance;
    }

    public UrlData getUrlData() {
        return urlData;
    }

    public PlatformData getPlatformData() {
        return platformData;
    }

    /**
     * Base URLs of the platform, game, pay, activity and CDN servers.
     */
    public static class UrlData {
        /**
         * Each value is a base address kept as given; nothing here appends a path or checks its
         * form.
         */
        private String platUrl;
        private String gameUrl;
        private String payUrl;
        private String activityUrl;
        private String cdnUrl;

        public String getPlatUrl() {
            return platUrl;
        }

        public void setPlatUrl(String platUrl) {
            this.platUrl = platUrl;
        }

        public String getGameUrl() {
            return gameUrl;
        }

        public void setGameUrl(String gameUrl) {
            this.gameUrl = gameUrl;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getCdnUrl() {
            return cdnUrl;
        }

        public void setCdnUrl(String cdnUrl) {
            this.cdnUrl = cdnUrl;
        }
    }

    /**
     * Only the game code is kept here, and it stays null until the host sets it.
     */
    public static class PlatformData {
        private String gameCode;

        public String getGameCode() {
            return gameCode;
        }

        public void setGameCode(String gameCode) {
            this.gameCode = gameCode;
        }
    }
}
