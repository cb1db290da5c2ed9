/*
 * Answers Lua's musicOption call with a single boolean taken from GameInterface.isMusicEnabled.
 */
package com.velneria.technologies.general.TowerDefence02;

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
        
        // One value, the music flag, is left on the Lua stack.
        return 1;
    }

}
