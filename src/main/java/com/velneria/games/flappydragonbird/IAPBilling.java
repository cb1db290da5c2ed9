package com.velneria.games.flappydragonbird;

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
 * Lua binding that starts a purchase and later calls a Lua function with 1 for success or 0
 * otherwise.
 */
public class IAPBilling implements NamedJavaFunction {
	/** 用于Lua侧回调函数的任务实例 */
	private static CoronaRuntimeTask task = null;
	
	/** 用于Lua线程和协调运行任务的引用 */
	private static CoronaRuntimeTaskDispatcher dispatcher = null;
	
	private int isPurchased = 0;
	
	/**
	 * Gets the name of the Lua function as it would appear in the Lua script.
	 * @return		(String) Returns the name of the custom Lua function.
	 */
	@Override
	public String getName() {
		return "iapBilling";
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
		// The static fields are shared by every call, so a purchase started before an earlier one
		// finishes replaces the earlier task and dispatcher.
		task = null;
		dispatcher = null;
		
		try {
			// The first argument must be a function; otherwise nothing is started and Lua gets no
			// callback.
			L.checkType(1, LuaType.FUNCTION);
		} catch(Exception e){
			e.printStackTrace();
			return 0;
		}
		
		L.pushValue(1);
		// Keeps the callback in the registry so it outlives this call; the task releases it after
		// one use.
		final int luaFunctionReferenceKey = L.ref(LuaState.REGISTRYINDEX);
		
		// The dispatcher is built here, on the Lua thread, so the result can later be sent back to
		// this runtime.
		dispatcher = new CoronaRuntimeTaskDispatcher(L);
		
		String index = "";
		boolean repeated = true;
		
		try{
			// 计费点编号前加前缀 0
			index = "0" + L.checkString(2);
			// For example, Lua "12" becomes "012"; if the arguments fail, the index stays empty
			// and the purchase stays repeatable.
			repeated = L.checkBoolean(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final String billingIndex = index;		
		final boolean isRepeated = repeated;		
		
		CoronaEnvironment.getCoronaActivity().runOnUiThread( new Runnable() {
			public void run() {
				// The task reads isPurchased only when it runs, so it must be sent after the
				// result code has been stored.
				task = new CoronaRuntimeTask() {
					public void executeUsing(CoronaRuntime runtime) {
						try {
							LuaState L = runtime.getLuaState();
							
							L.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
							L.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
							L.pushInteger(isPurchased);
							// The callback gets exactly one integer and returns nothing.
							L.call(1, 0);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				
				CoronaActivity currentActivity = CoronaEnvironment.getCoronaActivity();
				
				
				if ( currentActivity != null ) {
					System.out.println("billingIndex = " + billingIndex);
					System.out.println("isRepeated = " + String.valueOf(isRepeated));
					
					GameInterface.doBilling( currentActivity, true, isRepeated, billingIndex, null, new GameInterface.IPayCallback() {
						
						public void onResult( int resultCode, String billingIndex, Object obj) {
							String result;
							// Result codes 1, 2 and 3 all count as a purchase; every other code
							// counts as cancelled.
							switch (resultCode) {
								case 1:
								case 2:
								case 3:
									result = "购买道具[" + billingIndex + "] 成功!";
									isPurchased = 1;
									break;
								default:
									result = "取消购买道具[" + billingIndex + "]";
									isPurchased = 0;
									break;
							}
							
							dispatcher.send(task);
						}
					});  
				}
			}
		});
		// The result arrives later through the callback, so nothing is returned now.
		return 0;		
	}
}
