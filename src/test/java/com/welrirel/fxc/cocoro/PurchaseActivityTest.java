/*
 * Robolectric tests of the shop page over real HTTP. Each test points the JVM's HTTP proxy at a
 * local server, either CmsServer over a content folder or a hand-built HttpServer. It then starts
 * the page for the shop action and polls the main looper with waitFor until the asynchronous load
 * lands. The cases are the picture and QR code, a new intent with another filter, an answer after
 * destroy, the stored first-start time, a busy popup on empty or failed answers, and an item
 * without a value.
 */
package com.welrirel.fxc.cocoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.foxconn.lib.tools.ScreenParameter;
import com.sun.net.httpserver.HttpServer;
import com.welrirel.fxc.share.dialog.DialogLoadingIcon;

import cmsstub.CmsServer;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseActivityTest {
    static final String SHOP_ACTION = "com.welrirel.fxc.intent.action.cocoro.shop";
    /**
     * The exact value the shop URL must carry as its model parameter.
     */
    private static final String MD5_OF_MODEL = "79cd1aefa9c4b90e7a9d0f98f59b4ef9";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set only by startCms; stays null in the test that runs its own HttpServer, which stopCms
     * allows for.
     */
    private CmsServer server;

    /** Points the JVM's HTTP proxy, and so every CMS and picture request, at a CMS stand-in. */
    private void startCms(File content) throws IOException {
        server = new CmsServer(content);
        // Both properties are process-wide, so every test here sets them again before the page
        // makes requests.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The value start returns is used as the port the server listens on.
        System.setProperty("http.proxyPort", String.valueOf(server.start(0)));
    }

    @After
    public void stopCms() {
        // Null when the test built its own server or failed before startCms ran.
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the activity that the manifest joins to the shop action. */
    static PurchaseActivity startShop(Intent intent) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving through the package manager ties the test to the manifest: resolveActivity
        // returns null when nothing handles the intent, and asSubclass throws if the handler isn't
        // a PurchaseActivity.
        String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // setup() drives the lifecycle through resume and makes the window visible before the
        // activity is returned.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(PurchaseActivity.class), intent).setup().get();
    }

    /** Runs the main looper until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is wall time because the HTTP work runs on real background threads that the
        // paused looper does not control.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping lets network threads post their results; idling the main looper then runs
            // whatever they posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Dialog waitForBusyPopup() throws Exception {
        // If no dialog has been shown, getLatestDialog is null and the condition throws at once
        // instead of timing out.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.button_one) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        // Checking the title tells the busy popup apart from any other dialog that also has
        // button_one.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_busy),
                ((TextView) popup.findViewById(R.id.text_popup_title)).getText().toString());
        return popup;
    }

    @Test
    public void shopPageShowsPictureAndQrCode() throws Exception {
        startCms(new File("stubs/cms-content"));
        PurchaseActivity activity = startShop(new Intent(SHOP_ACTION).putExtra("filter", "promo"));
        // The page requests landscape, checked before anything has loaded.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The first shown dialog is the loading indicator put up during setup.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading instanceof DialogLoadingIcon);

        ImageView qrCode = (ImageView) activity.findViewById(R.id.icon_qr_code);
        ImageView background = (ImageView) activity.findViewById(R.id.image_bg);
        // Both views fill asynchronously, so the test waits for both before checking that the
        // loading dialog has closed.
        waitFor(() -> qrCode.getVisibility() == View.VISIBLE && background.getDrawable() != null);
        assertFalse(loading.isShowing());
        // shop_promo.png is 64 x 36, shop_main.png 32 x 18
        // the orange of shop_promo.png, not the blue of shop_main.png
        assertEquals(0xFFE78221, ((GlideBitmapDrawable) background.getDrawable()).getBitmap().getPixel(5, 5));

        // Reading the stored first-start value back lets the URL check match whatever value this
        // run stored.
        String firstTime = activity.getSharedPreferences("COCORO_DATA", Context.MODE_PRIVATE).getString("FIRST_TIME", "");
        TextView url = (TextView) activity.findViewById(R.id.text_url);
        assertEquals(View.VISIBLE, url.getVisibility());
        // An exact match, so any change to parameter names, order or values fails here.
        assertEquals("https://shop.example.com/buy?sn=unknown&model=" + MD5_OF_MODEL + "&firstTime=" + firstTime + "&area=unknown",
                url.getText().toString());

        // Expected sizes go through calculationSize rather than fixed numbers, so the check does
        // not depend on the emulated screen.
        int size = ScreenParameter.calculationSize(300);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) qrCode.getLayoutParams();
        assertEquals(size, params.width);
        assertEquals(ScreenParameter.calculationSize(120), params.topMargin);
        assertEquals(ScreenParameter.calculationSize(200), params.leftMargin);
        Bitmap bitmap = ((BitmapDrawable) qrCode.getDrawable()).getBitmap();
        assertEquals(size, bitmap.getWidth());
        // A white top-left pixel shows the code has a light margin around it.
        assertEquals(0xFFFFFFFF, bitmap.getPixel(0, 0));
        int corner = 0;
        // Walks the diagonal to the first non-white pixel, the finder pattern's outer corner,
        // whatever the margin width.
        while (bitmap.getPixel(corner, corner) == 0xFFFFFFFF) {
            corner++;
        }
        // the top-left finder pattern's corner, whatever the URL holds
        assertEquals(0xFF102030, bitmap.getPixel(corner, corner));
    }

    @Test
    public void newLinkToTheLeftPageShowsItsItem() throws Exception {
        startCms(new File("stubs/cms-content"));
        // The controller is kept so the same activity can receive a new intent; startShop would
        // build a new one.
        ActivityController<PurchaseActivity> shop = Robolectric.buildActivity(PurchaseActivity.class,
                new Intent(SHOP_ACTION).putExtra("filter", "promo")).setup();
        ImageView background = (ImageView) shop.get().findViewById(R.id.image_bg);
        waitFor(() -> background.getDrawable() != null);
        // Pausing and stopping first puts the page in the state it has when another link reopens
        // it.
        shop.pause().stop();
        // The same ImageView must then show the main filter's picture.
        shop.newIntent(new Intent(SHOP_ACTION).putExtra("filter", "main")).restart().resume();
        // the blue of shop_main.png, #1E50A0, in the RGB 565 bitmap that Glide decodes
        waitFor(() -> background.getDrawable() instanceof GlideBitmapDrawable
                && ((GlideBitmapDrawable) background.getDrawable()).getBitmap().getPixel(5, 5) == 0xFF1851A5);
    }

    @Test
    public void answerAfterThePageIsGoneIsDropped() throws Exception {
        // Holds the CMS answer until the activity is destroyed, so the response arrives only
        // afterwards.
        CountDownLatch gone = new CountDownLatch(1);
        HttpServer cms = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cms.createContext("/", exchange -> {
            // A well-formed success body, so any collected error comes from delivering it to the
            // destroyed page, not from parsing.
            byte[] answer = "{\"status\":0,\"data\":[{\"img\":\"http://pics/a.png\"}]}".getBytes(StandardCharsets.UTF_8);
            try {
                gone.await();
            } catch (InterruptedException e) {
                // Wrapping lets the handler, which may only throw IOException, pass the interrupt
                // on.
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        cms.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(cms.getAddress().getPort()));
        List<Throwable> errors = new ArrayList<>();
        // RxJava routes errors it cannot deliver, such as those raised after disposal, to this
        // handler; collecting them makes them visible to the test.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // The whole lifecycle runs to destroy while the request is still blocked on the latch.
            Robolectric.buildActivity(PurchaseActivity.class, new Intent(SHOP_ACTION)).setup().pause().stop().destroy();
            gone.countDown();
            // Polls for one second, ending early once an error shows up.
            long end = System.currentTimeMillis() + 1000;
            while (errors.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Comparing with an empty list prints any caught errors when the test fails.
            assertEquals(new ArrayList<>(), errors);
        } finally {
            // Restores the global handler for later tests; counting down again releases a handler
            // left blocked when the test failed early.
            RxJavaPlugins.setErrorHandler(null);
            gone.countDown();
            cms.stop(0);
        }
    }

    @Test
    public void firstTimeIsStoredOnceAndSentOnLaterStarts() throws Exception {
        startCms(new File("stubs/cms-content"));
        String[] urls = new String[2];
        // Two starts in the same app: the second must reuse the stored first-start value, not
        // store a new one.
        for (int i = 0; i < 2; i++) {
            PurchaseActivity activity = startShop(new Intent(SHOP_ACTION).putExtra("filter", "promo"));
            TextView url = (TextView) activity.findViewById(R.id.text_url);
            waitFor(() -> url.getVisibility() == View.VISIBLE);
            urls[i] = url.getText().toString();
            // A short pause so a value freshly taken on the second start would differ from the
            // first.
            Thread.sleep(5);
        }
        assertEquals(urls[0], urls[1]);
        String firstTime = RuntimeEnvironment.getApplication().getSharedPreferences("COCORO_DATA", Context.MODE_PRIVATE)
                .getString("FIRST_TIME", "");
        // The trailing & anchors the value so a mere prefix of it cannot match.
        assertTrue(urls[1].contains("&firstTime=" + firstTime + "&"));
    }

    @Test
    public void noResultShowsBusyPopupWhoseButtonFinishesThePage() throws Exception {
        // An empty content folder, so the page gets no result for its request.
        startCms(folder.newFolder());
        PurchaseActivity activity = startShop(new Intent(SHOP_ACTION));
        Dialog popup = waitForBusyPopup();
        // Clicking the popup's button must finish the page.
        popup.findViewById(R.id.button_one).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void transportErrorShowsBusyPopupAndBackFinishesThePage() throws Exception {
        startCms(folder.newFolder());
        // Stopping the server before the page starts makes the proxied connection fail, a
        // transport error rather than a CMS status.
        server.stop();
        PurchaseActivity activity = startShop(new Intent(SHOP_ACTION));
        Dialog popup = waitForBusyPopup();
        // The popup alone must not finish the page; the back key below must.
        assertFalse(activity.isFinishing());
        // Both down and up are dispatched, since back handling can act on key up.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void itemWithoutValueKeepsWallpaperAndHidesQrCode() throws Exception {
        File content = folder.newFolder();
        // The file's relative path spells the request's path and query, here with an empty model
        // value.
        File answer = new File(content, "getSysPic/SysPicCode=28&model=.json");
        answer.getParentFile().mkdirs();
        // One item with a key but no img or value field.
        Files.writeString(answer.toPath(), "[{\"key\":\"shop_main\"}]");
        startCms(content);
        PurchaseActivity activity = startShop(new Intent(SHOP_ACTION));
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        // Waits only for loading to close, since nothing else visible changes for this answer.
        waitFor(() -> !loading.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.icon_qr_code).getVisibility());
        // No background drawable is set, so the window's wallpaper stays in view.
        assertNull(((ImageView) activity.findViewById(R.id.image_bg)).getDrawable());
        // No popup followed the loading dialog, so an item without a value is not treated as an
        // error.
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }
}
