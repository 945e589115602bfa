// Stands in for the b4a runtime's RemoteViewsWrapper: a home-screen widget's views, their clicks and updates.
package anywheresoftware.b4a.objects;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViews;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import java.util.function.Consumer;

public class RemoteViewsWrapper {
	private static final String CLICK = "b4a_widget_click";
	private int layoutId;
	private String eventName, idPrefix;
	private android.content.ComponentName receiver;
	// What was set on each view; every update applies it all to new RemoteViews.
	private final java.util.LinkedHashMap<String, Consumer<RemoteViews>> settings = new java.util.LinkedHashMap<>();

	// The layout's views have the ids <module>_<view>. Its designer script runs on the inflated layout and the
	// RemoteViews take the text sizes it sets; each view with a <view>_click sub sends its clicks to the receiver.
	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName) throws Exception {
		RemoteViewsWrapper rv = new RemoteViewsWrapper();
		String module = ba.className.substring(ba.className.lastIndexOf('.') + 1);
		rv.layoutId = layoutId;
		rv.eventName = eventName.toLowerCase();
		rv.idPrefix = module + "_";
		rv.receiver = new android.content.ComponentName(BA.applicationContext, ba.className + "$" + module + "_BR");
		for (java.util.Map.Entry<String, LayoutBuilder.ViewWrapperAndAnchor> e : LayoutBuilder.loadLayout(new android.widget.FrameLayout(BA.applicationContext), layoutId, layoutName).entrySet()) {
			android.view.View v = e.getValue().view;
			String view = e.getKey().substring(rv.idPrefix.length());
			if (v instanceof android.widget.TextView) {
				float size = ((android.widget.TextView) v).getTextSize();
				rv.settings.put(view + ".size", r -> r.setTextViewTextSize(v.getId(), android.util.TypedValue.COMPLEX_UNIT_PX, size));
			}
			if (ba.htSubs.containsKey(view + "_click")) {
				Intent click = new Intent().setComponent(rv.receiver).putExtra(CLICK, view);
				android.app.PendingIntent pi = android.app.PendingIntent.getBroadcast(BA.applicationContext, v.getId(), click,
						android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
				rv.settings.put(view + ".click", r -> r.setOnClickPendingIntent(v.getId(), pi));
			}
		}
		return rv;
	}
	private int id(String view) {
		return BA.applicationContext.getResources().getIdentifier(idPrefix + view.toLowerCase(), "id", BA.applicationContext.getPackageName());
	}
	public void SetVisible(BA ba, String view, boolean visible) {
		int id = id(view);
		settings.put(view + ".visible", r -> r.setViewVisibility(id, visible ? android.view.View.VISIBLE : android.view.View.GONE));
	}
	public void SetText(BA ba, String view, CharSequence text) {
		int id = id(view);
		settings.put(view + ".text", r -> r.setTextViewText(id, text));
	}
	public void SetImage(BA ba, String view, android.graphics.Bitmap image) {
		int id = id(view);
		settings.put(view + ".image", r -> r.setImageViewBitmap(id, image));
	}
	public void SetProgress(BA ba, String view, int progress) {
		int id = id(view);
		settings.put(view + ".progress", r -> r.setProgressBar(id, 100, progress, false));
	}
	public void UpdateWidget(BA ba) {
		RemoteViews r = new RemoteViews(BA.applicationContext.getPackageName(), layoutId);
		for (Consumer<RemoteViews> s : settings.values())
			s.accept(r);
		AppWidgetManager m = AppWidgetManager.getInstance(BA.applicationContext);
		m.updateAppWidget(m.getAppWidgetIds(receiver), r);
	}
	// Raises <view>_click for a click, <event>_requestupdate for APPWIDGET_UPDATE and <event>_disabled for
	// APPWIDGET_DISABLED; any other intent is not a widget event.
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		String action = intent == null ? null : intent.getAction();
		String event = intent != null && intent.hasExtra(CLICK) ? intent.getStringExtra(CLICK) + "_click"
				: AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) ? eventName + "_requestupdate"
				: AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action) ? eventName + "_disabled" : null;
		if (event != null)
			ba.raiseEvent(this, event);
		return event != null;
	}
}
