package com.mob.tools.a;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Manager of the workers: every 100 ms, while the processor is running, it creates and starts a
 * worker in each empty or ended slot of its workers. With more than one worker, the first serves only
 * memory and cache files (localOnly true; a cache file that does not decode is downloaded again) and the
 * others also download.
 */
class WorkerManager extends TimerTask {
	
	private BitmapProcessor processor;
	
	public WorkerManager(BitmapProcessor owner) {
		processor = owner;
		new Timer(true).schedule(this, 0, 100);
	}
	
	@Override
	public void run() {
		if (!processor.running) {
			return;
		}
		for (int n = 0; n < processor.workers.length; n++) {
			if (processor.workers[n] == null || !processor.workers[n].isAlive()) {
				processor.workers[n] = new WorkerThread(processor);
				processor.workers[n].localOnly = n == 0 && processor.workers.length > 1;
				processor.workers[n].start();
			}
		}
	}
	
}
