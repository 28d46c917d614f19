/*
 * Finds the launcher activity through the package manager instead of naming it, then treats it as
 * publico, so a different launcher class fails with ClassCastException. It waits with
 * PublicoTest.settle on the same four-marker condition the tests use.
 */
package cupon.dgo.basicclub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import hornear.Hornear;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test): opens the launcher activity under Robolectric with the server stand-in running
 * and the location permission granted, lets the screen settle, prints what it shows and writes target/publico.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Starts the local server, which also points the JVM's plain-http proxy at it, before the
        // screen makes any request.
        HttpServer server = Hornear.start("stubs/hornear");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cupon.dgo.basicclub");
        // Passes the launcher intent on, so the activity gets the same intent the system would
        // start it with.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        publico p = (publico) screen;
        PublicoTest.settle(() -> p._mapfragment1 != null && p._mapfragment1.getObject().getChildCount() == 4);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " on layout menuprincipal");
        for (int i = 0; i < 5; i++)
            System.out.println("Tab " + (i + 1) + ": " + p._wobblemenu1._texts[i].getText());
        System.out.println("Slider: image " + (p._ximagesliderig1._currentindex + 1) + " of " + p._items.getSize());
        for (int i = 0; i < 4; i++)
            System.out.println("Marker: " + p._mapfragment1.getObject().getChildAt(i).getTag());
        // The decor view covers the whole window; at w411dp-h731dp with xhdpi, density 2, that is
        // about 822x1462 pixels.
        View window = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // FileOutputStream creates no folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/publico.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/publico.png");
        server.stop(0);
    }
}
