package com.mob.tools.b;

import java.io.InputStream;

/**
 * Callback of l.rawGet: it receives the body of a successful response.
 */
public interface k {
	
	void a(InputStream is) throws Throwable;
	
}
