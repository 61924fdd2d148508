package com.pelvivel.thread;

/**
 * Kinds of work, each run on its own pool: NORMAL_THREAD for ordinary background work.
 */
public enum ThreadType {
    NORMAL_THREAD
}
