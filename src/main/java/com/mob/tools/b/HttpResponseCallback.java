package com.mob.tools.b;

import java.io.InputStream;

/**
 * Callback of NetworkHelper.rawGet: it receives the body of a successful response.
 */
public interface HttpResponseCallback {
	
	void onResponse(InputStream is) throws Throwable;
	
}
