/*
 * Sets the scale rate to 0.3, then passes every view in the map to LayoutBuilder.scaleAll, with no
 * per-view positions.
 */
package cupon.dgo.basicclub.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchtemplate {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}

}
