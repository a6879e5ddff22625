/*
 * Shows Aria download tasks, both single-file and group, as rows with a status label, progress
 * bar, icon, name, date and size, and lets the user act on each row. Tapping a row's button goes
 * to ActionClickListener, which picks start, resume or stop from the task's state and task type,
 * or opens the finished file. A long press opens a dialog whose two buttons both remove the row
 * and cancel the task, and one of them also deletes files. mPositions maps each task key to its
 * row index, and setProgress and updateState use it to redraw single rows. setProgress,
 * updateState and indexItem are synchronized on the adapter.
 */
package com.app.lsjcnzml.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.app.browser.R;
import com.app.lsjcnzml.base.BaseAdapter;
import com.app.lsjcnzml.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.wrapper.ITaskWrapper;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import theme.ThemeUtils;

import util.AppConstants;
import util.MimeTypes;
import utils.DisplayUtils;

public class DownAdapter extends BaseAdapter<AbsEntity> {

    /**
     * Row index for each key produced by getKey, filled by resetPositions. Any change to the order
     * or length of data must be followed by a rebuild, or lookups point at the wrong rows.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    /**
     * The cast needs an ArrayList and throws ClassCastException for other List types. Positions
     * are built once here from the starting list.
     */
    public DownAdapter(List<AbsEntity> models) {
        super((ArrayList<AbsEntity>) models);
        resetPositions();
    }

    /**
     * Replaces the row of an updated task and redraws only that row, passing the model as the
     * change payload. A key with no row (-1) is ignored, and so is an index past the end of the
     * current list.
     */
    public synchronized void setProgress(AbsEntity model) {
        int index = indexItem(model.getKey());
        if (index == -1) {
            return;
        }
        if (index >= data.size()) {
            return;
        }
        data.set(index, model);
        notifyItemChanged(index, model);

    }

    /**
     * There is one row layout, so every item is type 0.
     */
    @Override
    public int getItemViewType(int position, AbsEntity model) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(ViewBinding holder, AbsEntity model, int position, int type, ArrayList<AbsEntity> list) {
        handleProgress(holder, model);
    }

    /**
     * Fills one row from a task. The complete state also fills the bar to 100 and hides it, then
     * asks the media scanner to scan the file path, or the directory path for groups, and
     * broadcasts the returned uri in an intent whose action comes from stringDecrypt.
     */
    @SuppressLint({"", "NotifyDataSetChanged", "ResourceAsColor"})
    private void handleProgress(ViewBinding b, AbsEntity model) {
        final ItemDownBinding binding = (ItemDownBinding) b;
        String state = "";
        int progress = 0;
        // States not listed here leave the label at its starting value and leave the bar as it was
        // before progress is set below.
        switch (model.getState()) {
            case IEntity.STATE_OTHER:
            case IEntity.STATE_FAIL:
                state = stringDecrypt("", 11);
                break;
            case IEntity.STATE_COMPLETE:
                state = stringDecrypt("", 11);
                binding.progressBar.setProgress(100);
                binding.progressBar.setVisibility(View.INVISIBLE);
                // Single downloads give a file path and groups give a directory path. Any other
                // AbsEntity subtype would fail the cast.
                final String path =
                        isSimpleDownload(model) ? ((DownloadEntity) model).getFilePath() : ((DownloadGroupEntity) model).getDirPath();
                // The context is cast to Activity, so binding a completed row throws if the
                // adapter's context is not an Activity.
                MediaScannerConnection.scanFile(
                        (Activity) this.context, new String[]{path}, null, (path1, uri) -> {
                            Intent intent = new Intent(stringDecrypt("", 11));
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                        });
                break;
            case IEntity.STATE_STOP:
                state = stringDecrypt("", 11);
                break;
            case IEntity.STATE_WAIT:
                state = stringDecrypt("", 11);
                break;
            case IEntity.STATE_RUNNING:
                state = stringDecrypt("", 11);
                break;
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
                state = stringDecrypt("", 11);
                break;
        }

        long ent;
        long cur;
        cur = model.getCurrentProgress();
        ent = model.getFileSize();
        // Whole-number percent, computed in long arithmetic: 512 of 2048 bytes gives 51200 / 2048
        // = 25. A file size of 0 gives 0, which avoids division by zero.
        progress = ent == 0 ? 0 : (int) (cur * 100 / ent);
        binding.button.setText(state);
        binding.progressBar.setProgress(progress);
        // getStr() is compared with two decoded values. A match shows a padded, tinted built-in
        // file or folder icon. Anything else is handed to Glide as an image source, with no
        // padding and no tint. If getStr() is null, the exception is caught and the icon is left
        // as it was.
        try {
            if (model.getStr().equals(stringDecrypt("", 11))) {
                binding.imageview1.setPadding(DisplayUtils.dpToPx(context, 14.0F), DisplayUtils.dpToPx(context, 14.0F), DisplayUtils.dpToPx(context, 14.0F), DisplayUtils.dpToPx(context, 14.0F));
                binding.iconCard.setCardBackgroundColor(ThemeUtils.resolveColor(context, androidx.constraintlayout.widget.R.attr.colorPrimary, R.color.orange_color));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
                Glide.with(context).load(R.drawable.ic_simple_filet_black).into(binding.imageview1);
            } else if (model.getStr().equals(stringDecrypt("", 11))) {
                binding.imageview1.setPadding(DisplayUtils.dpToPx(context, 14.0F), DisplayUtils.dpToPx(context, 14.0F), DisplayUtils.dpToPx(context, 14.0F), DisplayUtils.dpToPx(context, 14.0F));
                binding.iconCard.setCardBackgroundColor(ThemeUtils.resolveColor(context, androidx.constraintlayout.widget.R.attr.colorPrimary, R.color.orange_color));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
                Glide.with(context).load(R.drawable.ic_simple_folder_black).into(binding.imageview1);
            } else {
                binding.imageview1.setPadding(DisplayUtils.dpToPx(context, 0.0F), DisplayUtils.dpToPx(context, 0.0F), DisplayUtils.dpToPx(context, 0.0F), DisplayUtils.dpToPx(context, 0.0F));
                binding.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                binding.imageview1.setImageTintList(null);
                Glide.with(context).load(model.getStr()).into(binding.imageview1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each bind makes a new listener that captures the model bound now. Later updates rebind
        // the row and replace it.
        ActionClickListener actionClickListener = new ActionClickListener(model);
        binding.button.setOnClickListener(actionClickListener);

        String fileName = "";
        if (isSimpleDownload(model)) {
            fileName = ((DownloadEntity) model).getFileName();
        } else {
            fileName = ((DownloadGroupEntity) model).getAlias();
        }
        binding.name.setText(fileName);
        long downloadComplete = model.getCompleteTime();
        Date myDate = new Date(downloadComplete);
        // The completion time is formatted with a decoded pattern.
        DateFormat df = new SimpleDateFormat(stringDecrypt("", 11));
        String dateAdded = df.format(myDate);
        binding.speed.setText(dateAdded);
        // When the label equals one decoded value, the row shows the total size and the date.
        // Otherwise it joins the current size, a decoded separator and the total size, and hides
        // the date.
        if (state.equals(stringDecrypt("", 11))) {
            binding.fileSize.setText(CommonUtil.formatFileSize(model.getFileSize()));
            binding.speed.setVisibility(View.VISIBLE);
        } else {
            binding.fileSize.setText(covertCurrentSize(cur) + stringDecrypt("", 11) + CommonUtil.formatFileSize(ent));
            binding.speed.setVisibility(View.INVISIBLE);
        }
        // The button listeners are attached in the show listener, because AlertDialog.getButton
        // only returns buttons once the dialog is shown. Returning false leaves the long click
        // unconsumed.
        binding.cardview.setOnLongClickListener(v -> {
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 11), null).setNegativeButton(stringDecrypt("", 11), null).create();
            dialog.setTitle(stringDecrypt("", 11));
            dialog.setMessage(stringDecrypt("", 11));
            dialog.setOnShowListener(dialogInterface -> setDialogButtons(dialog, model, dialogInterface));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            return false;
        });
    }

    /**
     * Scans the keys for an equal one and returns its row, or -1 when the key is absent.
     */
    private synchronized int indexItem(String key) {
        int position = -1;
        for (String k : mPositions.keySet()) {
            if (k.equals(key)) {
                position = mPositions.get(k);
                break;
            }
        }
        return position;
    }

    /**
     * A negative current size is shown as a decoded placeholder instead of being formatted.
     */
    private String covertCurrentSize(long current) {
        if (current < 0) {
            return stringDecrypt("", 11);
        }
        return CommonUtil.formatFileSize(current);
    }

    /**
     * Single downloads are keyed by URL and groups by group hash. Other subtypes keep the starting
     * key, so they all share one map entry.
     */
    private String getKey(AbsEntity entity) {
        String key = "";
        if (entity instanceof DownloadEntity) {
            key = ((DownloadEntity) entity).getUrl();
        } else if (entity instanceof DownloadGroupEntity) {
            key = ((DownloadGroupEntity) entity).getGroupHash();
        }
        return key;
    }

    /**
     * A cancelled task is removed, then all positions are rebuilt and the whole list refreshed,
     * since later rows shift up by one. Other states replace the row in place after the same -1
     * and bounds checks as setProgress.
     */
    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateState(AbsEntity model) {
        if (model.getState() == IEntity.STATE_CANCEL) {
            data.remove(model);
            resetPositions();
            notifyDataSetChanged();
        } else {
            int index = indexItem(getKey(model));
            if (index == -1) {
                return;
            }
            if (index >= data.size()) {
                return;
            }
            data.set(index, model);
            notifyItemChanged(index);
        }
    }

    /**
     * Turns each pair of characters into one byte, the first character giving the high four bits
     * by its place in a digit alphabet. The first byte is XORed with 0x3A. Each later byte is
     * XORed with a mask (for code 11: 11 ^ 0x7A = 0x71) and then with the byte before it, already
     * decoded. The bytes then become a String in a named charset. An odd final character is
     * dropped. On any exception the stack trace is printed and the starting result is returned.
     */
    public static String stringDecrypt(String origin, int code) {
        String result = "";
        try {
            byte[] b = new byte[origin.length() / 2];
            char[] c = origin.toCharArray();
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) ("".indexOf(c[i * 2]) << 4 | "".indexOf(c[i * 2 + 1]));
            }
            byte maskCodeByte = (byte) (code ^ 0x7A);
            b[0] ^= 0x3A;
            for (int i = 1; i < b.length; i++) {
                b[i] ^= maskCodeByte;
                // The chain makes each byte depend on every byte before it, so bytes must be
                // decoded in order from index 1 up.
                b[i] ^= b[i - 1];
            }
            result = new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean isSimpleDownload(AbsEntity entity) {
        return entity instanceof DownloadEntity;
    }

    // Maps each task's key to its row, so that progress finds the row; rebuilt when a row is removed.
    private void resetPositions() {
        mPositions.clear();
        int position = 0;
        for (AbsEntity m : data) {
            mPositions.put(getKey(m), position);
            position++;
        }
    }

    /**
     * Both buttons dismiss the dialog, remove the row, rebuild positions and refresh the list
     * before cancelling the task. The positive button passes false, keeping downloaded files, and
     * the negative button passes true, deleting them.
     */
    private void setDialogButtons(final AlertDialog dialog, final AbsEntity model, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            data.remove(model);
            resetPositions();
            notifyDataSetChanged();
            cancel(model, false);
        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            dialog.dismiss();
            data.remove(model);
            resetPositions();
            notifyDataSetChanged();
            cancel(model, true);
        });
    }

    /**
     * Does nothing for null or for an id of -1. Each task type goes to its matching Aria loader,
     * and types not listed are ignored.
     */
    private void cancel(AbsEntity entity, boolean removeFile) {
        if (entity == null || entity.getId() == -1) {
            return;
        }

        switch (entity.getTaskType()) {
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD:
                Aria.download(context)
                        .load(entity.getId())
                        .ignoreCheckPermissions()
                        .cancel(removeFile);
                break;
            case ITaskWrapper.D_FTP:
                Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().cancel(removeFile);
                break;
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().cancel(removeFile);
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().cancel(removeFile);
                break;
        }


    }

    /**
     * Chooses the button's action from the row's task state when tapped. Idle states start the
     * task when its id is negative and resume it otherwise. Complete opens the file, running stops
     * the task, and other states do nothing.
     */
    public final class ActionClickListener implements View.OnClickListener {
        public final AbsEntity model;

        public ActionClickListener(AbsEntity model) {
            this.model = model;
        }

        @Override
        public final void onClick(View it) {
            switch (model.getState()) {
                case IEntity.STATE_WAIT:
                case IEntity.STATE_OTHER:
                case IEntity.STATE_FAIL:
                case IEntity.STATE_STOP:
                case IEntity.STATE_PRE:
                case IEntity.STATE_POST_PRE:
                    if (model.getId() < 0) {
                        start(model);
                    } else {
                        resume(model);
                    }
                    break;
                case IEntity.STATE_COMPLETE:
                    String path =
                            isSimpleDownload(model) ? ((DownloadEntity) model).getFilePath() : ((DownloadGroupEntity) model).getDirPath();
                    try {
                        File file = new File(path);
                        Uri data;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            data =
                                    FileProvider.getUriForFile(context, context.getPackageName() + AppConstants.decrypt(""), file);
                        } else {
                            data = Uri.fromFile(file);
                        }
                        context.grantUriPermission(context.getPackageName(), data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent intent = new Intent(AppConstants.decrypt(""));
                        intent.addCategory(AppConstants.decrypt(""));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The MIME type taken from the path decides which app is offered to open
                        // the file.
                        intent.setDataAndType(data, MimeTypes.getMimeType(path));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case IEntity.STATE_RUNNING:
                    stop(model);
                    break;
            }
        }
    }

    /**
     * Resumes an existing task by its id, with the loader matching its type. Unlisted types do
     * nothing.
     */
    private void resume(AbsEntity model) {
        switch (model.getTaskType()) {
            case ITaskWrapper.D_FTP: {
                Aria.download(context).loadFtp(model.getId()).ignoreCheckPermissions().resume(true);
            }
            break;
            case ITaskWrapper.D_FTP_DIR: {
                Aria.download(context).loadFtpDir(model.getId()).ignoreCheckPermissions().resume(true);
                break;
            }
            case ITaskWrapper.DG_HTTP: {
                Aria.download(context).loadGroup(model.getId()).ignoreCheckPermissions().resume(true);
                break;
            }
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD: {
                Aria.download(context).load(model.getId()).ignoreCheckPermissions().resume(true);
                break;
            }
        }
    }

    /**
     * Creates a new task. HTTP, M3U8 and FTP tasks are created from the model's key and groups
     * from their URL list. FTP directory tasks are not handled, so a tap on one with a negative id
     * does nothing.
     */
    private void start(AbsEntity model) {
        switch (model.getTaskType()) {
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD: {
                Aria.download(context).load(model.getKey()).ignoreCheckPermissions().create();
                break;
            }
            case ITaskWrapper.D_FTP: {
                Aria.download(context).loadFtp(model.getKey()).ignoreCheckPermissions().create();
                break;
            }
            case ITaskWrapper.DG_HTTP: {
                Aria.download(context).loadGroup(((DownloadGroupEntity) model).getUrls()).ignoreCheckPermissions().create();
                break;
            }

        }
    }

    /**
     * Uses the same null and -1 guard and type routing as cancel, but only stops the task, leaving
     * it resumable.
     */
    private void stop(AbsEntity model) {
        if (model == null || model.getId() == -1) {
            return;
        }
        switch (model.getTaskType()) {
            case ITaskWrapper.D_HTTP:
            case ITaskWrapper.M3U8_VOD: {
                Aria.download(context).load(model.getId()).ignoreCheckPermissions().stop();
                break;
            }
            case ITaskWrapper.D_FTP: {
                Aria.download(context).loadFtp(model.getId()).ignoreCheckPermissions().stop();
                break;
            }
            case ITaskWrapper.D_FTP_DIR: {
                Aria.download(context).loadFtpDir(model.getId()).ignoreCheckPermissions().stop();
                break;
            }
            case ITaskWrapper.DG_HTTP: {
                Aria.download(context).loadGroup(model.getId()).ignoreCheckPermissions().stop();
                break;
            }

        }
    }
}
