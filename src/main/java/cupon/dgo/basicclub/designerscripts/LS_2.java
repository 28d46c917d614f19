/*
 * Positions and sizes the views of one screen as fractions of the given width and height, looking
 * each up by key in the views map. The steps run in a fixed order because several views read sizes
 * already assigned: imageview1 and imageview3 take theirs from panel3, and animatedpanel1 takes
 * its size from panel2. Centred views are placed by subtracting half their already-set width or
 * height from an anchor point, so each size must be set before its left and top. A key missing
 * from the map makes get return null, so the following .vw throws a NullPointerException.
 */
package cupon.dgo.basicclub.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_2 {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panel1").vw.setLeft((int)((0)));
views.get("panel1").vw.setHeight((int)((1d)*height));
views.get("panel1").vw.setWidth((int)((1d)*width));
views.get("panel1").vw.setTop((int)((0)));
views.get("panel2").vw.setLeft((int)((0)));
views.get("panel2").vw.setWidth((int)((1d)*width-(0)));
views.get("panel2").vw.setTop((int)((0)));
views.get("panel2").vw.setHeight((int)((0.64d)*height-(0)));
views.get("panel3").vw.setLeft((int)((0)));
views.get("panel3").vw.setWidth((int)((1d)*width-(0)));
views.get("panel3").vw.setTop((int)((0)));
views.get("panel3").vw.setHeight((int)((0.65d)*height-(0)));
// With width 1000 and height 2000, panel3 is 1000 by 1300, so this gives 900 wide and 866 high
// (1300/1.5, truncated). The next two lines then centre it at left 502-450=52 and top 640-433=207.
views.get("imageview1").vw.setWidth((int)((views.get("panel3").vw.getWidth())-(0.1d)*width));
views.get("imageview1").vw.setHeight((int)((views.get("panel3").vw.getHeight())/(double)1.5));
views.get("imageview1").vw.setLeft((int)((0.502d)*width-views.get("imageview1").vw.getWidth()/2));
views.get("imageview1").vw.setTop((int)((0.32d)*height-views.get("imageview1").vw.getHeight()/2));
views.get("imageview3").vw.setWidth((int)((views.get("panel3").vw.getWidth())/(double)10));
views.get("imageview3").vw.setHeight((int)((views.get("panel3").vw.getHeight())/(double)9.5));
views.get("imageview3").vw.setLeft((int)((0.502d)*width-views.get("imageview3").vw.getWidth()/2));
views.get("imageview3").vw.setTop((int)((0.035d)*height-views.get("imageview3").vw.getHeight()/2));
views.get("animatedpanel1").vw.setWidth((int)(Math.min((views.get("panel2").vw.getWidth()),(1d)*width)));
// The height comes from panel2's width, so the view is nearly square: with width 1000 it is 1000
// by 990.
views.get("animatedpanel1").vw.setHeight((int)((views.get("panel2").vw.getWidth())-(0.01d)*width));
views.get("animatedpanel1").vw.setLeft((int)((0.502d)*width-views.get("animatedpanel1").vw.getWidth()/2));
views.get("animatedpanel1").vw.setTop((int)((0.3d)*height-views.get("animatedpanel1").vw.getHeight()/2));
views.get("label1").vw.setLeft((int)((0)));
views.get("label1").vw.setWidth((int)((1d)*width-(0)));
views.get("label1").vw.setHeight((int)((0.07d)*height-(0)));
views.get("label1").vw.setTop((int)((0.645d)*height));
views.get("label2").vw.setLeft((int)((0.05d)*width));
views.get("label2").vw.setWidth((int)((0.9d)*width));
views.get("label2").vw.setHeight((int)((0.27d)*height-(0)));
views.get("label2").vw.setTop((int)((0.705d)*height));
views.get("imageview2").vw.setLeft((int)((0.05d)*width));
views.get("imageview2").vw.setWidth((int)((0.9d)*width));
views.get("imageview2").vw.setHeight((int)((0.3d)*height-(0)));
views.get("imageview2").vw.setTop((int)((0.645d)*height));
}

}
