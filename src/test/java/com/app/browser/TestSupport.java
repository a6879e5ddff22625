package com.app.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests and the start command share: the statics of a parsed config, and waiting for the main looper. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * The statics as ConfigLoadCallback.handleResponse leaves them: one row in each list, no cloud
     * source (a source's entry would have to parse both as a list of links and as a list of rows).
     * Every key is the hidden, empty string.
     */
    static void setConfig(String value) {
        FirstActivity.config = map(value);
        FirstActivity.download = map(value);
        FirstActivity.inform = rows(value);
        FirstActivity.fourItem = rows(value);
        FirstActivity.banner = rows(value);
        FirstActivity.app_top = rows(value);
        FirstActivity.lanzou = rows();
        FirstActivity.homeTools = rows(value);
    }

    static HashMap<String, Object> map(Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", value);
        return map;
    }

    static ArrayList<HashMap<String, Object>> rows(Object... values) {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        for (Object value : values) {
            rows.add(map(value));
        }
        return rows;
    }

    /** The permission dialog's animation name is hidden, so loading it could only fail: hold Lottie's loader. */
    static void holdLottie() {
        LottieTask.EXECUTOR = task -> { };
    }

    /** The storage permission (its name is hidden) as granted on an earlier run. */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
    }

    /** Lays the list out on a 720×1280 screen, so that its rows exist. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /** Taps a row of the list and gives the activity that the tap started. */
    static Intent tapRow(Activity activity, RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Pulls the list up at its end: load more starts (the state passes Loading) and, its request failing, ends. */
    static void pullUpLoadsMoreAndEnds(RefreshLayout layout) {
        List<RefreshState> states = new ArrayList<>();
        layout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });
        settle();
        layout.autoLoadMore();
        settle();
        assertTrue(states.contains(RefreshState.Loading));
        assertEquals(RefreshState.None, layout.getState());
    }

    /** Records the ranges that the adapter reports as inserted, as "start+count". */
    static List<String> insertions(RecyclerView.Adapter<?> adapter) {
        List<String> ranges = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                ranges.add(start + "+" + count);
            }
        });
        return ranges;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper through two seconds, long enough for a refresh layout's animations. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the main looper until the condition holds; requests answer from other threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
