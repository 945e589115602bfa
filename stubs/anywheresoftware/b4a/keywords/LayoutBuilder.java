// Stands in for the b4a runtime's LayoutBuilder: loads a layout and runs its designer script on the views.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	// The reference screen, where views keep their size, is 320 x 480 dip.
	private static double screenRatio = 1, rate;

	public static class ViewWrapperAndAnchor {
		public final View view;

		ViewWrapperAndAnchor(View view) {
			this.view = view;
		}
	}

	// Inflates the layout into parent and runs <package>.designerscripts.LS_<name> on its views, by their id names.
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(ViewGroup parent, int layoutId, String name) throws Exception {
		android.content.Context c = parent.getContext();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		View root = android.view.LayoutInflater.from(c).inflate(layoutId, parent, false);
		collect(root, views);
		parent.addView(root);
		android.util.DisplayMetrics dm = c.getResources().getDisplayMetrics();
		screenRatio = (dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480);
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, dm.widthPixels, dm.heightPixels, dm.density);
		return views;
	}
	private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (v.getId() != View.NO_ID)
			views.put(v.getResources().getResourceEntryName(v.getId()), new ViewWrapperAndAnchor(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views);
	}
	public static void setScaleRate(double value) {
		rate = value;
	}
	// Scales each view's size, position and text size by 1 + rate * (screen / reference screen - 1).
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		float f = (float) (1 + rate * (screenRatio - 1));
		for (ViewWrapperAndAnchor w : views.values()) {
			ViewGroup.LayoutParams lp = w.view.getLayoutParams();
			if (lp.width > 0)
				lp.width *= f;
			if (lp.height > 0)
				lp.height *= f;
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				((ViewGroup.MarginLayoutParams) lp).leftMargin *= f;
				((ViewGroup.MarginLayoutParams) lp).topMargin *= f;
			}
			if (w.view instanceof android.widget.TextView)
				((android.widget.TextView) w.view).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ((android.widget.TextView) w.view).getTextSize() * f);
		}
	}
}
