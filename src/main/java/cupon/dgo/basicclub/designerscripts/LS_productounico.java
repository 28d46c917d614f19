/*
 * Places a header image, a lower panel, a column of labels and a button on one screen. Each view
 * is set only from fractions of width and height, and no view reads another's size, so the order
 * of the blocks does not matter. imageview1 covers the top 35% and panel1 starts at 30%, so the
 * two overlap by 5% of the height.
 */
package cupon.dgo.basicclub.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_productounico {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panel1").vw.setLeft((int)((0)));
views.get("panel1").vw.setHeight((int)((0.7d)*height-(0)));
views.get("panel1").vw.setWidth((int)((1d)*width-(0)));
views.get("panel1").vw.setTop((int)((0.3d)*height-(0)));
views.get("imageview1").vw.setLeft((int)((0)));
views.get("imageview1").vw.setHeight((int)((0.35d)*height-(0)));
views.get("imageview1").vw.setWidth((int)((1d)*width-(0)));
views.get("imageview1").vw.setTop((int)((0)));
// label4menu sits at the right edge: 0.86 + 0.12 of the width leaves a 2% margin. Its top at 30.5%
// puts it just inside panel1's top edge.
views.get("label4menu").vw.setLeft((int)((0.86d)*width));
views.get("label4menu").vw.setHeight((int)((0.08d)*height-(0)));
views.get("label4menu").vw.setWidth((int)((0.12d)*width));
views.get("label4menu").vw.setTop((int)((0.305d)*height-(0)));
// label1, label3, label8 and label10 share a 4% left margin and 92% width, stacked at tops of 38%,
// 50%, 63% and 69%.
views.get("label1").vw.setLeft((int)((0.04d)*width));
views.get("label1").vw.setHeight((int)((0.12d)*height-(0)));
views.get("label1").vw.setWidth((int)((0.92d)*width));
views.get("label1").vw.setTop((int)((0.38d)*height-(0)));
views.get("label2").vw.setLeft((int)((0)));
views.get("label2").vw.setHeight((int)((0.07d)*height-(0)));
views.get("label2").vw.setWidth((int)((1d)*width-(0)));
views.get("label2").vw.setTop((int)((0.81d)*height-(0)));
views.get("label3").vw.setLeft((int)((0.04d)*width));
views.get("label3").vw.setHeight((int)((0.12d)*height-(0)));
views.get("label3").vw.setWidth((int)((0.92d)*width));
views.get("label3").vw.setTop((int)((0.5d)*height-(0)));
// Centres button1 horizontally by giving it half the width, starting at a quarter. With height
// 2000 it is 120 high at top 1820, ending at 1940.
views.get("button1").vw.setLeft((int)((0.25d)*width));
views.get("button1").vw.setHeight((int)((0.06d)*height-(0)));
views.get("button1").vw.setWidth((int)((0.5d)*width));
views.get("button1").vw.setTop((int)((0.91d)*height-(0)));
views.get("label8").vw.setLeft((int)((0.04d)*width));
views.get("label8").vw.setHeight((int)((0.06d)*height-(0)));
views.get("label8").vw.setWidth((int)((0.92d)*width));
views.get("label8").vw.setTop((int)((0.63d)*height-(0)));
views.get("label10").vw.setLeft((int)((0.04d)*width));
views.get("label10").vw.setHeight((int)((0.09d)*height-(0)));
views.get("label10").vw.setWidth((int)((0.92d)*width));
views.get("label10").vw.setTop((int)((0.69d)*height-(0)));
}

}
