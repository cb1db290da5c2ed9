package com.velneria.games.ZombieCar2;

import cn.cmgame.billing.api.GameInterface;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua binding that reports whether the billing library has music enabled.
 */
public class MusicOption implements NamedJavaFunction 
{
	/**
	 * Gets the name of the Lua function as it would appear in the Lua script.
	 * @return			Returns the name of the custom Lua function.
	 */
	@Override
	public String getName() {

		return "musicOption";
	}

	/**
	 * This method is called when the Lua function is called.
	 * 
	 * Warning! 
	 * This method is not called on the main UI thread.
	 * 
	 * @param L			Reference to the Lua state.
	 *                  Needed to retrieve the Lua function's parameters and to return values back to Lua.
	 * @return			Returns the number of values to be returned by the Lua function.
	 */
	@Override
	public int invoke(LuaState L) 
	{
		L.pushBoolean(GameInterface.isMusicEnabled());
		// Returns one boolean to Lua.
		return 1;
	}
}
