/*
 * Drives publico under Robolectric against the local Hornear server and checks what the user sees:
 * the location request, shop markers, search, the shop card, the slider, the menu tabs, video and
 * hardware keys. newProcess resets publico's and main's statics so each test begins as a fresh
 * process would. start() grants location and waits for the four shops on the map, whose markers
 * are the children of the map fragment's view, each tagged with its shop id.
 */
package cupon.dgo.basicclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import hornear.Hornear;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PublicoTest {
    /**
     * Started before and stopped after each test; Hornear.start also points the JVM's plain-http
     * proxy at it.
     */
    HttpServer server;
    /**
     * Kept so a test can drive the lifecycle later, as pausingTheScreenPausesTheVideo does with
     * pause().
     */
    ActivityController<publico> controller;

    /** A new process each test: the server stand-in running, the launcher's statics as Android starts them. */
    @Before
    public void newProcess() throws Exception {
        server = Hornear.start("stubs/hornear");
        // Makes this test see a first start: with main.processGlobalsRun false,
        // initializeProcessGlobals runs publico._process_globals again.
        publico.processBA = null;
        publico.isFirst = true;
        publico.previousOne = null;
        main.processGlobalsRun = false;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls done up to 400 times. Each round advances the main looper by 50 ms and sleeps 20 ms of
     * real time so the local server can answer, giving at most 20 s of looper time and about 8 s
     * of wall time before the assertion fails.
     */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("screen did not settle", done.getAsBoolean());
    }

    /**
     * Messages logged under the B4A tag, which BA.LogInfo writes, in logged order.
     */
    static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            messages.add(item.msg);
        return messages;
    }

    static ViewGroup map(publico p) {
        return p._mapfragment1.getObject();
    }

    /**
     * Marker tags in child order, which the tests expect to follow the shop ids as the server
     * lists them.
     */
    static List<String> markerTitles(publico p) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < map(p).getChildCount(); i++)
            titles.add((String) map(p).getChildAt(i).getTag());
        return titles;
    }

    /** publico as the launcher opens it, with the permission granted, settled until the shops are on the map. */
    publico start() throws InterruptedException {
        // Granted before setup so the permission is already held; the first test leaves this out
        // to see the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(publico.class).setup();
        publico p = controller.get();
        // _mapfragment1 is checked first because it may still be null while the screen builds.
        settle(() -> p._mapfragment1 != null && map(p).getChildCount() == 4);
        return p;
    }

    @Test
    public void startOpensTheMenuAndAsksForTheLocationBeforeLoadingTheShops() throws Exception {
        // Built without the permission, so the screen must ask for it.
        controller = Robolectric.buildActivity(publico.class).setup();
        publico p = controller.get();
        settle(() -> shadowOf(p).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(p).getLastRequestedPermission().requestedPermissions[0]);
        // Before any location answer: the video view is hidden with its source set, the slider
        // holds three items and shows the first, _punta lies in 1..7, and no marker is drawn.
        assertEquals(View.GONE, p._simpleexoplayerview1.getObject().getVisibility());
        assertEquals("http://host.example/MySite.mp4", publico._player1.source);
        assertEquals(3, p._items.getSize());
        assertSame(((java.util.Map<?, ?>) p._items.Get(0)).get("image"),
                ((BitmapDrawable) p._ximagesliderig1._imageview.getObject().getDrawable()).getBitmap());
        assertTrue(publico._punta >= 1 && publico._punta <= 7);
        assertEquals(0, map(p).getChildCount());

        // Answers the request as the system would, with 0, PackageManager.PERMISSION_GRANTED; the
        // four shops load after it.
        p.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {0});
        settle(() -> map(p).getChildCount() == 4);
    }

    @Test
    public void shopsAreMarkedAtTheirPlaceWithTheirIdAndTheChosenIcon() throws Exception {
        publico p = start();
        assertEquals(List.of("1", "2", "3", "4"), markerTitles(p));
        View shop2 = map(p).getChildAt(1), shop3 = map(p).getChildAt(2);
        // Placement comes from the location the server gives each shop: a smaller left is further
        // west, a smaller top further north.
        assertTrue("shop 2 lies west of shop 3", shop2.getLeft() < shop3.getLeft());
        assertTrue("shop 2 lies north of shop 3", shop2.getTop() < shop3.getTop());
        // Checked by identity: the marker draws the very bitmap held in _markericon, not an equal
        // copy.
        assertSame(p._markericon.getObject(), ((BitmapDrawable) ((android.widget.ImageView) shop2).getDrawable()).getBitmap());
    }

    /** A server that answers with a PHP error page instead of JSON. */
    static HttpServer brokenServer() throws Exception {
        HttpServer broken = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            byte[] body = "<b>Warning</b>: mysqli_connect()".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        broken.start();
        System.setProperty("http.proxyPort", String.valueOf(broken.getAddress().getPort()));
        return broken;
    }

    @Test
    public void malformedAnswersAreLoggedAndTheScreenGoesOn() throws Exception {
        publico p = start();
        HttpServer broken = brokenServer();
        try {
            // The first marker's card request gets the error page and must end in the log, not a
            // crash.
            map(p).getChildAt(0).performClick();
            settle(() -> logs().contains("falla llenar ficha"));
            // Two clicks open and then close search; closing asks for all shops again, which also
            // gets the error page.
            p._wobblemenu1._texts[0].getObject().performClick();
            p._wobblemenu1._texts[0].getObject().performClick();
            settle(() -> logs().contains("falla llenar mapa"));
            // Neither failure finishes the screen, and the card opened by the marker click stays
            // up.
            assertFalse(p.isFinishing());
            assertTrue(p._panel1map2.getVisible());
        } finally {
            broken.stop(0);
        }
    }

    @Test
    public void searchShowsOnlyTheShopsThatMatchAndClosingItShowsAllAgain() throws Exception {
        publico p = start();
        p._wobblemenu1._texts[0].getObject().performClick();
        assertTrue(p._panel1v.getVisible());
        android.widget.EditText field = p._b4xfloattextfield1._textfield;
        // Enter, pressed down then up, submits the search; the server matches the text
        // case-insensitively against name and categories, which picks shops 2 and 4.
        field.setText("chocolate");
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle(() -> markerTitles(p).equals(List.of("2", "4")));
        field.setText("");
        // Checked with no settle in between, so Vacio is logged as soon as the field empties.
        assertTrue(logs().contains("Vacio"));
        p._wobblemenu1._texts[0].getObject().performClick();
        assertFalse(p._panel1v.getVisible());
        settle(() -> markerTitles(p).equals(List.of("1", "2", "3", "4")));
    }

    /** Clicks the marker of shop 2 and waits for its card to be filled. */
    static void openCard(publico p) throws InterruptedException {
        // The second child is shop 2's marker. The card and id are checked with no settle, so they
        // are set during the click itself; only the logo needs waiting for.
        map(p).getChildAt(1).performClick();
        assertTrue(p._panel1map2.getVisible() && p._imageview1map.getVisible() && p._label1map.getVisible() && p._label3map.getVisible());
        assertEquals("2", p._label2map.getText());
        settle(() -> p._imageview1map.getObject().getDrawable() != null);
    }

    @Test
    public void markerClickShowsTheShopsCard() throws Exception {
        publico p = start();
        openCard(p);
        assertEquals("Dulces Guadiana", p._label1map.getText());
        assertEquals("Chocolate, Postres", p._label4map.getText());
        android.graphics.Bitmap logo = ((BitmapDrawable) p._imageview1map.getObject().getDrawable()).getBitmap();
        // The downloaded logo is scaled to exactly the image view's pixel size.
        assertEquals(p._imageview1map.getWidth() + "x" + p._imageview1map.getHeight(), logo.getWidth() + "x" + logo.getHeight());
    }

    @Test
    public void cardOpensTheShopsProductsOrCloses() throws Exception {
        publico p = start();
        openCard(p);
        // Tapping the logo closes the card, stores the shop id and its categories in publico's
        // statics and starts productos.
        p._imageview1map.getObject().performClick();
        assertFalse(p._panel1map2.getVisible());
        assertEquals("2", publico._id_pastelero2);
        assertEquals("Chocolate, Postres", publico._id_castegorias);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(productos.class.getName(), next.getComponent().getClassName());

        openCard(p);
        p._label1map.getObject().performClick();
        assertEquals(productos.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());

        openCard(p);
        // label3map only closes the card; null means no activity was started, since
        // getNextStartedActivity already consumed the earlier two.
        p._label3map.getObject().performClick();
        assertFalse(p._panel1map2.getVisible());
        assertFalse(p._label1map.getVisible());
        assertEquals(null, shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void sliderShowsTheNextImageEveryFiveSecondsAndWrapsAfterTheThird() throws Exception {
        publico p = start();
        android.widget.ImageView shown = p._ximagesliderig1._imageview.getObject();
        // Three items, five seconds apart: from index 0 the slider moves to 1, then 2, then wraps
        // to 0, each time showing that item's own bitmap.
        for (int next : new int[] {1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(next, p._ximagesliderig1._currentindex);
            assertSame(((java.util.Map<?, ?>) p._items.Get(next)).get("image"), ((BitmapDrawable) shown.getDrawable()).getBitmap());
        }
    }

    @Test
    public void menuTabsAreLabelledWithIconsAndNoBadges() throws Exception {
        publico p = start();
        String[] texts = {"Buscar", "Menú Qr", "Ruleta Qr", "Demo", "Contacto"};
        // Each tab's icon is the character at its position in this string and must be drawn with a
        // set typeface.
        String icons = "\uf002\uf029\ue3e2\ue038\uf095";
        for (int i = 0; i < 5; i++) {
            assertEquals(texts[i], p._wobblemenu1._texts[i].getText());
            assertEquals(icons.substring(i, i + 1), p._wobblemenu1._icons[i].getText());
            assertNotNull(p._wobblemenu1._icons[i].getObject().getTypeface());
            assertFalse(p._wobblemenu1._badges[i].getVisible());
        }
    }

    @Test
    public void qrTabsOpenTheirScreens() throws Exception {
        publico p = start();
        p._wobblemenu1._icons[1].getObject().performClick();
        Intent qr = shadowOf(p).getNextStartedActivity();
        assertEquals(qrlector.class.getName(), qr.getComponent().getClassName());
        // A non-null result means the activity is declared in the manifest the test runs with.
        assertNotNull(p.getPackageManager().resolveActivity(qr, 0));
        p._wobblemenu1._icons[2].getObject().performClick();
        Intent qr2 = shadowOf(p).getNextStartedActivity();
        assertEquals(qrlector2.class.getName(), qr2.getComponent().getClassName());
        assertNotNull(p.getPackageManager().resolveActivity(qr2, 0));
    }

    @Test
    public void demoTabPlaysTheVideoAndClosesIt() throws Exception {
        publico p = start();
        // The fourth tab toggles the video; showing it attaches publico._player1 to the view and
        // plays.
        p._wobblemenu1._texts[3].getObject().performClick();
        assertTrue(p._simpleexoplayerview1.getVisible());
        assertSame(publico._player1, p._simpleexoplayerview1.player);
        assertTrue(publico._player1.playing);
        p._wobblemenu1._texts[3].getObject().performClick();
        assertFalse(p._simpleexoplayerview1.getVisible());
        assertFalse(publico._player1.playing);
        // Closing only pauses, so a third click plays the same player again without releasing it.
        p._wobblemenu1._texts[3].getObject().performClick();
        assertTrue(publico._player1.playing);
        assertFalse(publico._player1.released);
    }

    @Test
    public void pausingTheScreenPausesTheVideo() throws Exception {
        publico p = start();
        p._wobblemenu1._texts[3].getObject().performClick();
        // Pausing the activity must stop playback even while the video is still shown.
        controller.pause();
        assertFalse(publico._player1.playing);
    }

    @Test
    public void contactTabOpensWhatsApp() throws Exception {
        publico p = start();
        // The fifth tab sends an ACTION_VIEW intent for a chat link with a fixed phone number.
        p._wobblemenu1._texts[4].getObject().performClick();
        Intent chat = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=520000000000", chat.getDataString());
    }

    /**
     * Sends only a key's ACTION_DOWN, runs what that posts to the main looper and returns whether
     * the screen consumed it.
     */
    static boolean press(publico p, int keyCode) {
        boolean consumed = p.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
        return consumed;
    }

    @Test
    public void backClosesTheCardThenTheVideoThenTheScreen() throws Exception {
        publico p = start();
        openCard(p);
        // Back closes the open card first, then the playing video, and finishes the screen only
        // when neither is up.
        press(p, android.view.KeyEvent.KEYCODE_BACK);
        assertFalse(p._panel1map2.getVisible());
        p._wobblemenu1._texts[3].getObject().performClick();
        press(p, android.view.KeyEvent.KEYCODE_BACK);
        assertFalse(p._simpleexoplayerview1.getVisible());
        assertFalse(publico._player1.playing);
        assertFalse(p.isFinishing());
        press(p, android.view.KeyEvent.KEYCODE_BACK);
        assertTrue(p.isFinishing());
    }

    @Test
    public void volumeKeysStepTheMusicVolumeWithinItsRange() throws Exception {
        publico p = start();
        android.media.AudioManager audio = p.getSystemService(android.media.AudioManager.class);
        // Stream 3 is AudioManager.STREAM_MUSIC; the keys are consumed and step it by one, clamped
        // at 0 and at its maximum.
        int max = audio.getStreamMaxVolume(3);
        audio.setStreamVolume(3, 1, 0);
        assertTrue(press(p, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, audio.getStreamVolume(3));
        press(p, android.view.KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(0, audio.getStreamVolume(3));
        assertTrue(press(p, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(1, audio.getStreamVolume(3));
        audio.setStreamVolume(3, max, 0);
        press(p, android.view.KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(max, audio.getStreamVolume(3));
    }
}
