/*
 * Scales each view of the widget layout through the layout builder at a rate of 0.3.
 */
package torratec.widget.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout_widget {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Comes before scaleAll, which scales the views with the rate set here.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		
	}
}
