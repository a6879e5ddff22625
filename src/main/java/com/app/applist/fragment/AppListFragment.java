/*
 * Shows one paged list of apps in a RecyclerView inside a pull-to-refresh layout. onInitView binds
 * an adapter to listmap and starts a refresh at once. A refresh runs HomeListRefreshRunnable on
 * the UI thread, while loadFirstPage (reachable through startRefresh) resets the lists to the
 * app_top entries and requests url. Reaching the end of the list runs onLoadMore, which advances
 * page, requests url again and, on success, sends a second request carrying page and the other
 * paging fields. The url, tab position and app_top travel in the fragment arguments so they
 * survive recreation.
 */
package com.app.applist.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.lsjcnzml.adapter.AppListAdapter;
import com.app.lsjcnzml.base.BaseFragment;
import com.app.lsjcnzml.databinding.FragmentAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import callback.HttpCallback;
import listener.BindingClickListener;
import listeners.ItemClickListener;
import tasks.HomeListRefreshRunnable;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpRequest;
import util.Utils;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Backing list shared by the adapter and the item click handler; every first-page load clears
     * it and refills it with app_top first.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Entries placed at the head of listmap before any fetched rows.
     */
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
    HashMap<String, Object> map1 = new HashMap<>();
    ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Sent as parameters of each load-more request; page also serves as the counter that
     * onLoadMore advances and rolls back.
     */
    String linkType;
    String folderId;
    String uid;
    String page;
    String reply;
    String token;
    String key;
    String upload;
    public String url;
    /**
     * Tab index handed to ItemClickListener.openItem with each clicked item.
     */
    public int position;
    // 无参构造函数，供系统重建 Fragment 时使用，数据从 arguments 取回
    public AppListFragment() {
    }
    /**
     * Copies every value into the arguments bundle under "str", "position" and "app_top", because
     * onCreate reads them back from there; the map values must be serializable for the bundle to
     * be saved.
     */
    public AppListFragment(String url, int position, ArrayList<HashMap<String, Object>> app_top) {
        this.url = url;
        this.position = position;
        this.app_top = app_top;
        Bundle args = new Bundle();
        args.putString("str", url);
        args.putInt("position", position);
        args.putSerializable("app_top", app_top);
        setArguments(args);
    }
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no bundle was set, so a fresh
        // instance must come from the three-argument constructor.
        url = requireArguments().getString("str");
        position = requireArguments().getInt("position");
        app_top = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("app_top");
    }
    public static String stringDecrypt(String encryptedString, int key) {
        try {
            // Two hex characters make one byte, so a trailing odd character is ignored.
            final int length = encryptedString.length() / 2;
            final char[] charArray = encryptedString.toCharArray();
            final String HEX_CHARS = "";
            byte[] bytes = new byte[length];
            // 将十六进制字符转换为字节数组
            for (int i = 0; i < length; i++) {
                int firstChar = HEX_CHARS.indexOf(charArray[2 * i]) << 4;
                int secondChar = HEX_CHARS.indexOf(charArray[2 * i + 1]);
                bytes[i] = (byte) (firstChar | secondChar);
            }
            // 解密字节数组
            byte keyByte = (byte) (key ^ 21);
            // The first byte is unmasked with a fixed value; each later byte is unmasked with the
            // key byte and the already decoded byte before it, so bytes must be processed left to
            // right.
            byte prevByte = (byte) (111 ^ bytes[0]);
            bytes[0] = prevByte;
            for (int i = 1; i < length; i++) {
                byte decryptedByte = (byte) (bytes[i] ^ keyByte ^ prevByte);
                prevByte = decryptedByte;
                bytes[i] = decryptedByte;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    // 清空列表并请求第一页数据
    private void loadFirstPage(FragmentAppListBinding binding) {
        // All three lists are cleared before the request, so rows from an earlier load never mix
        // with the new first page.
        listmap.clear();
        list.clear();
        folder.clear();
        listmap.addAll(app_top);
        HttpRequest appListRequest = new HttpRequest();
        appListRequest.url = url;
        // The header value is the device's default WebView user agent.
        appListRequest.addHeader(stringDecrypt("", 32), WebSettings.getDefaultUserAgent(requireContext()));
        appListRequest.build().enqueue(new AppListRefreshPageCallback(this, binding));
    }
    private void onRefresh(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        // 在主线程执行刷新操作：它清空适配器正在读取的 listmap，请求本身是异步的
        context.runOnUiThread(new HomeListRefreshRunnable(this, binding));
    }
    private void onLoadMore(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // The page advances before the request is sent, e.g. "2" becomes "3"; onFailure rolls
            // it back.
            page = String.valueOf(Integer.parseInt(page) + 1);
            HttpRequest appListRequest = new HttpRequest();
            appListRequest.url = url;
            appListRequest.addHeader(stringDecrypt("", 32), WebSettings.getDefaultUserAgent(requireContext()));
            appListRequest.build().enqueue(new AppListLoadMorePageCallback(AppListFragment.this, binding) {
                @SuppressLint("NewApi")
                @Override
                public final void onSuccess(int code, Object body) {
                    String result = (String) body;
                    AppListFragment fragment = AppListFragment.this;
                    try {
                        // Throws when the fragment is detached, which sends control to the catch
                        // below instead of building the request.
                        fragment.requireContext();
                        Utils.substringBetween(result, stringDecrypt(""), stringDecrypt(""));
                        HttpRequest detailRequest = new HttpRequest();
                        // The request address joins fixed pieces around a substring cut out of the
                        // fragment's url.
                        detailRequest.url = stringDecrypt("") + Utils.substringBetween(fragment.url, stringDecrypt(""), stringDecrypt("")) + stringDecrypt("");
                        detailRequest.addHeader(stringDecrypt(""), WebSettings.getDefaultUserAgent(fragment.context));
                        detailRequest.addParam(stringDecrypt(""), fragment.linkType);
                        detailRequest.addParam(stringDecrypt(""), fragment.folderId);
                        detailRequest.addParam(stringDecrypt(""), fragment.uid);
                        detailRequest.addParam(stringDecrypt(""), fragment.page);
                        detailRequest.addParam(stringDecrypt(""), fragment.reply);
                        detailRequest.addParam(stringDecrypt(""), fragment.token);
                        detailRequest.addParam(stringDecrypt(""), fragment.key);
                        detailRequest.addParam(stringDecrypt(""), fragment.upload);
                        // The follow-up callback gets this anonymous callback, so it can reach the
                        // outer fragment and binding.
                        detailRequest.build().enqueue(new AppListLoadMoreCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Marks the load-more as failed so the footer stops its loading state.
                        binding.srl.finishLoadMore(false);
                    }
                }

                // Same scheme as the outer stringDecrypt, but with the key byte fixed instead of
                // derived from a parameter.
                public static String stringDecrypt(String encryptedString) {
                    try {
                        final int length = encryptedString.length() / 2;
                        final char[] charArray = encryptedString.toCharArray();
                        final String HEX_CHARS = "";
                        byte[] bytes = new byte[length];
                        // 将十六进制字符转换为字节数组
                        for (int i = 0; i < length; i++) {
                            int firstChar = HEX_CHARS.indexOf(charArray[2 * i]) << 4;
                            int secondChar = HEX_CHARS.indexOf(charArray[2 * i + 1]);
                            bytes[i] = (byte) (firstChar | secondChar);
                        }
                        // 解密字节数组
                        byte keyByte = (byte) 82;
                        byte prevByte = (byte) (82 ^ bytes[0]);
                        bytes[0] = prevByte;
                        for (int i = 1; i < length; i++) {
                            byte decryptedByte = (byte) (bytes[i] ^ keyByte ^ prevByte);
                            prevByte = decryptedByte;
                            bytes[i] = decryptedByte;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onFailure() {
                    // 本页未加载，页码退回，下次仍请求这一页
                    page = String.valueOf(Integer.parseInt(page) - 1);
                    // Passing false tells the refresh layout the load failed, so it can be
                    // triggered again.
                    binding.srl.finishLoadMore(false);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // parseInt fails when page is null or not numeric; no request is sent and page is left
            // unchanged.
            binding.srl.finishLoadMore(false);
        }
    }
    private static void retryRefresh(FragmentAppListBinding binding, View v) {
        // Hides the retry layout before refreshing, so it is not shown during the new load.
        binding.layout.setVisibility(View.GONE);
        // Fires the refresh listener set in onInitView, which runs the same path as a manual pull.
        binding.srl.autoRefresh();
    }
    public static void onRetryClick(FragmentAppListBinding binding, View v) {
        retryRefresh(binding, v);
    }
    public static void startRefresh(AppListFragment fragment, FragmentAppListBinding binding) {
        // Gives code outside the class a way to run the private loadFirstPage.
        fragment.loadFirstPage(binding);
    }
    /**
     * Nothing is deferred here; the first load starts from onInitView through autoRefresh.
     */
    @Override
    public void lazyLoad() {

    }
    @Override
    public void onInitView(Bundle bundle, FragmentAppListBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        AppListAdapter adapter = new AppListAdapter(listmap);
        // The handler receives the whole listmap and this fragment's tab position along with the
        // clicked item.
        adapter.setOnItemClickListener((view, item, index) -> ItemClickListener.openItem(context, item, position, listmap));
        binding.rv.setAdapter(adapter);
        // 添加下拉刷新的监听
        binding.srl.setOnRefreshListener(refreshLayout -> onRefresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(binding, refreshLayout));
        // The retry control gets the binding so its listener can act on this fragment's views.
        binding.sx.setOnClickListener(new BindingClickListener(binding));
        // A zero delay starts the refresh, and with it the first page request, as soon as the view
        // is set up.
        binding.srl.autoRefresh(0);
    }
}
