/*
 * Runs GeekRunnable tasks on a cached thread pool created lazily for each ThreadType, raising the
 * worker's priority to the task's for the length of the task.
 */
package com.pelvivel.thread;

import com.pelvivel.thread.task.GeekRunnable;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread, one pool for each ThreadType; a task runs at its own
 * priority and the worker's priority is restored afterwards.
 */
public class GeekThreadManager {
    private static final GeekThreadManager INSTANCE = new GeekThreadManager();
    /**
     * Filled only inside the synchronized pool method, since EnumMap does not handle concurrent
     * access itself.
     */
    private final Map<ThreadType, ExecutorService> pools = new EnumMap<>(ThreadType.class);

    public static GeekThreadManager getInstance() {
        return INSTANCE;
    }

    public void execute(final GeekRunnable task, ThreadType type) {
        pool(type).execute(new Runnable() {
            @Override
            public void run() {
                Thread worker = Thread.currentThread();
                int before = worker.getPriority();
                worker.setPriority(task.getPriority().threadPriority);
                try {
                    task.run();
                } finally {
                    // Cached pools reuse workers, so the earlier priority is restored even when
                    // the task throws, keeping it from carrying into the next task.
                    worker.setPriority(before);
                }
            }
        });
    }

    private synchronized ExecutorService pool(ThreadType type) {
        ExecutorService pool = pools.get(type);
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
            pools.put(type, pool);
        }
        return pool;
    }
}
