/*
 * Base runnable for polling jobs: each scheduled tick calls run, which skips work while stopped,
 * calls execute on every tick when maxCount is 0, and otherwise counts runs.
 */
package com.elvano.su.platform.utils.poll;

public abstract class PollingRunnable implements Runnable{
    private int count = 0;
    private int maxCount = 5;
    private String name = "";
    private boolean isAlive = true;

    void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    void setName(String name) {
        this.name = name;
    }

    void stop() {
        isAlive = false;
    }

    void restore() {
        isAlive = true;
    }

    @Override
    public void run() {
        if (!isAlive) {//任务停止
            return;
        }
        if (maxCount == 0) {//任务无次数限制，可一直重复访问
            execute();
        } else if (count < maxCount) {//任务次数小于最大运行次数
            execute();
            count ++;
        } else {
            PollingManager.getInstance().removeTask(name);
            maxCountOver();//线程执行超过最大执行次数
        }
    }

    public abstract void maxCountOver();
    public abstract void execute();
}
