/*
 * Robolectric tests for the main activity's four bottom-navigation tabs and the app lists inside
 * them. start() fills FirstActivity's static config lists through TestSupport and only then builds
 * the activity, because the tabs read those statics when they are created. page() switches tabs
 * and finds the shown fragment. The list tests first wait for the fragments' own network requests
 * to fail. They then feed responses straight into the callback classes and check the panels,
 * adapter counts and the Intents that row taps start.
 */
package com.app.browser;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.applist.fragment.AppList1Fragment;
import com.app.applist.fragment.AppList1RefreshPageCallback;
import com.app.applist.fragment.AppList1LoadMorePageCallback;
import com.app.applist.fragment.AppList1LoadMoreCallback;
import com.app.applist.fragment.AppList1RefreshCallback;
import com.app.applist.fragment.AppListFragment;
import com.app.applist.fragment.AppListLoadMorePageCallback;
import com.app.applist.fragment.AppListRefreshPageCallback;
import com.app.applist.fragment.AppListLoadMoreCallback;
import com.app.applist.fragment.FourFragment;
import com.app.applist.fragment.ListLoadCallback;
import com.app.applist.fragment.OneFragment;
import com.app.applist.fragment.ThreeFragment;
import com.app.applist.fragment.TwoFragment;
import com.app.lsjcnzml.databinding.FragmentAppListBinding;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four tabs of the main screen and the app lists they hold. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Kept as a field so that listsComeBackWhenTheActivityIsRecreated can recreate the activity
     * through it.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Reassigned after recreate(), because the earlier instance is destroyed and its views are no
     * longer shown.
     */
    private MainActivity activity;

    @Before
    public void start() {
        TestSupport.holdLottie();
        TestSupport.grantStorage();
        TestSupport.setConfig("1.0");
        // The notices list gets two rows, so the third tab has one row for each way of opening a
        // notice checked in noticesOpenInTheBrowserOrOutside.
        FirstActivity.inform = TestSupport.rows("", "https://example.org/notice");
        // The fourth tab's single row, whose value fourthTabListsFourItem expects as the data of
        // the started Intent.
        FirstActivity.fourItem = TestSupport.rows("https://example.org/four");
        // Under the hidden keys one value is a source's links, its top apps and its title: [null] is all three.
        FirstActivity.lanzou = TestSupport.rows(Collections.singletonList(null));
        // setup() drives the activity through create, start and resume, so the navigation and the
        // first tab exist before any test runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestSupport.idle();
    }

    /**
     * Selects the navigation item, then idles so that the fragment transaction commits. It returns
     * the first fragment in the activity's own manager whose class is exactly type: == rejects
     * subclasses. If none matches, it fails with an AssertionError naming the type.
     */
    private <T extends Fragment> T page(Class<T> type, int item) {
        activity.binding.navigation.setSelectedItemId(item);
        TestSupport.idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Builds the JSON text of an object with one key, whose value is a list of TestSupport maps.
     * For example, rows(k, "App", "More") gives {k:[{"":"App"},{"":"More"}]}, the shape that the
     * list callbacks are fed below.
     */
    private static String rows(String key, String... values) {
        return new Gson().toJson(Collections.singletonMap(key, TestSupport.rows((Object[]) values)));
    }

    @Test
    public void homeShowsBannerToolsAndTopApps() throws Exception {
        OneFragment home = page(OneFragment.class, R.id.home);
        // The banner's first child is its page list. It has one page because setConfig gave the
        // banner one row.
        RecyclerView bannerPages = (RecyclerView) home.binding.banner.getChildAt(0);
        assertEquals(1, bannerPages.getAdapter().getItemCount());
        assertEquals(1, home.binding.tools.getAdapter().getItemCount());
        // A tap on the banner card starts an activity whose data is the row's value, "1.0".
        bannerPages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardview).performClick();
        assertEquals("1.0", shadowOf(activity).getNextStartedActivity().getDataString());

        // The home tab's list is a child fragment of OneFragment, not of the activity, so page()
        // cannot find it.
        AppListFragment list = (AppListFragment) home.getChildFragmentManager().findFragmentById(R.id.list);
        FragmentAppListBinding binding = list.binding;
        // The list page's header name is hidden, so the request fails: the error panel shows.
        TestSupport.waitUntil(() -> binding.layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.rv.getVisibility());
        binding.sx.performClick();
        assertEquals(View.GONE, binding.layout.getVisibility());
        TestSupport.waitUntil(() -> binding.layout.getVisibility() == View.VISIBLE);

        // The key is the one that ListLoadCallback itself decodes, so the callback finds the rows
        // under the key it expects without a real response.
        new ListLoadCallback(new AppListRefreshPageCallback(list, binding)).onSuccess(200, rows(ListLoadCallback.decodeString("5f4e4253"), "App"));
        TestSupport.idle();
        assertEquals(View.VISIBLE, binding.rv.getVisibility());
        // The row with value "1.0" from the config statics stays ahead of the fetched "App" row,
        // so the fetched rows are added after the existing ones.
        assertEquals(Arrays.asList(TestSupport.map("1.0"), TestSupport.map("App")), list.listmap);
        assertEquals(2, binding.rv.getAdapter().getItemCount());
        // Row 1 is the fetched row; its extra must carry that row's content.
        Intent details = TestSupport.tapRow(activity, binding.rv, 1);
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("").contains("App"));

        TestSupport.pullUpLoadsMoreAndEnds(binding.srl);
        List<String> inserted = TestSupport.insertions(binding.rv.getAdapter());
        // The inner page callback's overrides do nothing, so only AppListLoadMoreCallback's own
        // handling changes the list.
        new AppListLoadMoreCallback(new AppListLoadMorePageCallback(list, binding) {
            @Override
            public void onSuccess(int code, Object body) {
            }

            @Override
            public void onFailure() {
            }
        }).onSuccess(200, rows("", "More"));
        TestSupport.idle();
        assertEquals(3, binding.rv.getAdapter().getItemCount());
        // The one new row is reported as a single insertion at position 2, after the two rows
        // already there.
        assertEquals(Collections.singletonList("2+1"), inserted);
        // The appended row must have a view holder after layout and take a tap without throwing.
        TestSupport.tapRow(activity, binding.rv, 2);
    }

    @Test
    public void sourceTabRefreshesChoosesAndOpensRows() throws Exception {
        TwoFragment two = page(TwoFragment.class, R.id.search);
        assertEquals(1, two.binding.tabs.getTabCount());
        assertEquals("[null]", two.binding.tabs.getTabAt(0).getText().toString());
        // The same navigation item is selected again; this only looks up the source list that
        // TwoFragment shows.
        AppList1Fragment source = page(AppList1Fragment.class, R.id.search);
        FragmentAppListBinding binding = source.binding;
        TestSupport.waitUntil(() -> binding.layout.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, binding.rv.getVisibility());

        // In this tab the retry button opens a single-choice chooser of sources instead of
        // reloading directly.
        binding.sx.performClick();
        TestSupport.idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, chooser.getListView().getCount());
        assertEquals(0, chooser.getListView().getCheckedItemPosition());
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(chooser.isShowing());
        TestSupport.waitUntil(() -> binding.layout.getVisibility() == View.VISIBLE);

        source.listmap.clear();
        AppList1RefreshPageCallback refresh = new AppList1RefreshPageCallback(source, binding) {
            @Override
            public void onSuccess(int code, Object body) {
            }

            @Override
            public void onFailure() {
            }
        };
        // A file row and a folder row, as the list pages mark folders.
        new AppList1RefreshCallback(refresh).onSuccess(200, rows("", "App", ""));
        TestSupport.idle();
        assertEquals(View.GONE, binding.layout.getVisibility());
        assertEquals(2, binding.rv.getAdapter().getItemCount());
        // Tapping the file row opens the details page, and tapping the folder row opens the folder
        // list.
        assertEquals(AppDetailsActivity.class.getName(), TestSupport.tapRow(activity, binding.rv, 0).getComponent().getClassName());
        assertEquals(LanzouFolderActivity.class.getName(), TestSupport.tapRow(activity, binding.rv, 1).getComponent().getClassName());

        // A pull-up at the end runs the tab's load more. No page number came (the first page failed),
        // so it ends at once; the page's answer comes from here.
        TestSupport.pullUpLoadsMoreAndEnds(binding.srl);
        List<String> inserted = TestSupport.insertions(binding.rv.getAdapter());
        new AppList1LoadMoreCallback(new AppList1LoadMorePageCallback(source, binding) {
            @Override
            public void onSuccess(int code, Object body) {
            }

            @Override
            public void onFailure() {
            }
        }).onSuccess(200, rows("", "More"));
        // settle() is used rather than idle() so that the refresh layout's load-more animation can
        // finish before the count is read.
        TestSupport.settle();
        assertEquals(3, binding.rv.getAdapter().getItemCount());
        assertEquals(Collections.singletonList("2+1"), inserted);
        TestSupport.tapRow(activity, binding.rv, 2);

        // A failure through the same callback shows the error panel again, even though the list
        // already holds rows.
        new AppList1RefreshCallback(refresh).onFailure();
        TestSupport.idle();
        assertEquals(View.VISIBLE, binding.layout.getVisibility());

        // The icon card opens the download screen, and the search card opens app search.
        two.binding.iconCard.performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        two.binding.searchCard.performClick();
        assertEquals(SearchAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsComeBackWhenTheActivityIsRecreated() throws Exception {
        // The search tab is left selected, so recreation happens with it in front.
        page(TwoFragment.class, R.id.search);
        controller.recreate();
        activity = controller.get();
        AppListFragment list = (AppListFragment) page(OneFragment.class, R.id.home).getChildFragmentManager().findFragmentById(R.id.list);
        // After recreation the home list again has "1.0" as its url.
        assertEquals("1.0", list.url);
        // Both lists send their requests again after recreation, and each one shows its error
        // panel when its request fails.
        TestSupport.waitUntil(() -> list.binding.layout.getVisibility() == View.VISIBLE);
        AppList1Fragment source = page(AppList1Fragment.class, R.id.search);
        TestSupport.waitUntil(() -> source.binding.layout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void noticesOpenInTheBrowserOrOutside() {
        ThreeFragment three = page(ThreeFragment.class, R.id.setting);
        // Two rows, one for each entry set in FirstActivity.inform.
        assertEquals(2, three.binding.rv.getAdapter().getItemCount());
        // The first notice opens inside the app's browser, and the second starts an Intent whose
        // data is its link.
        assertEquals(BrowserActivity.class.getName(), TestSupport.tapRow(activity, three.binding.rv, 0).getComponent().getClassName());
        assertEquals("https://example.org/notice", TestSupport.tapRow(activity, three.binding.rv, 1).getDataString());
        three.binding.iconCard.performClick();
        // The icon card shares through the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void fourthTabListsFourItem() {
        FourFragment four = page(FourFragment.class, R.id.features);
        assertEquals(1, four.binding.rv.getAdapter().getItemCount());
        assertEquals("https://example.org/four", TestSupport.tapRow(activity, four.binding.rv, 0).getDataString());
    }
}
