/*
 * Lets Lua ask, as one boolean, whether GameInterface reports music as enabled.
 */
package com.velneria.games.flappyduck;

import cn.cmgame.billing.api.GameInterface;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class MusicOption implements NamedJavaFunction {

	@Override
	public String getName() {
		return "musicOption";
	}

	@Override
	public int invoke(LuaState luaState) {
		
		luaState.pushBoolean(GameInterface.isMusicEnabled());
		
		// One result: the boolean pushed just above.
		return 1;
	}

}
