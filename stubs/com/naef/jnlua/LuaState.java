// Stand-in for JNLua's LuaState, the engine's Lua binding: the same stack API, handing the Lua work to LuaJ.
package com.naef.jnlua;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LuaState {
	public static final int REGISTRYINDEX = -10000;

	private final Globals globals = JsePlatform.standardGlobals();
	/** Shared by the whole runtime, so a reference made in one call can be read by a later task. */
	private final LuaTable registry = new LuaTable();
	private int lastReference = 0;
	/** The stack of the Java function that Lua is calling now, or of the runtime between calls. */
	private List<LuaValue> stack = new ArrayList<LuaValue>();

	private LuaValue get(int index) {
		if (index == REGISTRYINDEX) {
			return registry;
		}
		int position = index > 0 ? index : stack.size() + index + 1;
		return position >= 1 && position <= stack.size() ? stack.get(position - 1) : LuaValue.NIL;
	}

	private void push(LuaValue value) {
		stack.add(value);
	}

	private LuaValue popTop() {
		return stack.remove(stack.size() - 1);
	}

	public void pushValue(int index) {
		push(get(index));
	}

	public void pushInteger(int n) {
		push(LuaValue.valueOf(n));
	}

	public void pushString(String s) {
		push(s == null ? LuaValue.NIL : LuaValue.valueOf(s));
	}

	public void pushBoolean(boolean b) {
		push(LuaValue.valueOf(b));
	}

	public void pop(int count) {
		for (int i = 0; i < count; i++) {
			popTop();
		}
	}

	public void newTable() {
		push(new LuaTable());
	}

	/** t[key] = v, where t is the table at index and v the value on top, which is popped. */
	public void setField(int index, String key) {
		LuaValue table = get(index);
		table.set(key, popTop());
	}

	public void checkType(int index, LuaType type) {
		if (type(index) != type) {
			throw argumentError(index, type);
		}
	}

	public String checkString(int index) {
		if (!isString(index)) {
			throw argumentError(index, LuaType.STRING);
		}
		return get(index).tojstring();
	}

	public boolean checkBoolean(int index) {
		if (type(index) != LuaType.BOOLEAN) {
			throw argumentError(index, LuaType.BOOLEAN);
		}
		return get(index).toboolean();
	}

	private LuaType type(int index) {
		return LuaType.values()[get(index).type()];
	}

	private LuaError argumentError(int index, LuaType expected) {
		return new LuaError("bad argument #" + index + " (" + expected + " expected, got " + type(index) + ")");
	}

	public boolean isString(int index) {
		return get(index).isstring();
	}

	public boolean isNumber(int index) {
		return get(index).isnumber();
	}

	public String toString(int index) {
		return isString(index) ? get(index).tojstring() : null;
	}

	public double toNumber(int index) {
		return get(index).todouble();
	}

	/** Pops the top value into the table at index and returns the key that finds it there. */
	public int ref(int index) {
		get(index).rawset(++lastReference, popTop());
		return lastReference;
	}

	/**
	 * A freed key is never handed out again, unlike luaL_ref, which reuses freed references.
	 */
	public void unref(int index, int reference) {
		get(index).rawset(reference, LuaValue.NIL);
	}

	public void rawGet(int index, int key) {
		push(get(index).rawget(key));
	}

	/** Calls the function below the nargs arguments on top; a Lua error comes out as a LuaError. */
	public void call(int nargs, int nresults) {
		// A Lua error leaves this as LuaJ's LuaError, where JNLua's call throws its
		// LuaRuntimeException.
		int base = stack.size() - nargs - 1;
		LuaValue function = stack.get(base);
		LuaValue[] args = stack.subList(base + 1, stack.size()).toArray(new LuaValue[nargs]);
		stack.subList(base, stack.size()).clear();
		Varargs results = function.invoke(LuaValue.varargsOf(args));
		int count = nresults < 0 ? results.narg() : nresults;
		for (int i = 1; i <= count; i++) {
			push(results.arg(i));
		}
	}

	/** Compiles the chunk and pushes it as a function. */
	public void load(InputStream inputStream, String chunkname) {
		push(globals.load(inputStream, chunkname, "t", globals));
	}

	/** Sets the global table name to the functions under their names, and leaves the table on the stack. */
	public void register(String name, NamedJavaFunction[] functions) {
		LuaTable table = new LuaTable();
		for (final NamedJavaFunction function : functions) {
			table.set(function.getName(), new VarArgFunction() {
				@Override
				public Varargs invoke(Varargs args) {
					return callJava(function, args);
				}
			});
		}
		globals.set(name, table);
		push(table);
	}

	private Varargs callJava(NamedJavaFunction function, Varargs args) {
		List<LuaValue> caller = stack;
		stack = new ArrayList<LuaValue>();
		try {
			for (int i = 1; i <= args.narg(); i++) {
				push(args.arg(i));
			}
			int count = function.invoke(this);
			return LuaValue.varargsOf(stack.subList(stack.size() - count, stack.size()).toArray(new LuaValue[count]));
		} finally {
			stack = caller;
		}
	}
}
