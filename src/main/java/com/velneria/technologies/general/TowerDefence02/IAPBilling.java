package com.velneria.technologies.general.TowerDefence02;

import cn.cmgame.billing.api.GameInterface;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Lua function "iapBilling"; args are a listener, a billing point string and a repeat flag, and
 * the listener is called later with 1 if bought, else 0.
 */
public class IAPBilling implements NamedJavaFunction {
    
    private static CoronaRuntimeTask task = null;
    private static CoronaRuntimeTaskDispatcher dispatcher = null;
    private int isPurchased = 0;

    @Override
    public String getName() {
        return "iapBilling";
    }

    @Override
    public int invoke(LuaState luaState) {
        // Static fields are reset on every call, so a call made while another is pending replaces
        // the task and dispatcher the first result uses.
        task = null;
        dispatcher = null;
        
        try {
              luaState.checkType(1, LuaType.FUNCTION);
        } catch (Exception e) {
              e.printStackTrace();
              return 0;
        }
            
        // A registry reference keeps the listener alive past this call, and it is released when
        // the task runs.
        luaState.pushValue(1);
        int luaFunctionReferenceKey = luaState.ref(LuaState.REGISTRYINDEX);
        
        // Create a new runtime task dispatcher to dispatch 
        // the async event's task back to the C++ thread
        dispatcher = new CoronaRuntimeTaskDispatcher(luaState);
        
        String indexText = "";
        boolean repeatedFlag = true;
        try {
            // The index is sent with a "0" in front, so "3" becomes "03"; if an arg check fails,
            // "0" and repeat true are used.
            indexText = "0" + luaState.checkString(2);
            repeatedFlag = luaState.checkBoolean(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        final String billingIndex = indexText;
        final boolean isRepeated = repeatedFlag;
        
        CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
        // Run the following code on the UI thread
        activity.runOnUiThread(new Runnable () {
            
            @Override
            public void run() {
                // Create a CoronaRuntimeTask to get fed to the dispatcher to dispatch back to Corona
                // provide a callback for the task to run in the Corona thread
                task = new CoronaRuntimeTask() {  
                    @Override
                    public void executeUsing(CoronaRuntime runtime) {
                        //this will get run in the Corona Thread
                        // Execute the Corona callback            
                        try {
                            LuaState luaState = runtime.getLuaState();
                            
                            // Fetch the Corona Lua listener from the lua registry.
                            luaState.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
                            // Deregister the Corona function from the registry, it will get gc'd at some later point.
                            luaState.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
                                                        
                            // Call the Corona function with the purchase state.
                            luaState.pushInteger(isPurchased);
                            // Passes isPurchased as the only argument and expects no return
                            // values; a failure is caught and printed.
                            luaState.call(1, 0);
                        } 
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                
                final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
                // 请不要修改该计费流程
                if (activity != null) {
                    System.out.println("billingIndex = " + billingIndex);
                    System.out.println("isRepeated = " + String.valueOf(isRepeated));
                    // 批价接口
                    GameInterface.doBilling(activity, true,
                    isRepeated,
                    billingIndex,
                    null, new GameInterface.IPayCallback() {
                        @Override
                        public void onResult(int resultCode, String billingIndex, Object obj) {
                            String result = "";
                            switch (resultCode) {
                                // Success covers codes 1, 2 and 3; any other code, including
                                // cancel, sets the state to not bought.
                                case 1:
                                case 2:
                                case 3:
                                    result = "购买道具[" + billingIndex + "] 成功!"; // 用户购买计费点成功，用户可以使用该计费点对应的游戏道具
                                    isPurchased = 1; // 更新成已购买状态
                                    break;
                                default:
                                    result = "取消购买道具[" + billingIndex + "]"; // 用户取消计费
                                    isPurchased = 0; // 更新成未购买状态
                                    break;
                            }
                            
                            // Task "task" will get executed on the Corona thread, the thread that has the runtime passed in on the executeUsing() override. 
                            dispatcher.send(task);
                        }
                 });
            }
        }
        });
                    
        return 0;
    }
}
