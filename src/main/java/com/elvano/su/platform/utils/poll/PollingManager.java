package com.elvano.su.platform.utils.poll;

/**
 * Entry point of the polling tasks: they all run on its one PollingThread, one task per name.
 */
public class PollingManager {

    private static final PollingManager instance = new PollingManager();
    private final PollingThread pollingThread = new PollingThread();

    public static PollingManager getInstance() {
        return instance;
    }

    /**
     * 添加轮询任务，替换同名任务
     * @param trigger 首次执行前的秒数
     * @param interval 两次执行间隔的秒数
     * @param maxCount 最多执行次数，0为不限
     */
    public void addTask(String name, long trigger, long interval, int maxCount, PollingRunnable runnable) {
        pollingThread.removeTask(name);
        pollingThread.addTask(name, new PollingTask(name, trigger, interval, maxCount, runnable));
    }

    public boolean removeTask(String name) {
        return pollingThread.removeTask(name);
    }

    public void stopTask(String name) {
        pollingThread.stopTask(name);
    }

    public void restoreTask(String name) {
        pollingThread.restoreTask(name);
    }
}
