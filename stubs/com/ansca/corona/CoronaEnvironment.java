// Stand-in for the Corona engine's CoronaEnvironment: the running activity and the runtime listeners.
package com.ansca.corona;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CoronaEnvironment {
	static CoronaActivity activity;
	static final List<CoronaRuntimeListener> listeners = new CopyOnWriteArrayList<CoronaRuntimeListener>();

	private CoronaEnvironment() {
	}

	/** The running activity, or null when none runs. */
	public static CoronaActivity getCoronaActivity() {
		return activity;
	}

	public static void addRuntimeListener(CoronaRuntimeListener listener) {
		listeners.add(listener);
	}
}
