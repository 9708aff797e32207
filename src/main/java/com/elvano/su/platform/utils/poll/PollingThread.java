/*
 * Runs named polling tasks on one single-thread scheduled executor and keeps each task's future
 * and descriptor in two concurrent maps under the same name. addTask schedules a task, and
 * removeTask cancels it and drops both entries. stopTask and restoreTask leave the schedule
 * running and only flip the runnable's alive flag, so a stopped task still ticks but returns at
 * once.
 */
package com.elvano.su.platform.utils.poll;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PollingThread {

    private static final String TYPE = "PollingThread";
    private ScheduledExecutorService scheduledExecutorService;
    private Map<String, ScheduledFuture> scheduledFutureMap;//任务线程集合
    private Map<String, PollingTask> taskMap;//任务集合

    PollingThread() {
        // With one thread, all tasks run one after another, so a slow execute delays every other
        // task.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledFutureMap = new ConcurrentHashMap<>();
        taskMap = new ConcurrentHashMap<>();
    }

    /**
     * 添加轮询任务
     * @param name 标识名
     * @param pollingTask 轮询任务
     */
    public void addTask(String name, PollingTask pollingTask) {

        Runnable runnable = pollingTask.getTaskRunnable(TYPE);
        // Fixed delay counts from the end of each run: trigger 1 and interval 60 give a first run
        // after 1 second, then one 60 seconds after each run finishes. If the runnable throws,
        // later runs are suppressed.
        ScheduledFuture scheduledFuture = scheduledExecutorService.scheduleWithFixedDelay(runnable,
                pollingTask.getTrigger(), pollingTask.getInterval(), TimeUnit.SECONDS);
        scheduledFutureMap.put(name, scheduledFuture);
        taskMap.put(name, pollingTask);

    }

    /**
     * 删除一条轮询任务
     * @param name 轮询任务名字
     * @return 名字为空时返回false
     */
    public boolean removeTask(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        taskMap.remove(name);
        ScheduledFuture scheduledFuture = scheduledFutureMap.remove(name);
        if (null != scheduledFuture) {
            // Passing true also interrupts a run already in progress, not just future ones.
            scheduledFuture.cancel(true);
        }
        return true;
    }

    public void stopTask(String name) {
        if (TextUtils.isEmpty(name) || !taskMap.containsKey(name)) {
            return;
        }
        PollingTask task = taskMap.get(name);
        PollingRunnable pollingRunnable = task.getPollingRunnable();
        if (null != pollingRunnable){
            pollingRunnable.stop();
        }
    }

    public void restoreTask(String name) {
        if (TextUtils.isEmpty(name) || !taskMap.containsKey(name)) {
            return;
        }
        PollingTask task = taskMap.get(name);
        PollingRunnable pollingRunnable = task.getPollingRunnable();
        if (null != pollingRunnable){
            pollingRunnable.restore();
        }
    }

    /**
     * 删除所有轮询任务
     */
    public void removeAllTask() {
        if (null == taskMap || taskMap.isEmpty()) {
            return;
        }

        // Removing entries during this loop is allowed because the ConcurrentHashMap iterator is
        // weakly consistent.
        for (Map.Entry<String, PollingTask> entry : taskMap.entrySet()) {
            removeTask(entry.getKey());
        }
    }
}
