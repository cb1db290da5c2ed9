package com.velneria.games.hauntednight;

import cn.cmgame.billing.api.GameInterface;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua function "musicOption"; returns whether the billing library reports music as enabled.
 */
public class MusicOption implements NamedJavaFunction {

	@Override
	public String getName() {
		return "musicOption";
	}

	@Override
	public int invoke(LuaState luaState) {
		
		luaState.pushBoolean(GameInterface.isMusicEnabled());
		
		// Tells Lua that one boolean was pushed.
		return 1;
	}

}
