package com.pelvivel.thread;

/**
 * The thread priority a task runs at.
 */
public enum ThreadPriority {
    HIGH(Thread.MAX_PRIORITY);

    final int threadPriority;

    ThreadPriority(int threadPriority) {
        this.threadPriority = threadPriority;
    }
}
