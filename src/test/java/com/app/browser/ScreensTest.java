/*
 * Tests four screens under Robolectric: search results and the empty view, app details with its
 * related list and download dialog, a folder list with paging and a share sheet, and the in-app
 * browser's page load, download dialog and switch menu. start launches an activity with one string
 * extra and then idles. rows serialises TestSupport rows inside a one-entry map, and shownAlert
 * idles and returns the latest dialog after asserting that it is showing. Config version 1.0 is
 * set before each test.
 */
package com.app.browser;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, app details, a shared folder and the in-app browser. Every extra's key is the hidden "". */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void config() {
        TestSupport.setConfig("1.0");
    }

    private static <T extends android.app.Activity> T start(Class<T> type, String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("", extra);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static String rows(Object... values) {
        return new Gson().toJson(Collections.singletonMap("", TestSupport.rows(values)));
    }

    private static AlertDialog shownAlert() {
        TestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void searchSourceResultsAndEmptyView() {
        // This sets the static source list that the search screen picks from, so choosing index 0
        // below selects this URL.
        FirstActivity.lanzou = TestSupport.rows("https://example.org/source");
        SearchAppActivity activity = start(SearchAppActivity.class, null);
        AlertDialog sources = new MaterialAlertDialogBuilder(activity).setSingleChoiceItems(new String[]{"1.0"}, 0, null).create();
        sources.show();
        // A one-item single-choice dialog with item 0 checked is passed to onPositiveClick, which
        // shows the loading dialog and stores the chosen source as url.
        SearchAppActivity.onPositiveClick(activity, sources, AlertDialog.BUTTON_POSITIVE);
        assertTrue(Utils.loadingDialog.isShowing());
        assertEquals("https://example.org/source", activity.url);

        // Two rows make the list visible and hide the empty view, and tapping row 1 opens details
        // with that row's data in the extra.
        new SearchAppLoadCallback(activity, 0).onSuccess(200, rows("App", "Other"));
        assertFalse(Utils.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.srl.getVisibility());
        assertEquals(View.GONE, activity.binding.kong.getVisibility());
        Intent details = TestSupport.tapRow(activity, activity.binding.rv, 1);
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("").contains("Other"));

        // Loading is shown again because the previous success dismissed it. An empty result then
        // hides the list and shows both the empty view and the network-info view.
        Utils.showLoading(activity);
        new SearchAppLoadCallback(activity, 0).onSuccess(200, rows());
        assertEquals(View.GONE, activity.binding.srl.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.kong.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.netinfo.getVisibility());
    }

    @Test
    public void detailsShowExtrasRelatedAppsAndTheDownloadDialog() throws Exception {
        String related = new Gson().toJson(TestSupport.rows("A", "B", "C"));
        AppDetailsActivity activity = start(AppDetailsActivity.class, related);
        // The name view shows the extra string unchanged, and the related list has one item per
        // row.
        assertEquals(related, activity.binding.name.getText().toString());
        assertEquals(3, activity.binding.rv.getAdapter().getItemCount());
        Intent next = TestSupport.tapRow(activity, activity.binding.rv, 0);
        assertEquals(AppDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Tapping a related app opens another details screen that carries the same extra.
        assertEquals(related, next.getStringExtra(""));

        activity.binding.download.performClick();
        AlertDialog dialog = shownAlert();
        // The negative button closes the dialog and starts an activity whose data is the extra.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(related, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.binding.download.performClick();
        Button copy = shownAlert().getButton(AlertDialog.BUTTON_NEUTRAL);
        // The clipboard service's name is hidden: there is no service to copy to.
        assertThrows(NullPointerException.class, copy::performClick);

        activity.binding.download.performClick();
        shownAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Utils.loadingDialog.isShowing());
        // The page request carries a header whose name is hidden, so it fails and the loading dialog goes.
        TestSupport.waitUntil(() -> !Utils.loadingDialog.isShowing());
    }

    @Test
    public void folderListsFilesAndFoldersLoadsMoreAndShares() {
        LanzouFolderActivity activity = start(LanzouFolderActivity.class, "https://example.org/folder");
        // The page request fails (its header's name is hidden): the refresh ends.
        TestSupport.settle();
        assertEquals(RefreshState.None, activity.binding.srl.getState());
        new FolderListCallback(new LanzouFolderPageCallback(activity) {
            @Override
            public void onSuccess(int code, Object body) {
            }

            @Override
            public void onFailure() {
            }
        }).onSuccess(200, rows("App", ""));
        // Rows "App" and "" become two entries: row 0 opens details and row 1 opens another folder
        // screen.
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        assertEquals(AppDetailsActivity.class.getName(), TestSupport.tapRow(activity, activity.binding.rv, 0).getComponent().getClassName());
        Intent folder = TestSupport.tapRow(activity, activity.binding.rv, 1);
        assertEquals(LanzouFolderActivity.class.getName(), folder.getComponent().getClassName());

        // A pull-up at the end asks for page 2 of the folder; that request fails too, so load more ends
        // and the page number steps back. The page's answer comes from here.
        activity.pageNum = "1";
        TestSupport.pullUpLoadsMoreAndEnds(activity.binding.srl);
        assertEquals("1", activity.pageNum);
        // insertions records each range inserted into the adapter as "start+count", so one row
        // added after two gives "2+1".
        List<String> inserted = TestSupport.insertions(activity.binding.rv.getAdapter());
        new LanzouFolderLoadCallback(new LanzouFolderLoader(activity) {
            @Override
            public void onSuccess(int code, Object body) {
            }

            @Override
            public void onFailure() {
            }
        }).onSuccess(200, rows("More"));
        // Settling lets the adapter apply the inserted row before the count is read.
        TestSupport.settle();
        assertEquals(3, activity.binding.rv.getAdapter().getItemCount());
        assertEquals(Collections.singletonList("2+1"), inserted);

        activity.binding.content.setText("Shared by someone");
        // Clicking the content card opens a bottom sheet whose sub_title repeats the content text,
        // and its button1 dismisses the sheet.
        activity.binding.contentCard.performClick();
        TestSupport.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        assertEquals("Shared by someone", ((android.widget.TextView) sheet.findViewById(R.id.sub_title)).getText().toString());
        sheet.findViewById(R.id.button1).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void browserLoadsThePageAndOffersItsDownloads() {
        BrowserActivity activity = start(BrowserActivity.class, "https://example.org/page");
        // The title shows the page URL, the WebView loads that URL, and the WebView is placed
        // inside the scroll container.
        assertEquals("https://example.org/page", activity.binding.title.getText().toString());
        android.webkit.WebView webView = activity.mAgentWeb.getWebCreator().getWebView();
        assertEquals("https://example.org/page", shadowOf(webView).getLastLoadedUrl());
        assertEquals(activity.binding.scroll, webView.getParent());

        shadowOf(webView).getDownloadListener().onDownloadStart("https://example.org/f.apk", "", "", "application/vnd.android.package-archive", 10);
        AlertDialog dialog = shownAlert();
        // The negative button of the download dialog starts an activity whose data is the download
        // URL.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("https://example.org/f.apk", shadowOf(activity).getNextStartedActivity().getDataString());

        // The corner icon shows a three-entry switch menu, and either picking an entry or tapping
        // the overlay hides it again.
        activity.binding.iconCard.performClick();
        assertEquals(View.VISIBLE, activity.binding.switchLayout.getVisibility());
        assertEquals(3, activity.binding.switchRv.getAdapter().getItemCount());
        TestSupport.tapRow(activity, activity.binding.switchRv, 0);
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        activity.binding.iconCard.performClick();
        activity.binding.switchLayout.performClick();
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());

        // Back with a single loaded page finishes the browser.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
