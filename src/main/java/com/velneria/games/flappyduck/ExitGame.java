/*
 * Exposes a Lua function named exitGame that hands the exit choice to GameInterface.exit;
 * confirming finishes the Corona activity and then ends the process, while cancelling leaves the
 * game running.
 */
package com.velneria.games.flappyduck;

import cn.cmgame.billing.api.GameInterface;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class ExitGame implements NamedJavaFunction {
	
	@Override
	public String getName() {
		return "exitGame";
	}

	@Override
	public int invoke(LuaState luaState) {
		
		final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		GameInterface.exit(activity, new GameInterface.GameExitCallback() { // 客户必须实现该接口callback参数.
			@Override
        	public void onCancelExit() { // 用户选择“取消”
        	}
        	@Override
        	public void onConfirmExit() { // 用户选择“确定”
        		activity.finish();
        		System.exit(0);
        	}
		});
		
		// No values are returned to Lua; the outcome is handled only inside the callback.
		return 0;
	}
}
