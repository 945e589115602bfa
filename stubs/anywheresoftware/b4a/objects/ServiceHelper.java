// Stands in for the b4a runtime's ServiceHelper: how a service module is started and what it was started with.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final android.app.Service service;

	public ServiceHelper(android.app.Service service) {
		this.service = service;
	}
	// Nothing is set up per process: no service here is started in the foreground.
	public static void init() {
	}
	public void StopAutomaticForeground() {
		service.stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		public static void startServiceFromReceiver(android.content.Context context, android.content.Intent intent, boolean foreground, Class<?> baClass) {
			if (foreground)
				context.startForegroundService(intent);
			else
				context.startService(intent);
		}
		// This program has no starter service to wait for: services are created and started at once.
		public static boolean startFromServiceCreate(BA ba, boolean canRun) {
			return canRun;
		}
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}
		public static void addWaitForLayout(Runnable r) {
			new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
		}
		// A posted runnable leaves the main looper's queue when it runs: nothing is left to remove.
		public static void removeWaitForLayout() {
		}
		// The receiver hands on the intent it got in the extra "b4a_internal_intent".
		public static IntentWrapper handleStartIntent(android.content.Intent intent, ServiceHelper service, BA ba) {
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			return new IntentWrapper(intent);
		}
	}
}
