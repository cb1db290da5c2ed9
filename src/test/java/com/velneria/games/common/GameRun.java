package com.velneria.games.common;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.appodeal.ads.Appodeal;
import com.batch.android.Batch;
import com.naef.jnlua.LuaState;
import com.tapjoy.Tapjoy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import cn.cmgame.billing.api.GameInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ExecutionException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a game as the engine does: Robolectric has created the game's Application; this starts the
 * engine stand-in's CoronaActivity on a Lua script.
 */
public final class GameRun {
	public final ActivityController<CoronaActivity> controller;
	private LuaState luaState;

	private GameRun(String script) throws IOException {
		// The listener is added before the activity starts, so it catches onLoaded. run and eval
		// need this luaState.
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener() {
			public void onLoaded(CoronaRuntime runtime) {
				luaState = runtime.getLuaState();
			}

			public void onStarted(CoronaRuntime runtime) {
			}

			public void onSuspended(CoronaRuntime runtime) {
			}

			public void onResumed(CoronaRuntime runtime) {
			}

			public void onExiting(CoronaRuntime runtime) {
			}
		});
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoronaActivity.class);
		// The activity takes the script path from the intent's data URI.
		intent.setData(Uri.fromFile(new File(script)));
		controller = Robolectric.buildActivity(CoronaActivity.class, intent).setup();
		// setup() has run create, start and resume. Settling lets the script's posted UI and
		// background work finish.
		settle();
	}

	/** Starts the game on a script file. */
	public static GameRun file(String script) throws IOException {
		return new GameRun(script);
	}

	/** Starts the game on a script given as text. */
	public static GameRun lua(String script) throws IOException {
		File file = File.createTempFile("main", ".lua");
		file.deleteOnExit();
		Files.write(file.toPath(), script.getBytes(StandardCharsets.UTF_8));
		return new GameRun(file.getPath());
	}

	/** Lets the background work and the tasks posted to the main thread finish. */
	public static void settle() {
		// Idling first lets UI tasks queue their AsyncTasks. The empty task then waits them out,
		// and the second idle runs what they posted back.
		shadowOf(Looper.getMainLooper()).idle();
		try {
			// AsyncTask runs its tasks in order, so this one ends after those before it.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					return null;
				}
			}.execute().get();
		} catch (InterruptedException | ExecutionException e) {
			// An interrupted or failed wait fails the test.
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs more of the game's Lua, then lets what it started finish. */
	public void run(String lua) {
		// "=test" is the chunk name shown in Lua errors. Unlike eval, run settles afterwards.
		luaState.load(new ByteArrayInputStream(lua.getBytes(StandardCharsets.UTF_8)), "=test");
		luaState.call(0, 0);
		settle();
	}

	/** The value of a Lua expression, as Lua's tostring gives it. */
	public String eval(String expression) {
		// tostring turns every value into text, e.g. nil gives "nil" and true gives "true".
		luaState.load(new ByteArrayInputStream(("return tostring(" + expression + ")").getBytes(StandardCharsets.UTF_8)), "=test");
		luaState.call(0, 1);
		String value = luaState.toString(-1);
		// Popping the result keeps the stack depth the same between calls.
		luaState.pop(1);
		return value;
	}

	/** What was logged under a tag, a line each. */
	public static String logs(String tag) {
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.append(item.msg).append('\n');
		}
		return lines.toString();
	}

	/** Puts back what the stand-ins and the shared classes hold in static fields, which outlive a test. */
	@SuppressWarnings("unchecked")
	public static void reset() throws ReflectiveOperationException {
		((List<Object>) field(CoronaEnvironment.class, "listeners").get(null)).clear();
		// Listeners and the activity are static. Left over, old listeners would fire on the next
		// test's runtime load.
		clear(CoronaEnvironment.class, "activity");
		clear(Tapjoy.class, "connected", "balance", "seenBalance", "earnedCurrencyListener", "viewListener", "videoListener");
		clear(Batch.class, "config", "running", "unlockListener", "offerDelivered");
		clear(Appodeal.class, "appKey", "adTypes");
		// pays goes back to false. musicEnabled is set back to true next, since clear would leave
		// it false.
		clear(GameInterface.class, "pays");
		set(GameInterface.class, "musicEnabled", true);
		clear(ConnectTJ.class, "connected");
		clear(TJVideoUtil.class, "instance", "rewardVideoPlacement", "listener", "earnedAmount");
		// System properties outlive the test too, and tests set these to shape rewards and offers.
		for (String setting : new String[] {"tapjoy.reward", "tapjoy.currency", "batch.codes", "batch.offer"}) {
			System.clearProperty(setting);
		}
	}

	/** A test's own call to a stand-in's setting, such as making billing pay. */
	public static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
		field(owner, name).set(null, value);
	}

	private static void clear(Class<?> owner, String... names) throws ReflectiveOperationException {
		for (String name : names) {
			Field field = field(owner, name);
			Class<?> type = field.getType();
			// The reset value follows the field's type: false for boolean, 0 for int, null for the
			// rest. A field of any other primitive type would make set throw.
			field.set(null, type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null);
		}
	}

	private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
