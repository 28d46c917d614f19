/*
 * Sets the scale rate to 0.3 and then calls LayoutBuilder.scaleAll over the whole views map,
 * giving no explicit positions.
 */
package cupon.dgo.basicclub.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_vacio {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}

}
