package com.elvano.su.platform.utils.poll;

/**
 * One polling task: its runnable, the first run after trigger seconds, then every interval seconds
 * (counted from the end of each run), at most maxCount runs (0: no limit).
 */
public class PollingTask {

    private final String name;
    private final long trigger;
    private final long interval;
    private final int maxCount;
    private final PollingRunnable pollingRunnable;

    PollingTask(String name, long trigger, long interval, int maxCount, PollingRunnable pollingRunnable) {
        this.name = name;
        this.trigger = trigger;
        this.interval = interval;
        this.maxCount = maxCount;
        this.pollingRunnable = pollingRunnable;
    }

    /**
     * @param type 取任务的一方 (PollingThread)
     * @return 设好名字和最大次数的任务
     */
    public Runnable getTaskRunnable(String type) {
        pollingRunnable.setName(name);
        pollingRunnable.setMaxCount(maxCount);
        return pollingRunnable;
    }

    public long getTrigger() {
        return trigger;
    }

    public long getInterval() {
        return interval;
    }

    public PollingRunnable getPollingRunnable() {
        return pollingRunnable;
    }
}
