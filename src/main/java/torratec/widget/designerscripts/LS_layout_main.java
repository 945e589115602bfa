/*
 * Applies the layout builder's 0.3 scale rate to every view in the supplied map.
 */
package torratec.widget.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout_main {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Set before scaleAll so that the scaling uses this rate.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		
	}
}
