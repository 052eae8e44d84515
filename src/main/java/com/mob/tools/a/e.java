package com.mob.tools.a;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Manager of the workers: every 100 ms, while the owner's f is true, it creates and starts a
 * worker in each empty or ended slot of owner.i. With more than one worker, the first serves only
 * memory and cache files (c true; a cache file that does not decode is downloaded again) and the
 * others also download.
 */
class e extends TimerTask {
	
	private b_2 a;
	
	public e(b_2 owner) {
		a = owner;
		new Timer(true).schedule(this, 0, 100);
	}
	
	@Override
	public void run() {
		if (!a.f) {
			return;
		}
		for (int n = 0; n < a.i.length; n++) {
			if (a.i[n] == null || !a.i[n].isAlive()) {
				a.i[n] = new h(a);
				a.i[n].c = n == 0 && a.i.length > 1;
				a.i[n].start();
			}
		}
	}
	
}
