/*
 * A process-wide map from user to that user's registered callbacks, guarded by the class lock.
 */
package com.easemob.registry;

import android.content.Context;

import com.easemob.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按用户登记的回调
 */
public class ListenerRegistry {
	private static final Map<String, List<Callback>> listeners = new HashMap<String, List<Callback>>();

	public static synchronized void register(Context context, String user, Callback listener) {
		// HashMap accepts a null user, which gets its own list.
		List<Callback> list = listeners.get(user);
		if (list == null) {
			list = new ArrayList<Callback>();
			listeners.put(user, list);
		}
		// A listener already present by equals is not added twice.
		if (!list.contains(listener)) {
			list.add(listener);
		}
	}

	/**
	 * 该用户登记的回调
	 */
	public static synchronized List<Callback> get(String user) {
		List<Callback> list = listeners.get(user);
		// Returns a copy, and an empty list for an unknown user, so callers never get null.
		return list == null ? new ArrayList<Callback>() : new ArrayList<Callback>(list);
	}
}
