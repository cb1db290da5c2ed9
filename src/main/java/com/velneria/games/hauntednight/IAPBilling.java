package com.velneria.games.hauntednight;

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
 * Lua function "iapBilling"; calls the listener in arg 1 with 1 on purchase or 0 otherwise, for
 * billing point arg 2 and repeat flag arg 3.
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
		// Static task and dispatcher mean overlapping calls share them, and the latest call's
		// listener wins when results arrive.
		task = null;
        dispatcher = null;
		
		try {
	          luaState.checkType(1, LuaType.FUNCTION);
	    } catch (Exception e) {
	          e.printStackTrace();
	          return 0;
	    }
	        
	    // The listener is kept in the registry so it outlives this call until the async result
	    // arrives.
	    luaState.pushValue(1);
	    int luaFunctionReferenceKey = luaState.ref(LuaState.REGISTRYINDEX);
		
	    // Create a new runtime task dispatcher to dispatch 
	    // the async event's task back to the C++ thread
	    dispatcher = new CoronaRuntimeTaskDispatcher(luaState);
	    
	    String indexText = "";
	    boolean repeatedFlag = true;
	    try {
	    	// Billing index gets a leading "0", so "5" becomes "05"; bad args leave "0" and repeat
	    	// true.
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
                            // Called with one argument and no results; errors are only printed.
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
                				// Result codes 1 to 3 are all success; anything else is recorded
                				// as not bought.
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
