package com.mob.tools.a;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Memory cache holding at most the given number of entries; the least recently used goes first.
 */
class j<K, V> {
	
	private LinkedHashMap<K, V> a;
	
	public j(final int maxSize) {
		a = new LinkedHashMap<K, V>(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
				return size() > maxSize;
			}
		};
	}
	
	public synchronized V a(K key) {
		return a.get(key);
	}
	
	public synchronized void a(K key, V value) {
		a.put(key, value);
	}
	
}
