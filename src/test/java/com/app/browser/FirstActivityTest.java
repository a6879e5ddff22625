/*
 * Tests the splash screen's config handling, retry limit, countdown and click listeners on an
 * activity whose setup throws partway. Every test starts from the state setUp leaves: the config
 * is set, setup has thrown, and the loading dialog is showing. A local AES helper produces the
 * ciphertexts that the tests feed to ConfigLoadCallback and CryptoUtils.
 */
package com.app.browser;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import action.ButtonClickListener;
import action.CountdownRunnable;
import action.ImageClickListener;
import crypto.CryptoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen, from behind the launcher's stop at Color.parseColor of a hidden string. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private FirstActivity activity;

    @Before
    public void startBehindTheStop() {
        TestSupport.setConfig("https://example.org/ad");
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class);
        // setup is expected to throw, yet controller.get still returns the partly created
        // activity, which every test then uses.
        assertThrows(RuntimeException.class, controller::setup);
        activity = controller.get();
        assertTrue(activity.loadDialog.isShowing());
    }

    private static String encrypt(String text, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // This uses AES-CBC with PKCS5 padding. The 16-character key gives a 128-bit key, and the
        // IV must also be 16 bytes.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
        // NO_WRAP keeps the Base64 output on one line, so it can be embedded in a JSON string.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    @Test
    public void configThatCannotBeReadOffersTheSourceChoice() throws Exception {
        // The app's key is hidden, so a config encrypted with any other key is unreadable, as is a malformed one.
        String cipherText = encrypt("{\"\":\"5\"}", "0123456789abcdef", "fedcba9876543210");
        // The ciphertext sits three objects deep in the response body, and each body that cannot
        // be read raises tries by one.
        new ConfigLoadCallback(activity).onSuccess(200, "{\"\":{\"\":{\"\":\"" + cipherText + "\"}}}");
        assertEquals(1, activity.tries);
        new ConfigLoadCallback(activity).onSuccess(200, "not json");
        assertEquals(2, activity.tries);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        // After the second failed read, a single-choice dialog of six sources is showing with
        // index 2 preselected, and the loading dialog has been closed.
        assertEquals(6, choice.getListView().getCount());
        assertEquals(2, choice.getListView().getCheckedItemPosition());
        assertFalse(activity.loadDialog.isShowing());
    }

    @Test
    public void sixthFailureCloses() {
        // Each failure goes through a fresh callback, so the failure count is kept on the activity
        // and not on the callback.
        for (int i = 0; i < 5; i++) {
            new ConfigLoadCallback(activity).onFailure();
            assertFalse(activity.isFinishing());
        }
        new ConfigLoadCallback(activity).onFailure();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cryptoUtilsDecryptsWithItsKeyAndRefusesOthers() throws Exception {
        String cipherText = encrypt("{\"a\":1}", "0123456789abcdef", "fedcba9876543210");
        assertEquals("{\"a\":1}", CryptoUtils.decrypt(cipherText, "0123456789abcdef", "fedcba9876543210"));
        // Different key material, or malformed input, makes decrypt return null instead of
        // throwing.
        assertNull(CryptoUtils.decrypt(cipherText, "", ""));
        assertNull(CryptoUtils.decrypt("AAAA", "0123456789abcdef", "fedcba9876543210"));
    }

    @Test
    public void countdownOpensMainScreenAfterItsSeconds() {
        // duration is the number of seconds left. Each run lowers it and shows the new value on
        // the button, and when it reaches zero MainActivity starts and the splash screen finishes.
        // From 2, the first run shows 1 and the second run launches.
        activity.duration = 2;
        new CountdownRunnable(activity).run();
        assertEquals("1", activity.binding.materialbutton1.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        new CountdownRunnable(activity).run();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipButtonAndPicture() {
        // Both listeners reach the activity through a ConfigLoadCallback. The skip button goes
        // straight to MainActivity, while the picture opens the ad URL set in setUp.
        new ButtonClickListener(new ConfigLoadCallback(activity)).onClick(activity.binding.materialbutton1);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        new ImageClickListener(new ConfigLoadCallback(activity)).onClick(activity.binding.image);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.org/ad", link.getDataString());
    }
}
