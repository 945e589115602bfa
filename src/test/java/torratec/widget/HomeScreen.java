/*
 * Drives the widget under Robolectric as both the launcher and the system. It binds a widget id to
 * the widget's receiver and sends the receiver broadcasts. After each broadcast it drains the main
 * looper and starts every service and activity the app asked for, so each tap runs the whole path
 * from receiver to service to widget update. Views are read back from what the shadow manager
 * holds for the widget, found by their "widget_" ids.
 */
package torratec.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Plays the home screen and the system: places the widget, fires the taps named in -Dtaps and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen {
	final Application app = RuntimeEnvironment.getApplication();
	final AppWidgetManager manager = AppWidgetManager.getInstance(app);
	final ComponentName receiver = new ComponentName(app, widget.widget_BR.class);
	final int widgetId = 1;
	/**
	 * A single service is kept. The first start builds and creates it. Later starts only deliver
	 * the new intent to it, as Android does for a service that is already running.
	 */
	ServiceController<widget> service;
	/**
	 * Cleared on each tap, so shows() reports only an activity opened by that tap.
	 */
	Activity opened;

	// Each placing starts in a new process.
	void place() {
		// Without these resets, the next BA would not run the process globals or load its subs
		// again.
		main.processGlobalsRun = false;
		main.processBA = widget.processBA = null;
		// Binding comes first, so that the update finds widget id 1 when it asks the manager for
		// the receiver's ids.
		shadowOf(manager).bindAppWidgetId(widgetId, receiver);
		send(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
	}
	void send(Intent intent) {
		// Setting the component makes the broadcast explicit, so it reaches the widget's receiver.
		app.sendBroadcast(intent.setComponent(receiver));
		runSystem();
	}
	// Runs what the app started, as Android would.
	void runSystem() {
		// Idling runs everything posted to the main thread, including the receiver's onReceive.
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;)
			service = service == null ? Robolectric.buildService(widget.class, i).create().startCommand(0, 0) : service.withIntent(i).startCommand(0, 0);
		// setup() takes the activity through its creation into the resumed state.
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;)
			opened = Robolectric.buildActivity(main.class, i).setup().get();
	}
	void tap(String view) {
		opened = null;
		view(view).performClick();
		runSystem();
	}
	View view(String name) {
		// Resource id names are lower case, so "labName" is looked up as "widget_labname".
		return shadowOf(manager).getViewFor(widgetId).findViewById(app.getResources().getIdentifier("widget_" + name.toLowerCase(), "id", app.getPackageName()));
	}
	String text(String view) {
		return ((TextView) view(view)).getText().toString();
	}
	boolean visible(String view) {
		return view(view).getVisibility() == View.VISIBLE;
	}
	String shows() {
		if (opened != null)
			return "opened activity " + opened.getClass().getSimpleName();
		// Prints one line of labels, then the data, the pages and the state of the controls.
		return text("labName") + " " + text("labCommon") + " | " + text("labType") + " | " + text("labConst") + " | " + text("labNGC") + "\n"
				+ text("labData") + "\n" + text("labPages") + "\narrow " + text("lab100") + ", progress " + ((ProgressBar) view("pgBar")).getProgress()
				+ ", Panel2 " + visible("Panel2") + ", Panel3 " + visible("Panel3") + ", pictures set "
				+ (((ImageView) view("imvMessier")).getDrawable() != null && ((ImageView) view("imvLarge")).getDrawable() != null);
	}

	@Test
	public void run() {
		place();
		System.out.println("== placed\n" + shows());
		// After trim, an empty property splits into [""], which the isEmpty check skips. For
		// example, -Dtaps="lab1 lab10" taps lab1 and then lab10.
		for (String tap : System.getProperty("taps", "").trim().split(" +"))
			if (!tap.isEmpty()) {
				tap(tap);
				System.out.println("== tap " + tap + "\n" + shows());
			}
	}
}
