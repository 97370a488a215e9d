/*
 * Tests CMSApi against a local HttpServer reached through the JVM proxy. The handler logs each
 * request URI in got, may block on hold, and answers with status 3 when no body is stored for the
 * endpoint. Rec records each callback in order, plus onSuccess's value and thread, and finish
 * polls until onFinally. Tests cover the request shape of every public call, status and failure
 * routing, shared loading for volume and feature calls, and cancelApi.
 */
package com.welrirel.fxc.lib.cms.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welrirel.fxc.lib.cms.api.callback.ApiResponse;
import com.welrirel.fxc.lib.cms.api.parser.syspic.DataItem;
import com.welrirel.fxc.lib.cms.api.parser.syspic.SysPic;
import com.welrirel.fxc.lib.cms.api.parser.video.feature.VideoFeature;
import com.welrirel.fxc.lib.cms.api.parser.video.volume.VideoVolume;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.*;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.regex.*;

@RunWith(RobolectricTestRunner.class)
public class CMSApiTest {
    /** CMS via the proxy: body per endpoint, "" = HTTP 500. */
    private HttpServer server;
    private final List<String> got = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * volatile because the handler thread reads it after a test swaps in a new latch; the initial
     * zero-count latch lets requests through at once.
     */
    private volatile CountDownLatch hold = new CountDownLatch(0);
    private final CMSApi api = new CMSApi();

    static class Rec<T> extends ApiResponse<T> {
        final List<String> log = new ArrayList<>();
        T value;
        Thread thread;
        public void onStart() { log.add("onStart"); }
        /**
         * The thread is kept so a test can prove delivery on the main looper.
         */
        public void onSuccess(T v) { value = v; thread = Thread.currentThread(); log.add("onSuccess"); }
        public void onParamError() { log.add("onParamError"); }
        public void onBusy() { log.add("onBusy"); }
        public void onNoResult() { log.add("onNoResult"); }
        public void onError(Throwable e) { log.add("onError"); }
        public void onComplete() { log.add("onComplete"); }
        public void onFinally() { log.add("onFinally"); }
        public void onLoading() { log.add("onLoading"); }
    }

    @Before
    public void startCms() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            got.add(ex.getRequestURI().toString());
            try {
                // Blocks the answer while a test holds the latch, so it can act while the request
                // is in flight.
                hold.await();
            } catch (InterruptedException ignored) {
            }
            // substring(8) drops the path prefix, leaving the endpoint name: the regex below shows
            // it is /api3.0/, which is eight characters.
            byte[] b = bodies.getOrDefault(ex.getRequestURI().getPath().substring(8), "{\"status\":3}").getBytes();
            // An empty body is sent as 500 with length -1, which tells HttpServer that no body
            // follows.
            ex.sendResponseHeaders(b.length == 0 ? 500 : 200, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    @After
    public void stopCms() {
        // Releases any handler still waiting on hold before the server stops.
        hold.countDown();
        server.stop(0);
    }

    /**
     * Returns true so it can lead a poll condition ahead of the real check.
     */
    static boolean idle() {
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Unlike waitFor in the activity tests it does not idle the looper; callers put idle() in the
     * condition.
     */
    static void poll(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private void finish(Rec<?> r) throws Exception {
        // Each round idles the main looper first, then checks for onFinally, the callback these
        // tests expect last.
        poll(() -> idle() && r.log.contains("onFinally"));
    }

    @Test
    public void everyGetSendsArgsVersionAndSiteAndAnswersOnMainThread() throws Exception {
        bodies.put("getSysPic", "{\"status\":0,\"data\":[{\"key\":\"k\",\"img\":\"i\",\"value\":\"v\"}]}");
        Rec<SysPic> r = new Rec<SysPic>() {};
        api.getSysPic(r, 28, "m");
        finish(r);
        assertEquals(List.of("onStart", "onSuccess", "onComplete", "onFinally"), r.log);
        // The answer reaches the callback on the main looper's thread, not the thread that made
        // the request.
        assertEquals(Looper.getMainLooper().getThread(), r.thread);
        DataItem item = r.value.getData().get(0);
        assertEquals("k i v", item.getKey() + " " + item.getImg() + " " + item.getValue());

        bodies.clear();
        int n = 0;
        // Reflection reaches every public method whose first parameter is ApiResponse; with bodies
        // cleared each gets status 3, which must map to onNoResult.
        for (Method m : CMSApi.class.getDeclaredMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!Modifier.isPublic(m.getModifiers()) || types.length == 0 || types[0] != ApiResponse.class) {
                continue;
            }
            n++;
            Rec rec = new Rec() {};
            Object[] args = new Object[types.length];
            args[0] = rec;
            for (int i = 1; i < args.length; i++) {
                // int parameters get 40 plus their index and others "a" plus it, e.g. an int third
                // parameter is 43, so each value can be found in the query.
                args[i] = types[i] == int.class ? (Object) (40 + i) : "a" + i;
            }
            got.clear();
            m.invoke(api, args);
            finish(rec);
            assertEquals(m.getName(), List.of("onStart", "onNoResult", "onFinally"), rec.log);
            Matcher u = Pattern.compile("http://openapi\\.ctx\\.[^/]+/api3\\.0/(\\w+)\\?(.*)").matcher(got.get(0));
            // The endpoint must equal the method name with "More" removed, ignoring case, so a
            // More variant hits the same endpoint.
            assertTrue(got.get(0), u.matches() && u.group(1).equalsIgnoreCase(m.getName().replace("More", "")));
            List<String> query = List.of(u.group(2).split("&"));
            assertTrue(got.get(0), query.contains("version=3600") && query.contains("site=tw"));
            for (int i = 1; i < args.length; i++) {
                String v = "=" + args[i];
                // Only the value is checked, as a suffix, so query names need not match Java
                // parameter names.
                assertTrue(m.getName() + v, query.stream().anyMatch(q -> q.endsWith(v)));
            }
        }
        // Pins the number of such methods; adding or removing one must update this count.
        assertEquals(34, n);
    }

    @Test
    public void eachStatusAndFailureReachesItsCallbackThenOnFinally() throws Exception {
        // Each case is body, expected callback and expected request count: an empty body (HTTP
        // 500) is requested three times, while a malformed body like oops is requested once.
        String[][] cases = {{"{\"status\":1}", "onParamError", "1"}, {"{\"status\":2}", "onBusy", "1"},
                {"oops", "onError", "1"}, {"", "onError", "3"}};
        for (String[] c : cases) {
            bodies.put("getSysPic", c[0]);
            got.clear();
            Rec<SysPic> r = new Rec<SysPic>() {};
            api.getSysPic(r, 28, "m");
            finish(r);
            assertEquals(c[0], List.of("onStart", c[1], "onFinally"), r.log);
            assertEquals(c[0], Integer.parseInt(c[2]), got.size());
        }
        // no retryWhen: one request
        bodies.put("getVideoListNew", "");
        got.clear();
        Rec r = new Rec() {};
        // The same 500 answer here yields one request, unlike getSysPic.
        api.getVideoListNew(r, 9, "o");
        finish(r);
        assertEquals(List.of("onStart", "onError", "onFinally"), r.log);
        assertEquals(1, got.size());
    }

    @Test
    public void sharedCallWhileLoadingSendsNothingNewestCallbackGetsResult() throws Exception {
        shared("getVideoVolume", new Rec<VideoVolume>() {}, new Rec<VideoVolume>() {},
                r -> api.getVideoVolume(r, "v", "c", "0", "9"));
        shared("getVideoFeature", new Rec<VideoFeature>() {}, new Rec<VideoFeature>() {},
                r -> api.getVideoFeature(r, "c", 0, 9));
    }

    /**
     * A second call while the first is in flight sends nothing and gets onLoading; the answer then
     * reaches only the newer callback, leaving the first with just onStart.
     */
    private void shared(String endpoint, Rec a, Rec b, Consumer<Rec> call) throws Exception {
        bodies.put(endpoint, "{\"status\":0}");
        got.clear();
        // Holding the answer keeps the first request in flight.
        hold = new CountDownLatch(1);
        call.accept(a);
        // Waits until the server has seen the request, so the second call overlaps it.
        poll(() -> got.size() == 1);
        call.accept(b);
        assertEquals(List.of("onLoading"), b.log);
        hold.countDown();
        finish(b);
        assertEquals(List.of("onStart"), a.log);
        assertEquals(List.of("onLoading", "onSuccess", "onComplete", "onFinally"), b.log);
        assertEquals(1, got.size());
        // ended: the next call sends again
        call.accept(a);
        finish(a);
        assertEquals(2, got.size());
    }

    @Test
    public void cancelApiSilencesAnswersQueuedForMainThread() throws Exception {
        bodies.put("getVideoVolume", "{\"status\":0}");
        // getSysPic gets the default status 3 and getVideoVolume a success; neither must reach its
        // callback after cancel.
        Rec<SysPic> a = new Rec<SysPic>() {};
        Rec<VideoVolume> b = new Rec<VideoVolume>() {}, c = new Rec<VideoVolume>() {};
        for (Runnable call : List.<Runnable>of(() -> api.getSysPic(a, 28, "m"),
                () -> api.getVideoVolume(b, "v", "c", "0", "9"))) {
            idle();
            call.run();
            // A non-idle main looper means an answer is queued but not yet run; cancelApi comes
            // right then.
            poll(() -> !shadowOf(Looper.getMainLooper()).isIdle());
            api.cancelApi();
        }
        // Running the queued messages now shows that cancel silenced them.
        idle();
        assertEquals(List.of("onStart"), a.log);
        assertEquals(a.log, b.log);
        // cancel ends the shared loading
        api.getVideoVolume(c, "v", "c", "0", "9");
        // c gets its own request and onStart rather than onLoading.
        finish(c);
        assertEquals(List.of("onStart", "onSuccess", "onComplete", "onFinally"), c.log);
        // b stays silent even though c used the same endpoint.
        assertEquals(List.of("onStart"), b.log);
    }
}
