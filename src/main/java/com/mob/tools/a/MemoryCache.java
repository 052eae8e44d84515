package com.mob.tools.a;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Memory cache holding at most the given number of entries; the least recently used goes first.
 */
class MemoryCache<K, V> {
	
	private LinkedHashMap<K, V> map;
	
	public MemoryCache(final int maxSize) {
		map = new LinkedHashMap<K, V>(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
				return size() > maxSize;
			}
		};
	}
	
	public synchronized V get(K key) {
		return map.get(key);
	}
	
	public synchronized void put(K key, V value) {
		map.put(key, value);
	}
	
}
