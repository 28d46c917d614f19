/*
 * Runs a B4A-style Android activity that shows an image slider, a map of places with markers
 * loaded from a web endpoint, a search field, a video player and a tab menu. The Java lifecycle
 * methods keep one static process BA and one BA per instance, and wait for the first layout pass
 * before doing anything else. They then raise named events such as "activity_create",
 * "activity_resume" and "activity_keypress", which are dispatched to the static underscore subs
 * further down. Those subs share state through static fields and through the view wrappers on
 * mostCurrent, so they only work while an instance is current. Network and permission waits run as
 * resumable state machines: each returns at a WaitFor and continues when the awaited event
 * arrives.
 */
package cupon.dgo.basicclub;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

public class publico extends Activity implements B4AActivity{
	/**
	 * The instance that most recently ran onCreate or onResume. onPause clears it unless dontPause
	 * is set. Every static sub reaches its views through it, so those subs need it to be non-null.
	 */
	public static publico mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width. onCreate resets it, so each new instance waits
	 * for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept across instances, so static subs and
	 * pending resumable subs keep working after the activity is recreated.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout. It stays null until then, and onResume uses that
	 * to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it if it
     * is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but it neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Drives the slider. _iniciar starts it with a 5000 ms interval, and each tick runs
     * _timer_tick.
     */
    public static Timer _timer = null;
/**
 * Set just before productos is started, together with _id_castegorias, so that activity can read
 * the selection through these public statics.
 */
public static String _id_pastelero2 = "";
public static String _id_castegorias = "";
public static RuntimePermissions _rp = null;
/**
 * Kept as a process global so it outlives any one activity instance; activity_create prepares it
 * only on the first run.
 */
public static SimpleExoPlayerWrapper _player1 = null;
public static String _country = "";
/**
 * Centre of the map camera used by _preparar_mapa. _process_globals sets both coordinates to 0.
 */
public static double _lon = 0;
public static double _lat = 0;
/**
 * Title of the last clicked marker after it has passed through _colorlabel. It is used as the id
 * for _consultarficha and is copied to _id_pastelero2 when the card is tapped.
 */
public static String _apuntador = "";
/**
 * Number from 1 to 7 picked in activity_create; it chooses the marker icon asset "case" + n +
 * ".png".
 */
public static int _punta = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public Picasso _picaso = null;
/**
 * Slider entries, each a map with "data" and "image" keys, filled by _cargar_slider.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
public cupon.dgo.basicclub.ximagesliderig _ximagesliderig1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public cupon.dgo.basicclub.wobblemenu _wobblemenu1 = null;
/**
 * Marker icon loaded by _puntero and handed to every AddMarker3 call.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _markericon = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mapfragment1 = null;
/**
 * Taken from _mapfragment1 only after the "mapfragment1_ready" event. Until then it is the empty
 * wrapper created in _globals.
 */
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cameraposition = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1map = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1map = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2map = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3map = null;
/**
 * Details card for a clicked marker. Whether it is visible decides what the back key does.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel1map = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1map2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4map = null;
public cupon.dgo.basicclub.b4xfloattextfield _b4xfloattextfield1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1v = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public b4a.example.dateutils _dateutils = null;
public cupon.dgo.basicclub.main _main = null;
public cupon.dgo.basicclub.descarga _descarga = null;
public cupon.dgo.basicclub.productos _productos = null;
public cupon.dgo.basicclub.starter _starter = null;
public cupon.dgo.basicclub.productounitario _productounitario = null;
public cupon.dgo.basicclub.qrcode _qrcode = null;
public cupon.dgo.basicclub.ruleta _ruleta = null;
public cupon.dgo.basicclub.productos2 _productos2 = null;
public cupon.dgo.basicclub.productounitario2 _productounitario2 = null;
public cupon.dgo.basicclub.qrlector _qrlector = null;
public cupon.dgo.basicclub.qrlector2 _qrlector2 = null;
public cupon.dgo.basicclub.httputils2service _httputils2service = null;
public cupon.dgo.basicclub.xuiviewsutils _xuiviewsutils = null;
 
    /**
     * Sets up the window and the root layout, then starts polling for the first layout pass.
     * activity_create and activity_resume are raised later, from afterFirstLayout, not here.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process creates processBA, loads the sub table for this
		// class and sets the device scale; later instances reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "cupon.dgo.basicclub", "cupon.dgo.basicclub.publico");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (publico).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout clears the flag after raising
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView. That is why the window features are set
		// here and the layout is attached afterwards.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the shared weak link to the old activity BA until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true. The 5 ms
        // delay gives the first layout pass time to happen.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies the measured size
	 * into the layout params and hands over to afterFirstLayout. It stops early if that has
	 * already run or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout. It creates the activity BA, runs the process
	 * and activity globals, raises activity_create and then activity_resume, and refreshes the
	 * options menu. The two mostCurrent checks drop the work if a newer instance has taken over,
	 * including one started from inside activity_create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "cupon.dgo.basicclub", "cupon.dgo.basicclub.publico");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering so the views this instance creates start again from the first
        // id.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The extra SHELL and CREATE events are raised only in shell mode, and SHELL only on the
        // first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cupon.dgo.basicclub.publico", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Both kinds of globals run before activity_create, because the create sub uses the
        // wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (publico) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so the create sub sees true exactly once per process.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (publico) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only from API 11 on, so
        // onCreateOptionsMenu runs again and sees any items added during create. A failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items added during create. The list is created on first use, and
	 * onCreateOptionsMenu turns it into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an "activity_actionbarhomeclick" sub exists and lets
	 * a registered hook take over. Otherwise it adds each collected item with its icon and click
	 * listener. It returns false when no items were added, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room. The
                    // reflective call keeps this from running below API 11.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so a click reaches the sub named eventName +
			// "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and consumes the selection; other items fall
  * back to the platform default.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * activity_windowfocuschanged is raised only when such a sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name of one menu item and raises its "_click" event with the item
	 * title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed to httpjob._initialize as the job's target class.
     */
    public static Class<?> getObject() {
		return publico.class;
	}
	/**
	 * Cached answers from subExists, looked up on the first key event and reused afterwards; null
	 * means not looked up yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A registered hook can consume the key first. When activity_keypress exists, BACK on API 18
	 * and later goes through a posted HandleKeyDelayed and is always reported as consumed. Other
	 * keys run the sub at once and are consumed only if runDirectly says so. Keys that are not
	 * consumed go to the platform default.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}	
	/**
	 * Raises activity_keypress for one key code, either at once or later from the handler queue.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub handled the key. A false result for BACK
			// finishes the activity here; for any other key it returns false so the platform
			// handles it. Example: the sub returns false for VOLUME_UP at maximum volume, so
			// onKeyDown passes the key to super.
			if (res == null || res == true) {
                return true;
            }

            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Uses the same hook-then-sub order as onKeyDown, but for activity_keyup and without posting
     * BACK.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent with setIntent so later getIntent calls return it, then runs the hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has run or for an instance that is no longer current.
     * Otherwise it dismisses message boxes and raises activity_pause with isFinishing as the
     * user-closed flag. Unless dontPause is set, it also marks the process paused and clears
     * mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (publico) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (publico) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	/**
	 * Clears previousOne, so the next onCreate finishes no earlier instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Becomes current again. activity_resume is posted rather than raised, and only when
     * afterFirstLayout has already run, because during creation that method raises resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed instance weakly. It raises activity_resume only if that instance is still
     * mostCurrent when the message runs, so a resume queued for an instance that has since paused
     * is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (publico) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Results go to processBA first and then to the hook, which receives only the request and
     * result codes, not the intent.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals to allocate this instance's view and helper
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, carrying its name and a granted
     * flag; _preparar_mapa waits for that pair. Example: a single fine-location request that was
     * refused produces the pair (name, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, including
 * a missing class or method, is rethrown as a RuntimeException and propagates out of
 * afterFirstLayout.
 */
public static void initializeProcessGlobals() {
    
        try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    
}
/**
 * Loads the "menuprincipal" layout and hides the video view. It prepares the player on the first
 * run only, then fills the slider, chooses a marker icon and starts the map setup. _puntero runs
 * before _preparar_mapa because the marker loading that setup ends with uses _markericon.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("menuprincipal",mostCurrent.activityBA);
mostCurrent._simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The player is a process global, so later creations in the same process reuse the one prepared
// here.
if (_firsttime) {
_player1.Initialize(processBA,"player");
_player1.Prepare(_player1.CreateUriSource("http://host.example/MySite.mp4"));
};
// Starts from an empty list, so the three slides from _cargar_slider are the only entries.
mostCurrent._items.Initialize();
_cargar_slider();
// Rnd with 1 and 8 gives a number from 1 to 7, so the icon is one of case1.png to case7.png.
_punta = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (8));
_puntero(_punta);
_preparar_mapa();
return "";
}
/**
 * Returns whether the key was handled; runDirectly treats false for BACK as a request to finish.
 * Two checks run one after the other. The first handles BACK when nothing is open, or the volume
 * keys. The second closes the marker card or the video view.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = true;
// BACK with panel1v, the marker card and the video view all hidden closes the activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._panel1v.getVisible()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._panel1map2.getVisible()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._simpleexoplayerview1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.Finish();
_handled = anywheresoftware.b4a.keywords.Common.True;
 }else {
Phone _phone = new Phone();
// Volume keys step the music stream by one and return true at once; at the limits they fall
// through. Example: at volume 0, VOLUME_DOWN skips this branch, and the second check then sets
// _handled to false.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN && _phone.GetVolume(AudioManager.STREAM_MUSIC)>0) { 
_phone.SetVolume(AudioManager.STREAM_MUSIC,(int) (_phone.GetVolume(AudioManager.STREAM_MUSIC)-1),anywheresoftware.b4a.keywords.Common.True);
return true;
 }else 
{ 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP && _phone.GetVolume(AudioManager.STREAM_MUSIC)<_phone.GetMaxVolume(AudioManager.STREAM_MUSIC)) { 
_phone.SetVolume(AudioManager.STREAM_MUSIC,(int) (_phone.GetVolume(AudioManager.STREAM_MUSIC)+1),anywheresoftware.b4a.keywords.Common.True);
return true;
 }}
;
 };
// This second check also runs after the first branch has called Finish. BACK with the card open
// only hides the card and keeps _handled true.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._panel1map2.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("033947674","true entra back",0);
mostCurrent._panel1map2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("033947679","else entra back",0);
// BACK with the video view shown hides it and rebuilds the player: release, then initialize and
// prepare again, so the next showing starts from a freshly prepared source.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._simpleexoplayerview1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_player1.Pause();
_player1.Release();
_player1.Initialize(processBA,"player");
_player1.Prepare(_player1.CreateUriSource("http://host.example/MySite.mp4"));
 }else {
// Every other case reports the key as not handled. For BACK this includes the case where only
// panel1v is open, so runDirectly then finishes the activity. The all-hidden BACK case from the
// first check also ends here.
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return _handled;
}
/**
 * Pauses the shared player whenever the activity pauses; the player is not released here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_player1.Pause();
return "";
}
/**
 * On every resume, clears badges 1 to 5 and sets each tab's caption and icon glyph. Tabs 1, 2 and
 * 5 use the FontAwesome typeface, and tabs 3 and 4 use Material Icons.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._wobblemenu1._removebadge((int) (1));
mostCurrent._wobblemenu1._removebadge((int) (2));
mostCurrent._wobblemenu1._removebadge((int) (3));
mostCurrent._wobblemenu1._removebadge((int) (4));
mostCurrent._wobblemenu1._removebadge((int) (5));
mostCurrent._wobblemenu1._settabtexticon((int) (1),"Buscar",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf002))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME())));
mostCurrent._wobblemenu1._settabtexticon((int) (2),"Menú Qr",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf029))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME())));
mostCurrent._wobblemenu1._settabtexticon((int) (3),"Ruleta Qr",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3e2))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())));
mostCurrent._wobblemenu1._settabtexticon((int) (4),"Demo",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe038))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())));
mostCurrent._wobblemenu1._settabtexticon((int) (5),"Contacto",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf095))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME())));
return "";
}
/**
 * Enter in the search field starts the filtered map reload in _llenarmenu2, which sends the field
 * text as the "like" parameter.
 */
public static String  _b4xfloattextfield1_enterpressed() throws Exception{
_llenarmenu2();
return "";
}
/**
 * Only logs when the field becomes empty; typing alone does not start a search.
 */
public static String  _b4xfloattextfield1_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("033882114","Vacio",0);};
return "";
}
/**
 * Adds three slides in order. For each slot n from 1 to 3 it uses testn.jpg from internal storage
 * when that file exists, and a bundled asset otherwise. Every slide map has "data" set to "test".
 * _iniciar runs last because it hands the filled list to the slider.
 */
public static String  _cargar_slider() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"test1.jpg")) { 
mostCurrent._items.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("data"),(Object)("test"),(Object)("image"),(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"test1.jpg").getObject())}).getObject()));
 }else {
mostCurrent._items.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("data"),(Object)("test"),(Object)("image"),(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"postre.jpg").getObject())}).getObject()));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"test2.jpg")) { 
mostCurrent._items.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("data"),(Object)("test"),(Object)("image"),(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"test2.jpg").getObject())}).getObject()));
 }else {
mostCurrent._items.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("data"),(Object)("test"),(Object)("image"),(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"postre2.jpg").getObject())}).getObject()));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"test3.jpg")) { 
mostCurrent._items.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("data"),(Object)("test"),(Object)("image"),(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"test3.jpg").getObject())}).getObject()));
 }else {
mostCurrent._items.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("data"),(Object)("test"),(Object)("image"),(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"postre3.jpg").getObject())}).getObject()));
 };
_iniciar();
return "";
}
/**
 * Wraps the text in a CSBuilder coloured white. Callers here turn the result back into a string
 * with BA.ObjectToString for marker titles and request ids.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _colorlabel(String _txt) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _mycsbuilder = null;
_mycsbuilder = new anywheresoftware.b4a.objects.CSBuilder();
_mycsbuilder.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(_txt));
return _mycsbuilder;
}
/**
 * Starts the detail lookup for one place id. The call returns at the first wait, and the rest runs
 * when the HTTP job completes.
 */
public static void  _consultarficha(String _id) throws Exception{
ResumableSub_consultarficha rsub = new ResumableSub_consultarficha(null,_id);
rsub.resume(processBA, null);
}
/**
 * State machine for the lookup. State 3 sends action "llenarmenuid" with the id and waits for
 * "jobdone", and state 15 receives the finished job. States 4 to 9 parse a JSON array and fill the
 * card, and state 11 releases the job. With catchState 13, an exception in between logs and
 * releases the job instead of propagating. Example: an array with two records leaves the card
 * showing the second one.
 */
public static class ResumableSub_consultarficha extends BA.ResumableSub {
public ResumableSub_consultarficha(cupon.dgo.basicclub.publico parent,String _id) {
this.parent = parent;
this._id = _id;
}
cupon.dgo.basicclub.publico parent;
String _id;
httpjob _job3 = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _pasteleros = null;
anywheresoftware.b4a.objects.collections.Map _pastelero = null;
BA.IterableList group3;
int groupLen3;
int index3;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each pass through the loop runs one state and picks the next. Returning from a WaitFor state
    // leaves the loop until resume is called again with the awaited event's arguments in result.
    while (true) {
        try {

        switch (state) {
            case -1:
                return;

case 0:
this.state = 1;
break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("033357826","entra la ficha",0);
_job3 = new httpjob();
_job3._initialize(processBA,"llenarmenuid",publico.getObject());
_job3._download2("http://host.example/mysite/test/hornear.php",new String[]{"action","llenarmenuid","id",_id});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job3);
this.state = 15;
return;

case 15:
this.state = 4;
_job3 = (httpjob) result[0];
break;

case 4:
this.state = 11;
// A failed job skips parsing and goes straight to state 11, where the job is released.
if (_job3._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("033357834","ficha bien data",0);
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_job3._getstring());
_pasteleros = new anywheresoftware.b4a.objects.collections.List();
_pasteleros = _jp.NextArray();
break;

case 7:
this.state = 10;
_pastelero = new anywheresoftware.b4a.objects.collections.Map();
group3 = _pasteleros;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 16;
break;

case 16:
this.state = 10;
if (index3 < groupLen3) {
this.state = 9;
_pastelero = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group3.Get(index3))));
}
break;

case 17:
this.state = 16;
index3++;
break;

case 9:
this.state = 17;
// A new Picasso instance is made for each record. The image is resized to the image view's current
// width and height before loading into it.
publico.mostCurrent._picaso = new Picasso();
publico.mostCurrent._picaso.Initialize(processBA);
publico.mostCurrent._picaso.LoadUrl("http://host.example/mysite/test/up/"+BA.ObjectToString(_pastelero.Get((Object)("logo_local")))).Resize(publico.mostCurrent._imageview1map.getWidth(),publico.mostCurrent._imageview1map.getHeight()).IntoImageView(publico.mostCurrent._imageview1map.getObject());
publico.mostCurrent._label1map.setText(BA.ObjectToCharSequence(_pastelero.Get((Object)("nombre_local"))));
publico.mostCurrent._label4map.setText(BA.ObjectToCharSequence(_pastelero.Get((Object)("categorias_local"))));
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
_job3._release();
break;

case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("033357863","falla llenar ficha",0);
_job3._release();
break;

case 14:
this.state = -1;
this.catchState = 0;
break;

            }
        } 
        catch (Exception e) {
            // With catchState 0 the exception leaves resume. Otherwise the state jumps to the
            // handler and the exception is stored with setLastException.
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Empty sub for the "jobdone" event; the resumable subs get finished jobs through WaitFor.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Allocates fresh wrappers for this instance's views and helpers and resets _apuntador and _punta.
 * It is raised through initializeGlobals before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._picaso = new Picasso();
mostCurrent._items = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ximagesliderig1 = new cupon.dgo.basicclub.ximagesliderig();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._wobblemenu1 = new cupon.dgo.basicclub.wobblemenu();
mostCurrent._markericon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._mapfragment1 = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._cameraposition = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
mostCurrent._imageview1map = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1map = new anywheresoftware.b4a.objects.LabelWrapper();
_apuntador = "";
mostCurrent._label2map = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3map = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1map = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1map2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label4map = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._b4xfloattextfield1 = new cupon.dgo.basicclub.b4xfloattextfield();
mostCurrent._panel1v = new anywheresoftware.b4a.objects.PanelWrapper();
_punta = 0;
mostCurrent._simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
return "";
}
/**
 * Hides the card, records the selected id and category text, then opens productos. The two statics
 * are set before StartActivity so productos can read them.
 */
public static String  _imageview1map_click() throws Exception{
mostCurrent._panel1map2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_id_pastelero2 = _apuntador;
_id_castegorias = mostCurrent._label4map.getText();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._productos.getObject()));
return "";
}
/**
 * Sets a timer that raises "timer" ticks every 5000 ms, gives the slide list to the slider, then
 * enables the timer, so the first slide change comes about five seconds later.
 */
public static String  _iniciar() throws Exception{
_timer.Initialize(processBA,"timer",(long) (5000));
mostCurrent._ximagesliderig1._setitems(mostCurrent._items);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Does the same as the image click, so tapping the name or the logo leads to the same product
 * screen.
 */
public static String  _label1map_click() throws Exception{
mostCurrent._panel1map2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_id_pastelero2 = _apuntador;
_id_castegorias = mostCurrent._label4map.getText();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._productos.getObject()));
return "";
}
/**
 * Closes the marker card and hides its image and two of its labels; label2map and label4map keep
 * their text.
 */
public static String  _label3map_click() throws Exception{
mostCurrent._panel1map2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1map.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1map.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3map.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Reloads all markers from the endpoint and returns to the caller at the first wait.
 */
public static void  _llenarmenu() throws Exception{
ResumableSub_llenarmenu rsub = new ResumableSub_llenarmenu(null);
rsub.resume(processBA, null);
}
/**
 * Clears the map and fetches action "llenarmenu". For every record it appends ubicacion_local and
 * the _colorlabel form of id_pasteleros, each followed by "|". It then splits that string and adds
 * one marker for every three tokens: latitude, longitude and title. Errors route to state 17,
 * which logs and releases the job.
 */
public static class ResumableSub_llenarmenu extends BA.ResumableSub {
public ResumableSub_llenarmenu(cupon.dgo.basicclub.publico parent) {
this.parent = parent;
}
cupon.dgo.basicclub.publico parent;
String _listado = "";
anywheresoftware.b4a.objects.collections.List _marcadores = null;
httpjob _job3 = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _pasteleros = null;
anywheresoftware.b4a.objects.collections.Map _pastelero = null;
int _i = 0;
int step12;
int limit12;
BA.IterableList group21;
int groupLen21;
int index21;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
                return;

case 0:
this.state = 1;
break;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 17;
_listado = "";
_marcadores = new anywheresoftware.b4a.objects.collections.List();
// The map is cleared before the request, so the old markers disappear even when the request then
// fails.
publico.mostCurrent._gmap.Clear();
_job3 = new httpjob();
_job3._initialize(processBA,"llenarborrarlist",publico.getObject());
_job3._download2("http://host.example/mysite/test/hornear.php",new String[]{"action","llenarmenu"});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job3);
this.state = 19;
return;

case 19:
this.state = 4;
_job3 = (httpjob) result[0];
break;

case 4:
this.state = 15;
if (_job3._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_job3._getstring());
_pasteleros = new anywheresoftware.b4a.objects.collections.List();
_pasteleros = _jp.NextArray();
break;

case 7:
this.state = 10;
_pastelero = new anywheresoftware.b4a.objects.collections.Map();
group21 = _pasteleros;
index21 = 0;
groupLen21 = group21.getSize();
this.state = 20;
break;

case 20:
this.state = 10;
if (index21 < groupLen21) {
this.state = 9;
_pastelero = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group21.Get(index21))));
}
break;

case 21:
this.state = 20;
index21++;
break;

case 9:
this.state = 21;
// Each record adds ubicacion_local, "|", the id and "|". The three-token grouping below therefore
// needs ubicacion_local itself to hold the two coordinates separated by one "|".
_listado = _listado+BA.ObjectToString(_pastelero.Get((Object)("ubicacion_local")))+"|"+BA.ObjectToString(publico._colorlabel(BA.ObjectToString(_pastelero.Get((Object)("id_pasteleros")))))+"|";
break;

case 10:
this.state = 11;
// Example: locations "1.5|2.5" and "3.5|4.5" with ids 7 and 9 give "1.5|2.5|7|3.5|4.5|9|". That is
// split into groups (1.5, 2.5, 7) and (3.5, 4.5, 9).
_marcadores = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_listado));
break;

case 11:
this.state = 14;
step12 = 3;
// The loop runs i = 0, 3, 6 and so on while i is at most size - 1, reading tokens i, i+1 and i+2;
// with six tokens it runs for i = 0 and 3. The token count has to be a multiple of three,
// otherwise the last group reads past the end and the exception is caught in state 17.
limit12 = (int) (_marcadores.getSize()-1);
_i = (int) (0) ;
this.state = 22;
break;

case 22:
this.state = 14;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 13;
break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step12)) ;
break;

case 13:
this.state = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("033226787",BA.ObjectToString(_marcadores.Get(_i)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("033226788",BA.ObjectToString(_marcadores.Get((int) (_i+1))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("033226789",BA.ObjectToString(_marcadores.Get((int) (_i+2))),0);
// Latitude and longitude are parsed with BA.ObjectToNumber. The title is the id token run through
// _colorlabel again, and it is what _mapfragment1_markerclick later reads back.
publico.mostCurrent._gmap.AddMarker3(BA.ObjectToNumber(_marcadores.Get(_i)),BA.ObjectToNumber(_marcadores.Get((int) (_i+1))),BA.ObjectToString(publico._colorlabel(BA.ObjectToString(_marcadores.Get((int) (_i+2))))),publico.mostCurrent._markericon.getObject());
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
// Reached whether or not the job succeeded, so the job is released on every path that does not
// throw.
_job3._release();
break;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("033226800","falla llenar mapa",0);
_job3._release();
break;

case 18:
this.state = -1;
this.catchState = 0;
break;

            }
        } 
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Same flow as _llenarmenu, but filtered by the search text.
 */
public static void  _llenarmenu2() throws Exception{
ResumableSub_llenarmenu2 rsub = new ResumableSub_llenarmenu2(null);
rsub.resume(processBA, null);
}
/**
 * Matches the _llenarmenu machine except that the request uses action "llenarmenu2" and adds a
 * "like" parameter with the search field's text, read when state 3 runs.
 */
public static class ResumableSub_llenarmenu2 extends BA.ResumableSub {
public ResumableSub_llenarmenu2(cupon.dgo.basicclub.publico parent) {
this.parent = parent;
}
cupon.dgo.basicclub.publico parent;
String _listado = "";
anywheresoftware.b4a.objects.collections.List _marcadores = null;
httpjob _job3 = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _pasteleros = null;
anywheresoftware.b4a.objects.collections.Map _pastelero = null;
int _i = 0;
int step12;
int limit12;
BA.IterableList group24;
int groupLen24;
int index24;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
                return;

case 0:
this.state = 1;
break;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 17;
_listado = "";
_marcadores = new anywheresoftware.b4a.objects.collections.List();
// Existing markers are removed first, so an empty result leaves the map blank.
publico.mostCurrent._gmap.Clear();
_job3 = new httpjob();
_job3._initialize(processBA,"llenarborrarlist",publico.getObject());
_job3._download2("http://host.example/mysite/test/hornear.php",new String[]{"action","llenarmenu2","like",publico.mostCurrent._b4xfloattextfield1._gettext()});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job3);
this.state = 19;
return;

case 19:
this.state = 4;
_job3 = (httpjob) result[0];
break;

case 4:
this.state = 15;
if (_job3._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_job3._getstring());
_pasteleros = new anywheresoftware.b4a.objects.collections.List();
_pasteleros = _jp.NextArray();
break;

case 7:
this.state = 10;
_pastelero = new anywheresoftware.b4a.objects.collections.Map();
group24 = _pasteleros;
index24 = 0;
groupLen24 = group24.getSize();
this.state = 20;
break;

case 20:
this.state = 10;
if (index24 < groupLen24) {
this.state = 9;
_pastelero = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group24.Get(index24))));
}
break;

case 21:
this.state = 20;
index24++;
break;

case 9:
this.state = 21;
_listado = _listado+BA.ObjectToString(_pastelero.Get((Object)("ubicacion_local")))+"|"+BA.ObjectToString(publico._colorlabel(BA.ObjectToString(_pastelero.Get((Object)("id_pasteleros")))))+"|";
break;

case 10:
this.state = 11;
_marcadores = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_listado));
break;

case 11:
this.state = 14;
step12 = 3;
limit12 = (int) (_marcadores.getSize()-1);
_i = (int) (0) ;
this.state = 22;
break;

case 22:
this.state = 14;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 13;
break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step12)) ;
break;

case 13:
this.state = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("033816610",BA.ObjectToString(_marcadores.Get(_i)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("033816611",BA.ObjectToString(_marcadores.Get((int) (_i+1))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("033816612",BA.ObjectToString(_marcadores.Get((int) (_i+2))),0);
publico.mostCurrent._gmap.AddMarker3(BA.ObjectToNumber(_marcadores.Get(_i)),BA.ObjectToNumber(_marcadores.Get((int) (_i+1))),BA.ObjectToString(publico._colorlabel(BA.ObjectToString(_marcadores.Get((int) (_i+2))))),publico.mostCurrent._markericon.getObject());
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
_job3._release();
break;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("033816623","falla llenar en busqueda",0);
_job3._release();
break;

case 18:
this.state = -1;
this.catchState = 0;
break;

            }
        } 
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Opens the details card for the clicked marker, stores its title in _apuntador and label2map, and
 * starts _consultarficha with that title as the id.
 */
public static boolean  _mapfragment1_markerclick(anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker) throws Exception{
mostCurrent._panel1map2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1map.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1map.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3map.setVisible(anywheresoftware.b4a.keywords.Common.True);
_apuntador = BA.ObjectToString(_colorlabel(_marker.getTitle()));
mostCurrent._label2map.setText(BA.ObjectToCharSequence(_apuntador));
_consultarficha(_apuntador);
return false;
}
/**
 * Starts the map setup and returns at the first wait.
 */
public static void  _preparar_mapa() throws Exception{
ResumableSub_preparar_mapa rsub = new ResumableSub_preparar_mapa(null);
rsub.resume(processBA, null);
}
/**
 * Waits for "mapfragment1_ready", takes the map, asks for fine location and waits for the
 * permission result. If permission is granted it turns on the my-location layer. In both cases it
 * then animates the camera to _lat, _lon at zoom 7, sleeps 1500 ms and loads the markers with
 * _llenarmenu. This machine has no catch state, so an exception propagates out of resume.
 */
public static class ResumableSub_preparar_mapa extends BA.ResumableSub {
public ResumableSub_preparar_mapa(cupon.dgo.basicclub.publico parent) {
this.parent = parent;
}
cupon.dgo.basicclub.publico parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {

        switch (state) {
            case -1:
                return;

// State 0 waits for the map, states 5 and 6 run after each awaited event, and state 1 then
// branches on the permission result.
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("mapfragment1_ready", processBA, this, null);
this.state = 5;
return;

case 5:
this.state = 1;
publico.mostCurrent._gmap = publico.mostCurrent._mapfragment1.GetMap();
_rp.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 6;
return;

case 6:
this.state = 1;
_permission = (String) result[0];
// result holds the (permission, granted) pair raised by onRequestPermissionsResult.
_result = (Boolean) result[1];
break;

case 1:
this.state = 4;
if (_result) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
publico.mostCurrent._gmap.setMyLocationEnabled(anywheresoftware.b4a.keywords.Common.True);
publico.mostCurrent._gmap.getMyLocation().IsInitialized();
break;

case 4:
this.state = -1;
// The camera target comes from the process globals, which _process_globals sets to 0.
publico.mostCurrent._cameraposition.Initialize(_lat,_lon,(float) (7));
publico.mostCurrent._gmap.AnimateCamera(publico.mostCurrent._cameraposition.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("033292306","No permission!",0);
// The 1500 ms pause is timed on this activity's BA and comes before the markers are requested.
anywheresoftware.b4a.keywords.Common.Sleep(publico.mostCurrent.activityBA,this,(int) (1500));
this.state = 7;
return;

case 7:
this.state = -1;
_llenarmenu();
break;

            }
    }
}
}
/**
 * Empty sub for the event that _preparar_mapa waits on.
 */
public static void  _mapfragment1_ready() throws Exception{
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Runs once per process and creates the timer, permission helper and player, which outlive
 * activity instances. The ids, country and coordinates start empty or zero.
 */
public static String  _process_globals() throws Exception{
_timer = new anywheresoftware.b4a.objects.Timer();
_id_pastelero2 = "";
_id_castegorias = "";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_player1 = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_country = "";
_lon = 0;
_lat = 0;
return "";
}
/**
 * Loads the marker icon from assets as "case" + c + ".png"; for example, c = 3 gives "case3.png".
 */
public static String  _puntero(int _c) throws Exception{
mostCurrent._markericon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"case"+BA.NumberToString(_c)+".png");
return "";
}
/**
 * Wraps the slider after its third slide: at index 2 it sets -1 before calling _shownext, matching
 * the three items that _cargar_slider adds.
 */
public static String  _timer_tick() throws Exception{
if (mostCurrent._ximagesliderig1._currentindex==2) { 
mostCurrent._ximagesliderig1._currentindex = (int) (-1);};
mostCurrent._ximagesliderig1._shownext();
return "";
}
/**
 * Toggles panel1v. Hiding it also reloads the unfiltered markers, which replaces any search result
 * from _llenarmenu2.
 */
public static String  _wobblemenu1_tab1click() throws Exception{
if (mostCurrent._panel1v.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel1v.setVisible(anywheresoftware.b4a.keywords.Common.False);
_llenarmenu();
 }else {
mostCurrent._panel1v.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens the qrlector activity by name.
 */
public static String  _wobblemenu1_tab2click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"qrlector");
return "";
}
/**
 * Opens the qrlector2 activity by name.
 */
public static String  _wobblemenu1_tab3click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"qrlector2");
return "";
}
/**
 * Toggles the video view. Hiding it stops and rebuilds the player, as BACK does in
 * _activity_keypress. Showing it attaches the player without controls and starts playback.
 */
public static String  _wobblemenu1_tab4click() throws Exception{
if (mostCurrent._simpleexoplayerview1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_player1.Pause();
_player1.Release();
_player1.Initialize(processBA,"player");
_player1.Prepare(_player1.CreateUriSource("http://host.example/MySite.mp4"));
 }else {
mostCurrent._simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._simpleexoplayerview1.setPlayer(_player1);
mostCurrent._simpleexoplayerview1.setUseController(anywheresoftware.b4a.keywords.Common.False);
_player1.Play();
 };
return "";
}
/**
 * Opens an ACTION_VIEW intent for a fixed address with a value appended through
 * SmartStringFormatter; the platform chooses the app that handles it.
 */
public static String  _wobblemenu1_tab5click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW","https://api.whatsapp.com/send?phone="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(long) (520000000000L)));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
return "";
}
}
