// Stand-in for the B4A runtime's Common: the keywords of the language.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/**
	 * Density stays 1 in this stub unless something sets it, unlike B4A, where it is the screen's
	 * scale, such as 2 on a 320 dpi screen.
	 */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Regex Regex = new Regex();
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
	private static final Random random = new Random();

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static char Chr(int unicodeValue) {
		return (char) unicodeValue;
	}

	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static Map createMap(Object[] keyValues) {
		Map map = new Map();
		map.setObject(new Map.MyMap());
		for (int i = 0; i < keyValues.length; i += 2)
			map.getObject().put(keyValues[i], keyValues[i + 1]);
		return map;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.Initialize(dir, fileName);
		return bw;
	}

	/**
	 * The format argument is ignored in this stub, so a smart string's number format is never
	 * applied, unlike B4A, which formats the value by it.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		if (value instanceof Number)
			return BA.NumberToString(((Number) value).doubleValue());
		return String.valueOf(value);
	}

	/** Starts an activity given by its class, an intent or its module name, from the current activity when there is one. */
	public static void StartActivity(BA mine, Object activity) throws ClassNotFoundException {
		android.content.Context context = BA.applicationContext;
		BA activityBA = mine.sharedProcessBA.activityBA == null ? null : mine.sharedProcessBA.activityBA.get();
		if (activityBA != null)
			context = activityBA.activity;
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else {
			Class<?> cls = activity instanceof Class ? (Class<?>) activity
					: Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul));
			intent = new Intent(context, cls);
		}
		if (activityBA == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Registers a resumable sub that waits for an event, from any sender when senderFilter is null. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		event = event.toLowerCase(BA.cul);
		if (!ba.sharedProcessBA.waitingSubs.containsKey(event))
			ba.sharedProcessBA.waitingSubs.put(event, new ArrayList<Object[]>());
		ba.sharedProcessBA.waitingSubs.get(event).add(new Object[] {rs, senderFilter});
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}
}
