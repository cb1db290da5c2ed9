/*
 * Gives Lua an exitGame function that passes an exit callback to GameInterface.exit; on confirm it
 * closes the activity and kills the process, and on cancel it does nothing.
 */
package com.velneria.games.hauntednight;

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
        		// 这里添加游戏结束时的处理逻辑，如：退出应用程序。
        		activity.finish();
        		// Called after finish(), so the whole process ends with status zero rather than
        		// only the activity closing.
        		System.exit(0);
        	}
		});
		
		return 0;
	}
}
