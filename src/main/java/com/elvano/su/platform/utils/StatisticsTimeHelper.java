/*
 * Runs a repeating play-time report for players whose age is under 18 and relays status results
 * through PlatformCallback. start stores the device and game ids, and setAge fires an age change.
 * The listener registered in init turns that change into a call to polling, which adds one shared
 * PollTask under TASK_NAME. Foreground and background callbacks restore or stop that task. Each
 * run reports time, then queries status and either ends polling or raises a one-time warning. init
 * must be called before setAge, or no listener exists to start polling.
 */
package com.elvano.su.platform.utils;

import android.app.Activity;

import com.supersdk.bcore.platform.PlatformCallback;
import com.supersdk.bcore.platform.internal.PlatformData;
import com.elvano.bcore.base.BCoreLog;
import com.elvano.bcore.utils.DeviceUtil;
import com.elvano.su.platform.utils.callback.OnGetFcmInfoCallback;
import com.elvano.su.platform.utils.poll.PollingManager;
import com.elvano.su.platform.utils.poll.PollingRunnable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.json.JSONObject;

public class StatisticsTimeHelper {

    private static final String TASK_NAME = "StatisticsTime";
    private static final String VERSION = "1000";
    /**
     * These go to PollingManager together with TASK_MAX_COUNT of 0, which PollingRunnable.run
     * treats as no run limit, so the task repeats until it is removed.
     */
    private static final long TASK_TRIGGER = 1;
    private static final long TASK_INTERVAL = 60;
    private static final int TASK_MAX_COUNT = 0;

    /**
     * Created on the first getInstance call and kept in a static field, so the listeners
     * registered in init and the single PollTask are shared by all callers.
     */
    private static StatisticsTimeHelper instance;

    public static StatisticsTimeHelper getInstance() {
        if (null == instance) {
            instance = new StatisticsTimeHelper();
        }
        return instance;
    }

    public void init(final Activity activity) {
        // Background stops the task by name and foreground restores it; both only have a task to
        // act on after polling has added it.
        ForegroundCallbacks.init(activity.getApplication()).addListener(new ForegroundCallbacks.Listener() {

            @Override
            public void onBecameForeground() { //进入前台
                BCoreLog.i("进入前台");
                PollingManager.getInstance().restoreTask(TASK_NAME);
            }

            @Override
            public void onBecameBackground() { //进入后台
                BCoreLog.i("进入后台");
                PollingManager.getInstance().stopTask(TASK_NAME);
            }
        });
        propertyChange.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Only age changes start polling. PropertyChangeSupport skips the event when the
                // old and new strings are equal, so calling setAge("16") twice schedules once.
                if (evt.getPropertyName().equals("age")) {
                    polling();
                }
            }
        });
    }

    /**
     * Fires an isEnterGame change; the listener registered in init reacts only to age.
     */
    public void enterGame() {
        propertyChange.setEnterGame(true);
    }

    public void setAge(String age) {
        propertyChange.setAge(age);
    }

    /**
     * Should run before the first setAge that starts polling, because PollTask copies gameId and
     * deviceId when it is first built and is reused afterwards.
     */
    public void start(Activity activity, String gameId) {
        String deviceId = DeviceUtil.getDeviceId(activity);

        propertyChange.setDeviceId(deviceId);
        propertyChange.setGameId(gameId);
    }

    //开启轮询任务
    private void polling() {
        String gameId = propertyChange.getGameId();
        // A game id of "0" disables polling; an unset id reads as "" and passes this check.
        if (gameId.equals("0")) {
            return;
        }
        // Unset or unparseable ages read as -2 or -1 and so poll like minors; an age of "20"
        // returns here without scheduling.
        if (propertyChange.getAge() < 18) {
            // One PollTask is kept across calls so its warning latch survives re-adding the task.
            if (null == pollTask) {
                pollTask = new PollTask(propertyChange.getGameId(), propertyChange.getDeviceId());
            }
            PollingManager.getInstance().addTask(TASK_NAME, TASK_TRIGGER, TASK_INTERVAL, TASK_MAX_COUNT, pollTask);
        }
    }

    private PollTask pollTask;
    private class PollTask extends PollingRunnable {

        /**
         * Keeps the low-remaining-time warning to one report until restore clears it.
         */
        private boolean isWarning = false;
        private String gameId;
        private String deviceId;

        public PollTask(String gameId, String deviceId) {
            this.gameId = gameId;
            this.deviceId = deviceId;
        }

        public void restore() {
            isWarning = false;
        }

        @Override
        public void execute() {
            // Re-checked on every tick because age can change after scheduling; an age of 18 or
            // more removes the task.
            if (propertyChange.getAge() >= 18) {
                PollingManager.getInstance().removeTask(TASK_NAME);
                return;
            }
            String userId = PlatformData.getInstance().getGameData().getOsdkUserId();
            // With no user id yet, this tick is skipped without removing the task, so the next
            // interval tries again.
            if (null == userId || userId.isEmpty()) {
                return;
            }
            DomainComImpl.statisticsTime(gameId, userId, deviceId);

            DomainComImpl.getFcmInfo(gameId, userId, deviceId, new OnGetFcmInfoCallback() {
                @Override
                public void onCallback(int is_fcm, int fcm_status, int is_warning) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("is_fcm", is_fcm);
                        object.put("fcm_status", fcm_status);
                        object.put("is_warning", is_warning);

                        // A status flag of 1 is reported and ends polling; a warning flag of 1
                        // with status 0 is reported only while the latch is clear, so repeated
                        // warnings give one callback.
                        if (is_fcm == 1) {
                            PlatformCallback.getInstance().extraResult("fcmStatistics", 1, "玩家已进入防沉迷状态", object);
                            PollingManager.getInstance().removeTask(TASK_NAME);
                        } else if (is_fcm == 0 && is_warning == 1 && !isWarning) {
                            PlatformCallback.getInstance().extraResult("fcmStatistics", 1, "可游戏时长已经低于15分钟", object);
                            isWarning = true;
                        }
                    } catch (Throwable t) {
                        // JSONObject.put can throw JSONException; any failure here is reported
                        // with code -10504 instead of the status.
                        t.printStackTrace();
                        PlatformCallback.getInstance().extraResult("fcmStatistics", -10504, "数据合成失败");
                    }
                }
            });
        }

        @Override
        public void maxCountOver() {

        }
    }

    private PropertyChange propertyChange = new PropertyChange();
    public class PropertyChange {
        private boolean isEnterGame = false;//进入游戏
        private String gameId;
        private String deviceId;
        private String age = "-2";

        private PropertyChangeSupport changes = new PropertyChangeSupport(this);
        public void setEnterGame(boolean enterGame) {
            boolean oldEnterGame = isEnterGame;
            isEnterGame = enterGame;
            changes.firePropertyChange("isEnterGame",oldEnterGame,enterGame);
        }

        public void setAge(String age) {
            String oldAge = this.age;
            this.age = age;
            changes.firePropertyChange("age",oldAge,age);
            this.age = age;
        }

        public boolean isEnterGame() {
            return isEnterGame;
        }

        public String getGameId() {
            return null == gameId ? "" : gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getDeviceId() {
            return null == deviceId ? "" : deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * Parses the stored string on each call: null or non-numeric text yields -1, and the
         * default "-2" yields -2, both below 18.
         */
        public int getAge() {
            try {
                return Integer.parseInt(age);
            } catch (Throwable t) {
                return -1;
            }
        }

        public void addPropertyChangeListener(PropertyChangeListener listener) {
            changes.addPropertyChangeListener(listener);
        }

        public void removePropertyChangeListener(PropertyChangeListener listener) {
            changes.removePropertyChangeListener(listener);
        }
    }

    /**
     * Writes the fields directly instead of through the setters, so no change event fires and
     * polling is not started; afterwards any real age fires again, because the old value is "-2".
     */
    public void restore() {
        if (null != pollTask) {
            pollTask.restore();
        }
        if (null != propertyChange) {
            propertyChange.isEnterGame = false;
            propertyChange.age = "-2";
        }
    }


}
