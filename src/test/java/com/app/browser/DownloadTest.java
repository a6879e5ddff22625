/*
 * Exercises the download flow under Robolectric. A MockWebServer serves a fixed 21-byte body, the
 * browser's download dialog hands two files to Aria, and DownActivity's list is then checked for
 * completion, opening a file, long-press removal and clearing everything. Before each test the
 * server starts and fake free space is registered, and after each test the server shuts down. The
 * helpers drive the browser dialog, map an Aria entity to its file on disk and fetch a bound list
 * row.
 */
package com.app.browser;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.app.lsjcnzml.adapter.DownAdapter;
import com.app.lsjcnzml.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.inf.IEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import utils.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Aria downloads from a local server, listed with their state in DownActivity. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The body is exactly 21 bytes in UTF-8. That matches the 0-20/21 Content-Range and the file
     * length each finished download is checked against.
     */
    private static final String BODY = "twenty-one bytes long";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        // A file server that answers ranges, as Aria asks for them.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = new MockResponse().setBody(BODY).setHeader("Accept-Ranges", "bytes");
                // A request without a Range header gets a plain 200 with the whole body. A ranged
                // request gets a 206 whose Content-Range always covers all 21 bytes, whatever
                // range was asked for.
                return request.getHeader("Range") == null ? response
                        : response.setResponseCode(206).setHeader("Content-Range", "bytes 0-20/21");
            }
        });
        server.start();
        TestSupport.setConfig("1.0");
        // Downloads go beside the storage root; Robolectric reports no free space unless told.
        ShadowStatFs.registerStats(new File(FileUtils.getRootPath()).getParentFile(), 100000, 100000, 100000);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** The in-app browser's download dialog: its first button hands the file to Aria and opens the list. */
    private Intent download(String name) {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("", "https://example.org/");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
        // The web view's download listener is fired directly with the server URL and the body
        // length, and idling lets the confirmation dialog appear before it is read.
        shadowOf(browser.mAgentWeb.getWebCreator().getWebView()).getDownloadListener()
                .onDownloadStart(server.url("/" + name).toString(), "", "", "application/octet-stream", BODY.length());
        TestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The activity started by the dialog's positive button is returned so the caller can check
        // that it is DownActivity.
        return shadowOf(browser).getNextStartedActivity();
    }

    private static File file(AbsEntity entity) {
        // The cast assumes every entity is a download entity, which holds for the tasks this test
        // creates.
        return new File(((com.arialyy.aria.core.download.DownloadEntity) entity).getFilePath());
    }

    private ItemDownBinding row(DownActivity activity, int position) {
        // The RecyclerView is laid out first because findViewHolderForAdapterPosition returns null
        // for rows that are not yet bound.
        TestSupport.layOut(activity.binding.rv);
        return (ItemDownBinding) ((com.app.lsjcnzml.base.BaseAdapter.BindingHolder) activity.binding.rv.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void downloadsAreListedOpenedRemovedAndCleared() throws Exception {
        download("first.bin");
        Intent list = download("second.bin");
        assertEquals(DownActivity.class.getName(), list.getComponent().getClassName());
        DownActivity activity = Robolectric.buildActivity(DownActivity.class, list).setup().get();
        // Aria downloads on its own threads, so the test polls until both tasks report complete
        // instead of checking once.
        TestSupport.waitUntil(() -> {
            List<AbsEntity> tasks = Aria.download(activity).getTotalTaskList();
            return tasks.size() == 2 && tasks.get(0).getState() == IEntity.STATE_COMPLETE && tasks.get(1).getState() == IEntity.STATE_COMPLETE;
        });
        List<AbsEntity> tasks = Aria.download(activity).getTotalTaskList();
        for (AbsEntity task : tasks) {
            assertEquals(BODY.length(), file(task).length());
        }
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        // Row 0 holds the second download, so the list puts the newest task first, and a finished
        // task's bar reads 100.
        ItemDownBinding newest = row(activity, 0);
        assertTrue(newest.name.getText().toString().endsWith("second.bin"));
        assertEquals(100, newest.progressBar.getProgress());

        newest.button.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The file is handed to the viewer through a content URI rather than a file path.
        assertEquals("content", open.getData().getScheme());
        assertTrue(open.getData().getPath().endsWith("second.bin"));

        // Long press: remove the task and keep its file.
        newest.cardview.performLongClick();
        TestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
        // tasks was read before the removal, so it still points at both files, and the removed
        // task's file must survive.
        assertTrue(file(tasks.get(1)).exists());
        // The other task moved up: its progress lands on the first row.
        DownAdapter adapter = (DownAdapter) activity.binding.rv.getAdapter();
        adapter.setProgress(tasks.get(0));
        assertSame(tasks.get(0), adapter.data.get(0));

        // The corner menu clears every task.
        activity.binding.iconCard.performClick();
        // Row 0 of the corner menu is the clear-all entry. The adapter empties at once, while
        // Aria's own list is polled because its removal happens on Aria's side.
        TestSupport.tapRow(activity, activity.binding.switchRv, 0);
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
        TestSupport.waitUntil(() -> {
            List<AbsEntity> left = Aria.download(activity).getTotalTaskList();
            // The wait accepts either a null list or an empty one.
            return left == null || left.isEmpty();
        });
    }
}
