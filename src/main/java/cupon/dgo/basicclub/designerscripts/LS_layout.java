/*
 * Stretches imageview2 across the full width as a band 26% of the height tall, starting 35% down,
 * with each product truncated to int by the cast.
 */
package cupon.dgo.basicclub.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("imageview2").vw.setLeft((int)((0)));
views.get("imageview2").vw.setHeight((int)((0.26d)*height-(0)));
views.get("imageview2").vw.setWidth((int)((1d)*width-(0)));
views.get("imageview2").vw.setTop((int)((0.35d)*height-(0)));
}

}
