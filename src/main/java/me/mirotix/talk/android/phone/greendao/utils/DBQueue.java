/*
 * Singleton holding threads in a static priority queue; add enqueues them, and each start call
 * removes one and starts it.
 */
package me.mirotix.talk.android.phone.greendao.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 数据库同步操作
 */
public class DBQueue {
	public static DBQueue dbQueue;
	private static BlockingQueue<Thread> mThreadQueue = new PriorityBlockingQueue<Thread>();

	private DBQueue() {
	}

	public synchronized static DBQueue getDbQueue() {
		if (dbQueue == null) {
			dbQueue = new DBQueue();
		}
		return dbQueue;
	}

	/**
	 * Blocks until a thread is queued; if interrupted, it restores the interrupt flag and starts
	 * nothing.
	 */
	public DBQueue start() {
		try {
			mThreadQueue.take().start();
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
		return this;
	}

	public DBQueue add(Thread... thread) {
		for (Thread mthread : thread) {
			mThreadQueue.add(mthread);
		}
		return this;
	}
}
