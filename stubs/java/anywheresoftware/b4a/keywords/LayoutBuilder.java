// Stand-in for the B4A runtime's LayoutBuilder: loads a layout file, runs its designer script and binds its views.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;
	private static float scale;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Auto-scale: a page larger than the 320x480 design makes every view slightly larger. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * ((width + height) / scale / (320 + 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * factor));
			v.vw.setTop((int) (v.vw.getTop() * factor));
			v.vw.setWidth((int) (v.vw.getWidth() * factor));
			v.vw.setHeight((int) (v.vw.getHeight() * factor));
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void loadLayout(String name, BA ba) throws Exception {
		BALayout parent = ba.vg;
		String pkg = BA.applicationContext.getPackageName();
		// Inflates an Android layout resource named after the file, unlike B4A, which reads the
		// designer's .bal file.
		int id = ba.context.getResources().getIdentifier(pkg + ":layout/" + name, null, null);
		LayoutInflater.from(ba.context).inflate(id, parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		collect(parent, views);
		width = parent.getWidth();
		height = parent.getHeight();
		scale = Common.Density;
		Class.forName(pkg + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, scale);
		Class<?> module = Class.forName(ba.className);
		for (java.util.Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
			Field field;
			try {
				field = module.getField("_" + e.getKey());
			} catch (NoSuchFieldException ex) {
				continue;
			}
			Class<?> type = field.getType();
			View view = (View) e.getValue().vw.getObject();
			if (ViewWrapper.class.isAssignableFrom(type)) {
				ViewWrapper vw = (ViewWrapper) type.getDeclaredConstructor().newInstance();
				vw.setObject(view);
				vw.innerInitialize(ba, e.getKey());
				field.set(ba.activity, vw);
			} else {
				Object custom = type.getDeclaredConstructor().newInstance();
				type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, ba.activity, e.getKey());
				// Custom views get a LabelWrapper that wraps no TextView and a Map that wraps no
				// MyMap, unlike B4A, which passes the designer label and the view's custom
				// properties.
				type.getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(custom, view, new LabelWrapper(), new Map());
				field.set(ba.activity, custom);
			}
		}
	}

	/** Every view whose tag is its name. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void collect(ViewGroup group, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			if (v.getTag() instanceof String) {
				ViewWrapper vw = new ViewWrapper();
				vw.setObject(v);
				views.put((String) v.getTag(), new ViewWrapperAndAnchor(vw));
			}
			if (v instanceof ViewGroup)
				collect((ViewGroup) v, views);
		}
	}
}
