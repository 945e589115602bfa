// Stands in for the b4a runtime's BA: a module's context, its subs by name and the events raised to them.
package anywheresoftware.b4a;

import java.lang.reflect.Method;

public class BA {
	public static android.content.Context applicationContext;
	public final java.util.HashMap<String, Method> htSubs = new java.util.HashMap<>();
	public final android.content.Context context;
	public final String className;
	public android.app.Service service;
	private boolean paused = true;

	/**
	 * eventsTarget, sharedProcessBA and packageName are ignored here, unlike the b4a runtime's BA,
	 * which keeps them.
	 */
	public BA(android.content.Context context, Object eventsTarget, Object sharedProcessBA, String packageName, String className) {
		this.context = context;
		this.className = className;
		applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
	}
	// There is no debugging shell here.
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
	}
	public void setActivityPaused(boolean value) {
		paused = value;
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	/**
	 * sender is ignored here, unlike b4a, where the sub can read it back as Sender.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method sub = htSubs.get(event.toLowerCase());
		if (sub == null && throwErrorIfMissingSub)
			throw new RuntimeException("Sub " + event + " was not found.");
		if (sub == null || (paused && !allowDuringPause))
			return null;
		try {
			return sub.invoke(null, params);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	// A hook is a sub of the module named after the hook; modules without one are left alone.
	public Object runHook(String hook, Object target, Object[] args) {
		return raiseEvent2(target, true, hook, false, args);
	}
	public static void LogInfo(String message) {
		android.util.Log.i("B4A", message);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	public static String NumberToString(double value) {
		return value == Math.rint(value) && !Double.isInfinite(value) ? Long.toString((long) value) : Double.toString(value);
	}
}
