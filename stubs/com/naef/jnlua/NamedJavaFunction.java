// Stand-in for JNLua's NamedJavaFunction: a Java function that Lua calls by name.
package com.naef.jnlua;

public interface NamedJavaFunction {
	String getName();

	/** Called with the Lua call's arguments on the stack from index 1; returns how many values it pushed. */
	int invoke(LuaState luaState);
}
