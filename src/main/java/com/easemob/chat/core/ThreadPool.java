/*
 * Wraps a fixed-size executor that can be replaced by a fresh one of the same size.
 */
package com.easemob.chat.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 固定大小的线程池，reset 时丢弃未完成的任务
 */
public class ThreadPool {
	private final int size;
	private ExecutorService executor;

	private ThreadPool(int size) {
		this.size = size;
		this.executor = Executors.newFixedThreadPool(size);
	}

	public static ThreadPool create(int size) {
		return new ThreadPool(size);
	}

	public synchronized void reset() {
		// shutdownNow interrupts running tasks and drops queued ones before the new pool takes
		// over.
		executor.shutdownNow();
		executor = Executors.newFixedThreadPool(size);
	}
}
