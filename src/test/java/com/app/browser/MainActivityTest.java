/*
 * Tests MainActivity under Robolectric: tab switching through the bottom navigation, the notice
 * and update dialogs chosen by the config version, back-press handling, and the storage permission
 * flow. Each test first holds Lottie and sets config version 1.0. Tests then either grant storage
 * up front or answer the prompt through answerStorageRequest, and downloadFolderExists checks for
 * the folder that a grant creates.
 */
package com.app.browser;

import android.content.pm.PackageManager;
import android.content.Intent;
import android.provider.Settings;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.applist.fragment.FourFragment;
import com.app.applist.fragment.ThreeFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import utils.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its dialogs, back handling and the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void config() {
        TestSupport.holdLottie();
        TestSupport.setConfig("1.0");
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs queued main-thread work, so dialogs posted during startup are showing before
        // a test inspects them.
        TestSupport.idle();
        return activity;
    }

    /** The folders that a granted permission creates, named after R.string.show_log beside the storage root. */
    private static boolean downloadFolderExists() {
        File root = new File(FileUtils.getRootPath());
        // This lists the siblings of the storage root whose names start with the root's name and
        // end in Download. Only the first match is checked for being a directory.
        String[] names = root.getParentFile().list((dir, name) -> name.startsWith(root.getName()) && name.endsWith("Download"));
        return names != null && names.length > 0 && new File(root.getParentFile(), names[0]).isDirectory();
    }

    @Test
    public void fourTabsSwitchedByTheNavigation() {
        TestSupport.grantStorage();
        MainActivity activity = start();
        assertEquals(4, activity.binding.viewpager.getAdapter().getItemCount());
        int[] items = {R.id.home, R.id.search, R.id.setting, R.id.features};
        // Pages are selected from last to first, so every step moves the pager away from its
        // starting page 0. The item order home, search, setting, features maps to pages 0 to 3.
        for (int page = 3; page >= 0; page--) {
            activity.binding.navigation.setSelectedItemId(items[page]);
            TestSupport.idle();
            assertEquals(page, activity.binding.viewpager.getCurrentItem());
        }
        // The startup notice's positive button closes it and starts an activity whose data is the
        // config value.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(View.VISIBLE, notice.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(notice.isShowing());
        assertEquals("1.0", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateSheetWhenTheConfigNamesAnotherVersion() {
        TestSupport.grantStorage();
        // With 2.0 in place of 1.0, startup shows an update bottom sheet, and the loop below looks
        // for any showing one among all shown dialogs.
        TestSupport.setConfig("2.0");
        start();
        boolean sheet = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            sheet |= dialog instanceof BottomSheetDialog && dialog.isShowing();
        }
        assertTrue(sheet);
    }

    @Test
    public void backAsksOnceThenExitsOnEveryTab() {
        TestSupport.grantStorage();
        for (int page = 0; page < 4; page++) {
            // A fresh activity is started for each tab because the second back press finishes the
            // previous one.
            MainActivity activity = start();
            activity.binding.viewpager.setCurrentItem(page, false);
            // Resetting first makes sure the toast checked comes from this press and not from an
            // earlier tab.
            ShadowToast.reset();
            activity.onBackPressed();
            assertNotNull(ShadowToast.getLatestToast());
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    /** Taps the dialog's second button and answers the request it sends for the (hidden) permission. */
    private static void answerStorageRequest(MainActivity activity, int result) {
        // The first dialog shown at startup is the permission prompt, and its button2 starts the
        // request.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button2).performClick();
        TestSupport.idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("", request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{""})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // receiveResult delivers the names and results extras to the activity as the answer to the
        // request it started for a result.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        TestSupport.idle();
    }

    @Test
    public void grantedRequestCreatesTheFolders() {
        MainActivity activity = start();
        // The folder must be absent before the grant, so the later assertion shows that the grant
        // created it.
        assertFalse(downloadFolderExists());
        answerStorageRequest(activity, PackageManager.PERMISSION_GRANTED);
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertTrue(downloadFolderExists());
    }

    @Test
    public void deniedRequestToastsAndNeverAskOpensSettings() {
        MainActivity activity = start();
        // While the rationale flag is true, a denial only shows a toast and no settings screen is
        // started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale("", true);
        ShadowToast.reset();
        answerStorageRequest(activity, PackageManager.PERMISSION_DENIED);
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Once the flag is false, a denial opens this app's details settings with request code
        // 1025, and the folders still are not created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale("", false);
        answerStorageRequest(activity, PackageManager.PERMISSION_DENIED);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1025, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertFalse(downloadFolderExists());
    }

    @Test
    public void grantedBeforeCreatesFoldersWithoutAsking() {
        // With storage already granted, startup creates the folders directly and never requests
        // the permission.
        TestSupport.grantStorage();
        MainActivity activity = start();
        assertTrue(downloadFolderExists());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
