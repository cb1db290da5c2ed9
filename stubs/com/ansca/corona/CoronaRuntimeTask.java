// Stand-in for the Corona engine's CoronaRuntimeTask: work to run with the runtime.
package com.ansca.corona;

public interface CoronaRuntimeTask {
	void executeUsing(CoronaRuntime runtime);
}
