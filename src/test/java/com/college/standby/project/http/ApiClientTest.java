/*
 * Drives each ProjectApi request method against an in-process HttpServer on a free local port and
 * checks what reached the wire: method, path, query, Content-Type, the whale-auth header and the
 * body. setUp points the app.server.url system property at that server before each test, and
 * tearDown stops the server and clears the property. The observers and callbacks built here push
 * results into the shared events list from OkHttp threads. next() takes them out in arrival order,
 * and each request is consumed before the next is issued, so every assertion pairs with the call
 * just before it.
 */
package com.college.standby.project.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.college.standby.project.ServerTestBase;
import com.college.standby.project.base.BaseApplication;
import com.lannerio.sent.basic.api.AbstractApiObserver;
import com.lannerio.sent.basic.api.AbstractMapFunction;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * ApiClient's request forms and ResponseObserver's envelope rules against a tiny local server. The
 * server answers the "reply" query value when given, else echoes "METHOD URI|Content-Type|auth|body",
 * with status 500 for a path ending in "/500".
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    private Context context;
    /**
     * Holds results, throwables and callback tags in arrival order; JUnit makes a new instance per
     * test, so each test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress() when
        // building the URL below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One root context catches every path, both the /api/ requests and the absolute download
        // URL.
        server.createContext("/", this::answer);
        server.start();
        // The trailing /api/ is why every echoed path in the assertions begins with /api/.
        System.setProperty("app.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("app.server.url");
    }

    /**
     * The echo line is built before the reply override is checked. A header the request lacks
     * prints as null through string concatenation, so a GET with no body and no headers echoes as
     * "GET /api/g?param=...|null|null|".
     */
    private void answer(HttpExchange ex) throws java.io.IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The request body is read to the end even when a reply override will replace the echo.
        in.transferTo(body);
        // The raw query keeps percent-escapes, which is why the value "1 2" appears as 1%202 in
        // the expected strings.
        String query = ex.getRequestURI().getRawQuery();
        String reply = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath() + (query == null ? "" : "?" + query)
                + "|" + ex.getRequestHeaders().getFirst("Content-Type") + "|" + ex.getRequestHeaders().getFirst("whale-auth")
                + "|" + body.toString(StandardCharsets.UTF_8);
        // Only a query that starts with reply= is replaced. substring(6) drops those six
        // characters and the decode restores the text, so reply=abcd answers abcd; a reply key
        // sent in a JSON body is echoed instead.
        if (query != null && query.startsWith("reply=")) {
            reply = URLDecoder.decode(query.substring(6), "UTF-8");
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        // The status is chosen from the decoded path: app/500 gets 500 while its body is still the
        // echo. The length is the UTF-8 byte count, which differs from the character count for the
        // Chinese replies.
        ex.sendResponseHeaders(ex.getRequestURI().getPath().endsWith("/500") ? 500 : 200, bytes.length);
        // Closing the response body stream completes the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Idles the main looper until an event arrives from the OkHttp threads (at most ~10 s). */
    private Object next() throws InterruptedException {
        ServerTestBase.waitFor(() -> !events.isEmpty());
        return events.remove(0);
    }

    /**
     * With map true the observer hands map(result), here the string's length, to onNext, so a
     * reply of abcd arrives as 4; with false the raw string arrives. saveCache does nothing, so
     * caching adds no events.
     */
    private AbstractApiObserver<String, Object> observer(final boolean map) {
        return new AbstractApiObserver<String, Object>() {
            @Override
            public boolean shouldMap() {
                return map;
            }

            @Override
            public Object map(String result) {
                return result.length();
            }

            @Override
            public void saveCache(String baseUrl, String url, Map<String, Object> body) {
            }

            @Override
            public void onError(Throwable throwable) {
                events.add(throwable);
            }

            @Override
            public void onNext(Object o) {
                events.add(o);
            }
        };
    }

    /**
     * Arguments alternate key and value, and a repeated key keeps its later value. It returns a
     * raw Map so it can be passed where differently typed maps are expected, which is why the
     * tests suppress unchecked warnings.
     */
    private static Map map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyRequestFormReachesTheServer() throws Exception {
        ProjectApi api = ProjectApi.getInstance();
        Map<String, String> auth = new HashMap<>();
        auth.put("whale-auth", "bearer t1");
        Map headers = new HashMap();
        Map params = map("a", "1 2");

        // getRequest puts params in the query, sends a JSON Content-Type even with an empty body,
        // and copies the auth map into request headers.
        api.getRequest(context, "app/x/y", params, auth, observer(false));
        assertEquals("GET /api/app/x/y?a=1%202|application/json;charset=utf-8|bearer t1|", next());
        // requestGetJson instead serialises the whole map as JSON into the single query value
        // param, and sends no Content-Type.
        api.requestGetJson(context, "g", params, headers, observer(false));
        assertEquals("GET /api/g?param=%7B%22a%22%3A%221%202%22%7D|null|null|", next());
        // The two path parts are joined with a slash and the body is JSON, with the number 3 left
        // unquoted.
        api.serviceRequest(context, "app/student", "login", map("n", 3), headers, observer(false));
        assertEquals("POST /api/app/student/login|application/json|null|{\"n\":3}", next());
        api.requestPutJson(context, "p/q", params, headers, observer(false));
        assertEquals("PUT /api/p/q|application/json|null|{\"a\":\"1 2\"}", next());
        // The form methods encode the space in the body as %20, not +.
        api.requestPostFormPath(context, "app/f", params, observer(false));
        assertEquals("POST /api/app/f|application/x-www-form-urlencoded|null|a=1%202", next());
        api.requestPostForm(context, "f", params, observer(false));
        assertEquals("POST /api/f|application/x-www-form-urlencoded|null|a=1%202", next());
        api.requestPostFormTwoPath(context, "app/student", "s", params, auth, observer(false));
        assertEquals("POST /api/app/student/s|application/x-www-form-urlencoded|bearer t1|a=1%202", next());
        // Vararg segments are joined with slashes after /api/; one, two and three segments are
        // checked.
        api.requestPostFormVarargs(context, params, headers, observer(false), "v1");
        assertEquals("POST /api/v1|application/x-www-form-urlencoded|null|a=1%202", next());
        api.requestPostFormVarargs(context, params, headers, observer(false), "v1", "v2");
        assertEquals("POST /api/v1/v2|application/x-www-form-urlencoded|null|a=1%202", next());
        api.requestPostFormVarargs(context, params, headers, observer(false), "v1", "v2", "v3");
        assertEquals("POST /api/v1/v2/v3|application/x-www-form-urlencoded|null|a=1%202", next());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mappedResultsReachTheObserver() throws Exception {
        ProjectApi api = ProjectApi.getInstance();
        // Here reply travels in the query, so the server answers abcd and the mapping observer
        // delivers its length.
        api.getRequest(context, "m", map("reply", "abcd"), new HashMap<String, String>(), observer(true));
        assertEquals(4, next());
        // Here reply goes in the JSON body, so the server echoes the request, and transform
        // prefixes "mapped " before the Observer sees the value.
        api.requestPostJsonWithObserver(context, "app", "m", map("reply", "x"), new AbstractMapFunction<String, String>() {
            @Override
            public String transform(String s) {
                return "mapped " + s;
            }
        }, new Observer<String>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(String s) {
                events.add(s);
            }

            public void onError(Throwable e) {
                events.add(e);
            }

            public void onComplete() {
            }
        });
        assertEquals("mapped POST /api/app/m|application/json|null|{\"reply\":\"x\"}", next());
    }

    /**
     * Each callback kind adds a tagged string, so a test checks both which callback fired and the
     * order, such as success followed by complete.
     */
    private BaseApi.ApiCallback callback() {
        return new BaseApi.ApiCallback() {
            public void onFailure(String error) {
                events.add("failure:" + error);
            }

            public void onError(int errorCode, String message) {
                events.add("error:" + message);
            }

            public void onSuccess(String result) {
                events.add("success:" + result);
            }

            public void onComplete() {
                events.add("complete");
            }

            public void onNetworkError() {
                events.add("network");
            }
        };
    }

    /**
     * getAppBanner carries the params as the query, so the server answers with exactly body.
     */
    private void reply(String body) {
        ProjectApi.getInstance().getAppBanner(context, map("reply", body), callback());
    }

    @Test
    public void envelopeCodesDecideTheCallback() throws Exception {
        // A code 500 envelope still reaches onSuccess with the raw text, its msg is also shown as
        // a toast, and onComplete follows.
        reply("{\"code\":500,\"msg\":\"账号不存在\"}");
        assertEquals("success:{\"code\":500,\"msg\":\"账号不存在\"}", next());
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("complete", next());

        // A body that is not JSON ends in onFailure with a fixed server-busy message, then
        // onComplete.
        reply("<html>busy</html>");
        assertEquals("failure:服务器忙，请稍后重试！", next());
        assertEquals("complete", next());
    }

    @Test
    public void code4010ClearsConfigButTheAgreementAndOpensLogin() throws Exception {
        // Seeding a token lets the test observe that it was cleared.
        BaseApplication.getSharedConfig().saveToken("old");
        // Code 4010 gives no success event, only complete. Afterwards the token is empty,
        // is_agree_rule reads 1, the msg is toasted and LoginPhoneActivity is started.
        reply("{\"code\":4010,\"msg\":\"请重新登录\"}");
        assertEquals("complete", next());
        assertEquals("", BaseApplication.getSharedConfig().getToken());
        assertEquals("1", BaseApplication.getSharedConfig().getString("is_agree_rule"));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("com.college.standby.project.activity.login.LoginPhoneActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUploadAnsweredWithAnErrorStatusStillGivesItsBodyAndCompletes() throws Exception {
        // An empty temp file is enough, since only the request line and the multipart Content-Type
        // are checked.
        File image = File.createTempFile("head", ".jpg");
        ProjectApi api = ProjectApi.getInstance();
        // Passing 500 as the second path part makes the server reply with status 500.
        // SimpleCallback is an inner class of ProjectApi, hence api.new, and the subclass
        // overrides only onSuccess and onComplete.
        api.uploadImages(context, "app", "500", Collections.singletonList(image.getPath()), new HashMap<>(), null, api.new SimpleCallback() {
            public void onSuccess(String result) {
                events.add("success:" + result);
            }

            public void onComplete() {
                events.add("complete");
            }
        });
        // Despite the 500 status the echoed body comes through onSuccess. Only the prefix is
        // compared because the multipart Content-Type carries a boundary after it.
        assertTrue(((String) next()).startsWith("success:POST /api/app/500|multipart/form-data"));
        assertEquals("complete", next());
    }

    @Test
    public void aFailedDownloadClosesItsProgressDialog() throws Exception {
        // A started Activity is supplied because the download shows a progress dialog.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The URL is absolute rather than built from app.server.url, and the target directory does
        // not exist; the test expects onFailure with the download-failed message.
        ProjectApi.getInstance().downloadFile(page, "http://127.0.0.1:" + server.getAddress().getPort() + "/f", "/no/such/dir/f", callback());
        assertEquals("failure:下载失败,请重试", next());
        // The dialog is dismissed asynchronously, so it is polled rather than checked once.
        ServerTestBase.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
