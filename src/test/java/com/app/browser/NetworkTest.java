/*
 * Tests HttpRequest against a MockWebServer, image loading in AppDetailsActivity's list, and
 * Utils.substringBetween. Each test gets a server that starts before it and shuts down after it.
 * send enqueues a request and waits for a callback to record an answer, and each callback asserts
 * that it runs on the main looper.
 */
package com.app.browser;

import android.content.Intent;
import android.os.Looper;

import com.app.lsjcnzml.base.BaseAdapter;
import com.app.lsjcnzml.databinding.ItemAppManagerBinding;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import http.HttpRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The request class every screen uses, Glide loads from the network, and the scraping rule. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Sends the request and records each answer with the thread it came on. */
    private static List<String> send(HttpRequest request) throws InterruptedException {
        List<String> answers = new ArrayList<>();
        request.build().enqueue(new HttpCallback() {
            @Override
            public void onSuccess(int code, Object body) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                // An answer is recorded as code and body, for example "200 page", or as "failure";
                // send returns as soon as the first one arrives.
                answers.add(code + " " + body);
            }

            @Override
            public void onFailure() {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                answers.add("failure");
            }
        });
        TestSupport.waitUntil(() -> !answers.isEmpty());
        return answers;
    }

    @Test
    public void getAndFormPostReachOnSuccessOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("page"));
        server.enqueue(new MockResponse().setBody("list"));
        HttpRequest get = new HttpRequest();
        get.url = server.url("/page").toString();
        get.addHeader("User-Agent", "test-agent");
        assertEquals("[200 page]", send(get).toString());
        // takeRequest returns requests in the order they were received, so each one matches the
        // send just before it.
        RecordedRequest sent = server.takeRequest();
        assertEquals("GET", sent.getMethod());
        assertEquals("test-agent", sent.getHeader("User-Agent"));

        HttpRequest post = new HttpRequest();
        post.url = server.url("/list").toString();
        post.addParam("pg", "2");
        post.addParam("k", "a b");
        assertEquals("[200 list]", send(post).toString());
        sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        // Params are sent as a form body in the order they were added, and the space in "a b"
        // becomes %20 rather than +.
        assertEquals("pg=2&k=a%20b", sent.getBody().readUtf8());
    }

    @Test
    public void everyFailureReachesOnFailure() throws Exception {
        // A 404 is reported through onFailure, not as a success with a non-200 code.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        HttpRequest notFound = new HttpRequest();
        notFound.url = server.url("/gone").toString();
        assertEquals("[failure]", send(notFound).toString());

        HttpRequest noUrl = new HttpRequest();
        noUrl.url = "";
        // An empty URL, an empty header name and a null param value all end in onFailure instead
        // of an exception escaping to the test.
        assertEquals("[failure]", send(noUrl).toString());

        HttpRequest hiddenHeader = new HttpRequest();
        hiddenHeader.url = server.url("/page").toString();
        hiddenHeader.addHeader("", "value");
        assertEquals("[failure]", send(hiddenHeader).toString());

        HttpRequest missingParam = new HttpRequest();
        missingParam.url = server.url("/list").toString();
        missingParam.addParam("pg", null);
        assertEquals("[failure]", send(missingParam).toString());

        HttpRequest stopped = new HttpRequest();
        stopped.url = server.url("/page").toString();
        // Shutting the server down first makes the connection itself fail.
        server.shutdown();
        assertEquals("[failure]", send(stopped).toString());
    }

    @Test
    public void relatedAppIconsLoadFromTheServer() throws Exception {
        byte[] png = android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(png)).setHeader("Content-Type", "image/png"));
        }
        String icon = server.url("/icon.png").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class)
                .putExtra("", new Gson().toJson(TestSupport.rows(icon)));
        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        TestSupport.layOut(activity.binding.rv);
        ItemAppManagerBinding row = (ItemAppManagerBinding) ((BaseAdapter.BindingHolder) activity.binding.rv.findViewHolderForAdapterPosition(0)).binding;
        // Glide loads asynchronously, so the test polls until the row's ImageView has a drawable
        // and then checks that the server was asked for the icon path.
        TestSupport.waitUntil(() -> row.imgIcon.getDrawable() != null);
        assertEquals("/icon.png", server.takeRequest().getPath());
    }

    @Test
    public void substringBetweenMarkers() {
        // The result is the text between the first start marker and the next end marker after it,
        // so "a[b]c[d]" gives "b". An empty end marker takes everything after the start, an empty
        // start takes from the beginning, and a missing start or end gives null.
        assertEquals("b", Utils.substringBetween("a[b]c[d]", "[", "]"));
        assertEquals("b]c[d]", Utils.substringBetween("a[b]c[d]", "[", ""));
        assertEquals("a[b]c[d]", Utils.substringBetween("a[b]c[d]", "", ""));
        assertNull(Utils.substringBetween("abc", "[", "]"));
        assertNull(Utils.substringBetween("a[bc", "[", "]"));
    }
}
