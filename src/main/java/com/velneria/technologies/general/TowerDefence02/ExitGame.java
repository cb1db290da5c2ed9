/*
 * Registers exitGame for Lua, delegating the exit choice to GameInterface.exit. The callback's
 * confirm branch finishes the Corona activity and then terminates the process. Its cancel branch
 * is empty, so play simply continues.
 */
package com.velneria.technologies.general.TowerDefence02;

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
                // Runs only after finish(), so the process stops with status zero instead of
                // leaving a background process.
                System.exit(0);
            }
        });
        
        // Zero means the Lua caller receives no return values.
        return 0;
    }
}
