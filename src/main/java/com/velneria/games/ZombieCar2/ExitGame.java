package com.velneria.games.ZombieCar2;

import cn.cmgame.billing.api.GameInterface;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua binding that shows the billing library's exit prompt; the process ends only when the player
 * confirms.
 */
public class ExitGame implements NamedJavaFunction {
	
	/**
	 * Gets the name of the Lua function as it would appear in the Lua script.
	 * @return		(String) Returns the name of the custom Lua function.
	 */
	@Override
	public String getName() {
		return "exitGame";
	}
	
	/**
	 * This method is called when the Lua function is called.
	 * Warning! This method is not called on the main UI thread.
	 * @param L			Reference to the Lua state.
	 *                  Needed to retrieve the Lua function's parameters and to return values back to Lua.
	 * @return			Returns the number of values to be returned by the Lua function.
	 */
	@Override
	public int invoke(LuaState L) 
	{		
		final CoronaActivity currentActivity = CoronaEnvironment.getCoronaActivity();
		
		// The prompt runs asynchronously, so invoke returns before the player answers.
		GameInterface.exit( currentActivity, new GameInterface.GameExitCallback() {			
			public void onConfirmExit() {				
				currentActivity.finish();
				// Exits the whole process after finishing the activity, so nothing keeps running
				// in the background.
				System.exit(0);
			}
			
			public void onCancelExit() {		
			}
		});    
		// Nothing is pushed back to Lua.
		return 0;
	}
}
