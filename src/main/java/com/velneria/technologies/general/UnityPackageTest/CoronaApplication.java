/*
 * When the Android process starts, this class registers a Corona runtime listener. Once a runtime
 * loads, the listener exposes two Batch-related Java functions to Lua in a global table named
 * googleCall. On exit the listener shuts Batch down, and the other lifecycle callbacks do nothing.
 */
package com.velneria.technologies.general.UnityPackageTest;

import android.app.Application;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.batch.android.Batch;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.niya.common.RedeemCodeBatch;
import com.velneria.games.niya.common.StartBatch;

public class CoronaApplication extends Application {
    @Override
    public void onCreate() {
        CoronaEnvironment.addRuntimeListener(new CoronaRuntimeEventHandler());
    }
    /**
     * An inner listener class; each callback receives the runtime, but only onLoaded uses it.
     */
    private class CoronaRuntimeEventHandler implements CoronaRuntimeListener {
        @Override
        public void onLoaded(CoronaRuntime theRuntime) {
            CoronaEnvironment.getCoronaActivity().runOnUiThread(
                new Runnable() {
                    public void run() {
                    }
                }
            );
            
            // Add Lua Functions
            LuaState L = theRuntime.getLuaState();
            // JNLua's register with a module name builds a Lua table holding these functions under
            // that global name and leaves the table on top of the stack.
            L.register("googleCall", new NamedJavaFunction[]{
                new StartBatch(),
                new RedeemCodeBatch(),
            });
            // Pops the module table that register left behind, so the Lua stack is back to its
            // prior depth when control returns to the runtime.
            L.pop(1);
        }
        @Override
        public void onStarted(CoronaRuntime theRuntime) {
        }
        @Override
        public void onSuspended(CoronaRuntime theRuntime) {
        }
        @Override
        public void onResumed(CoronaRuntime theRuntime) {
        }
        @Override
        public void onExiting(CoronaRuntime theRuntime) {
            // Exceptions from Batch.onDestroy are swallowed so that exiting the runtime continues
            // regardless.
            try {
                Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
            } catch(Exception e) {}
        }
    }
}
