/*
 * Splits one screen vertically: imageview1 fills the top quarter and tabstrip1 the three quarters
 * below it. customlistview1 spans from 32% down to the bottom, overlapping tabstrip1. All three
 * views are full width, and none depends on another's size.
 */
package cupon.dgo.basicclub.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuproductos {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("tabstrip1").vw.setLeft((int)((0)));
views.get("tabstrip1").vw.setHeight((int)((0.75d)*height-(0)));
views.get("tabstrip1").vw.setWidth((int)((1d)*width-(0)));
views.get("tabstrip1").vw.setTop((int)((0.25d)*height-(0)));
views.get("imageview1").vw.setLeft((int)((0)));
views.get("imageview1").vw.setHeight((int)((0.25d)*height-(0)));
views.get("imageview1").vw.setWidth((int)((1d)*width-(0)));
views.get("imageview1").vw.setTop((int)((0)));
views.get("customlistview1").vw.setLeft((int)((0)));
views.get("customlistview1").vw.setHeight((int)((0.68d)*height-(0)));
views.get("customlistview1").vw.setWidth((int)((1d)*width-(0)));
views.get("customlistview1").vw.setTop((int)((0.32d)*height-(0)));
}

}
