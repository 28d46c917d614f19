/*
 * Lays out the views of one screen, each looked up by key and set from fractions of width and
 * height, mostly as full-width bands at fixed vertical offsets. Every view is set on its own
 * except label1map, whose top reads imageview1map's already-assigned top, so imageview1map must be
 * positioned first. mapfragment1, panel1map and simpleexoplayerview1 share the full width and the
 * 0.67 height but start at different tops.
 */
package cupon.dgo.basicclub.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuprincipal {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("ximagesliderig1").vw.setLeft((int)((0)));
views.get("ximagesliderig1").vw.setHeight((int)((0.27d)*height-(0)));
views.get("ximagesliderig1").vw.setWidth((int)((1d)*width-(0)));
views.get("ximagesliderig1").vw.setTop((int)((0)));
views.get("wobblemenu1").vw.setLeft((int)((0)));
views.get("wobblemenu1").vw.setHeight((int)((0.08d)*height-(0)));
views.get("wobblemenu1").vw.setWidth((int)((1d)*width-(0)));
views.get("wobblemenu1").vw.setTop((int)((0.9d)*height-(0)));
views.get("mapfragment1").vw.setLeft((int)((0)));
views.get("mapfragment1").vw.setHeight((int)((0.67d)*height-(0)));
views.get("mapfragment1").vw.setWidth((int)((1d)*width-(0)));
views.get("mapfragment1").vw.setTop((int)((0)));
views.get("simpleexoplayerview1").vw.setLeft((int)((0)));
views.get("simpleexoplayerview1").vw.setHeight((int)((0.67d)*height-(0)));
views.get("simpleexoplayerview1").vw.setWidth((int)((1d)*width-(0)));
views.get("simpleexoplayerview1").vw.setTop((int)((0.265d)*height-(0)));
// Left and top are negative here, pushing the view partly past the top-left edge: with width 1000
// and height 2000, left is -20 and top is -60.
views.get("imageview1map").vw.setLeft((int)((0)-(0.02d)*width));
views.get("imageview1map").vw.setHeight((int)((0.24d)*height-(0)));
views.get("imageview1map").vw.setWidth((int)((0.84d)*width));
views.get("imageview1map").vw.setTop((int)((0)-(0.03d)*height));
views.get("label1map").vw.setLeft((int)((0.05d)*width));
views.get("label1map").vw.setHeight((int)((0.04d)*height-(0)));
views.get("label1map").vw.setWidth((int)((0.7d)*width));
// Places label1map just below imageview1map's top: with height 2000, -60 + 470 gives 410, and the
// cast drops any fraction toward zero.
views.get("label1map").vw.setTop((int)(views.get("imageview1map").vw.getTop()+0.235d*height));
// label3map starts at 72% of the width, inside the span of imageview1map, which runs from -2% to
// 82%.
views.get("label3map").vw.setLeft((int)((0.72d)*width));
views.get("label3map").vw.setHeight((int)((0.04d)*height-(0)));
views.get("label3map").vw.setWidth((int)((0.08d)*width));
views.get("label3map").vw.setTop((int)((0)));
views.get("panel1map").vw.setLeft((int)((0)));
views.get("panel1map").vw.setHeight((int)((0.67d)*height-(0)));
views.get("panel1map").vw.setWidth((int)((1d)*width-(0)));
views.get("panel1map").vw.setTop((int)((0.27d)*height-(0)));
views.get("panel1map2").vw.setLeft((int)((0.1d)*width));
views.get("panel1map2").vw.setHeight((int)((0.25d)*height-(0)));
views.get("panel1map2").vw.setWidth((int)((0.8d)*width));
views.get("panel1map2").vw.setTop((int)((0.35d)*height-(0)));
views.get("b4xfloattextfield1").vw.setLeft((int)((0)));
views.get("b4xfloattextfield1").vw.setHeight((int)((0.07d)*height-(0)));
views.get("b4xfloattextfield1").vw.setWidth((int)((0.7d)*width-(0)));
views.get("b4xfloattextfield1").vw.setTop((int)((0)));
views.get("panel1v").vw.setLeft((int)((0.15d)*width));
views.get("panel1v").vw.setHeight((int)((0.06d)*height-(0)));
views.get("panel1v").vw.setWidth((int)((0.7d)*width));
views.get("panel1v").vw.setTop((int)((0.16d)*height-(0)));
}

}
