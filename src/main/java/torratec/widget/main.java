/*
 * Starts the app's one activity on top of the BA runtime. The first creation in a process makes
 * the shared processBA, runs every module's _process_globals once and registers this class's
 * underscore methods as subs. Each creation then raises activity_create, whose sub inflates
 * layout_main into the content view. onDestroy pauses processBA and clears mostCurrent. The tests
 * reset processGlobalsRun and processBA to act as a new process.
 */
package torratec.widget;

import anywheresoftware.b4a.BA;

public class main extends android.app.Activity{
	public static main mostCurrent;
	public static BA processBA;
	static boolean processGlobalsRun = false;
	public static Class<?> getObject() {
		return main.class;
	}
	// Runs the _process_globals of every module once per process, whichever of activity or service
	// comes first.
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		// The flag is set before the calls, so if one of them throws, a later call returns here
		// without running any of them again.
		processGlobalsRun = true;
		try {
			main._process_globals();
			widget._process_globals();
			calc._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "torratec.widget", "torratec.widget.main");
			initializeProcessGlobals();
			processBA.loadHtSubs(this.getClass());
		}
		// This must come before raiseEvent: while paused, the BA returns without calling the sub.
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Create **");
		processBA.raiseEvent(null, "activity_create", true);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// From here on, events raised without allowDuringPause are dropped until the next
		// onCreate.
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public widget _widget = null;
public calc _calc = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout((android.view.ViewGroup) mostCurrent.findViewById(android.R.id.content),mostCurrent.getResources().getIdentifier("layout_main","layout",BA.applicationContext.getPackageName()),"layout_main");
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
