/*
 * Loads each layout through ActivityWrapper.LoadLayout into a BALayout, measures and lays the page
 * out, then walks the tree to record each tagged view's frame in page coordinates. Frames are
 * compared as whole strings, so a one-pixel shift anywhere fails. The walk only descends into
 * BALayout children, so views inside other containers are not recorded.
 */
package cupon.dgo.basicclub;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each layout through the loader on a 1080x1920 page, held to the figures its script's comments give. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Loads the layout and lays the page out; each named view's frame as "left,top,width,height". */
    static Map<String, String> load(String layout) throws Exception {
        // Any Activity would do as host; productos has no code, so it creates nothing of its own
        // first.
        Activity activity = Robolectric.buildActivity(productos.class).setup().get();
        BALayout page = new BALayout(activity);
        // Sizes the page before the layout loads, so the page already reports 1080x1920 while its
        // views are added.
        page.layout(0, 0, 1080, 1920);
        BA ba = new BA(activity, page, null, "cupon.dgo.basicclub", "cupon.dgo.basicclub.productos");
        new ActivityWrapper(ba, "activity").LoadLayout(layout, ba);
        // BALayout.onMeasure gives each child exactly its LayoutParams width and height, and the
        // second layout call then places each child at its left and top.
        page.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        Map<String, String> frames = new HashMap<>();
        for (int i = 0; i < page.getChildCount(); i++)
            frame(page.getChildAt(i), 0, 0, frames);
        return frames;
    }

    static void frame(View v, int left, int top, Map<String, String> frames) {
        // Keyed by tag, so views sharing a tag, or untagged ones under null, overwrite each other.
        // Offsets add up: a child at 54,394 inside a panel at 108,672 records 162,1066.
        frames.put((String) v.getTag(), (left + v.getLeft()) + "," + (top + v.getTop()) + "," + v.getWidth() + "," + v.getHeight());
        if (v instanceof BALayout)
            for (int i = 0; i < ((BALayout) v).getChildCount(); i++)
                frame(((BALayout) v).getChildAt(i), left + v.getLeft(), top + v.getTop(), frames);
    }

    @Test
    public void menuprincipal() throws Exception {
        Map<String, String> f = load("menuprincipal");
        assertEquals("0,1728,1080,153", f.get("wobblemenu1"));
        assertEquals("0,518,1080,1286", f.get("panel1map"));
        assertEquals("108,672,864,480", f.get("panel1map2"));
        // the card's image and name are placed inside the card: -21,-57 and 54,394 from its corner
        assertEquals("87,615,907,460", f.get("imageview1map"));
        assertEquals("162,1066,756,76", f.get("label1map"));
        assertEquals("162,307,756,115", f.get("panel1v"));
    }

    @Test
    public void theOtherSixLayouts() throws Exception {
        Map<String, String> f = load("2");
        assertEquals("0,0,1080,1248", f.get("panel3"));
        assertEquals("56,198,972,832", f.get("imageview1"));
        assertEquals("2,42,1080,1069", f.get("animatedpanel1"));
        assertEquals("0,672,1080,499", load("layout").get("imageview2"));
        f = load("menuproductos");
        assertEquals("0,0,1080,480", f.get("imageview1"));
        assertEquals("0,480,1080,1440", f.get("tabstrip1"));
        f = load("productounico");
        assertEquals("270,1747,540,115", f.get("button1"));
        assertEquals("43,1209,993,115", f.get("label8"));
        assertEquals("43,1324,993,172", f.get("label10"));
        // Every child makes an entry, tagged or not, so size 0 means these layouts add no views at
        // all.
        assertEquals(0, load("searchtemplate").size());
        assertEquals(0, load("vacio").size());
    }
}
