/*
 * Lists Aria download tasks in a RecyclerView and keeps each row current through callbacks
 * delivered by the generated listener proxy. initActivity styles the system bars, then initData
 * registers with Aria, loads all tasks in reversed order and builds the adapter. State callbacks
 * refresh a row through updateState, running callbacks through setProgress, and a switch panel
 * offers two clear-all actions that empty both Aria and the shared list.
 */
package com.app.browser;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.lsjcnzml.adapter.DownAdapter;
import com.app.lsjcnzml.adapter.SwitchListAdapter;
import com.app.lsjcnzml.base.BaseActivity;
import com.app.lsjcnzml.base.BaseAdapter;
import com.app.lsjcnzml.databinding.ActivityDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import utils.DisplayUtils;
import utils.ViewUtils;

public class DownActivity extends BaseActivity<ActivityDownBinding> {

    /**
     * Shared with DownAdapter; the clear actions empty it in place and then notify, so the adapter
     * must keep this same list instance.
     */
    private List<AbsEntity> mData = new ArrayList<>();
    private DownAdapter mAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        binding.back.setOnClickListener(this::onBackClick);
        DisplayUtils.setRoundedCorners(context, binding.cardOne, 18, 18, 0, 0);
        DisplayUtils.setRoundedCorners(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
        // String.valueOf turns a missing config entry into the text "null" rather than failing.
        binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 51))));
    }


    //任务监听
    public void onPre(DownloadTask task) {
        // Called through the proxy after register; uses mAdapter, which initData creates during
        // initActivity.
        mAdapter.updateState(task.getEntity());
    }

    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskFail(DownloadTask task) {
        // Unlike the other callbacks, guards against a null task and a null entity before touching
        // the adapter.
        if (task == null) {
            return;
        }

        if (task.getEntity() != null) {
            mAdapter.updateState(task.getEntity());
        }
    }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        // Running events update only progress, not the row's state.
        mAdapter.setProgress(task.getEntity());
    }

    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        // Registers this activity with Aria so events reach it through the proxy.
        Aria.download(context).register();
        // Keeps up to 9999 off-screen row views cached instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> totalTaskList = Aria.download(this).getTotalTaskList();
        if (totalTaskList != null && !totalTaskList.isEmpty()) {
            mData.addAll(totalTaskList);
        }
        // Reverses the order Aria returned; an empty list is simply left empty.
        Collections.reverse(mData);
        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);

        // Two panel entries; the clear handler tells them apart by comparing against name[0] and
        // name[1].
        String[] name = new String[]{stringDecrypt("", 51), stringDecrypt("", 51)};
        String[] icon = new String[]{stringDecrypt("", 51), stringDecrypt("", 51)};
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();

        for (int i = 0; i < 2; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 51), name[i]);
            map.put(stringDecrypt("", 51), icon[i]);
            list.add(map);
        }
        BaseAdapter adapter = new SwitchListAdapter(list);
        adapter.setOnItemClickListener((view, item, position) -> onClearTasksClick(name, view, item, position));
        binding.switchRv.setAdapter(adapter);

        binding.switchLayout.setOnClickListener(this::onHideSwitchClick);
        binding.iconCard.setOnClickListener(this::onShowSwitchClick);
    }

    /**
     * Both actions remove every Aria task, differing only in the boolean passed to removeAllTask,
     * then empty mData and refresh the list.
     */
    private void onClearTasksClick(String[] name, View v, HashMap item, int position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        ViewUtils.transformViews(binding.getRoot(), binding.switchCard, binding.iconCard);
        if (name[0].equals(item.get(stringDecrypt("", 51)))) {
            Aria.download(this).removeAllTask(false);
            mData.clear();
            binding.rv.getAdapter().notifyDataSetChanged();
        }
        if (name[1].equals(item.get(stringDecrypt("", 51)))) {
            Aria.download(this).removeAllTask(true);
            mData.clear();
            binding.rv.getAdapter().notifyDataSetChanged();
        }
    }

    private void onHideSwitchClick(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        ViewUtils.transformViews(binding.getRoot(), binding.switchCard, binding.iconCard);
    }

    private void onShowSwitchClick(View view) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        ViewUtils.transformViews(binding.getRoot(), binding.iconCard, binding.switchCard);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    // Decodes a hex string that was obfuscated with a rolling XOR
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Same chained scheme as in BrowserActivity but with other constants; key 51 gives
            // mask 0x33 ^ 0x5F = 0x6C.
            byte mask = (byte) (key ^ 0x5f);
            byte current = (byte) (bytes[0] ^ 0x2d);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
