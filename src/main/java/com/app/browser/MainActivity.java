/*
 * Sets up a four-page tab screen under a rounded bottom navigation bar, then shows up to three
 * startup prompts driven by `FirstActivity.config`. The first is a permission dialog when a
 * decoded permission is not yet granted. The second is an optional three-button notice dialog. The
 * third is an update bottom sheet when the configured version differs from the installed
 * `versionName`. Texts, config keys, intent actions and path segments come from the two XOR
 * decoders at run time, so most branches depend on decoded values. `requestPermission` checks the
 * request against manifest and platform rules when the app is debuggable and adds older equivalent
 * permissions on older Android releases. It then reports success at once or hands the list to the
 * shared `RequestInterceptor`, whose callback creates the log directories or opens the settings
 * page. Back presses first step back through the web view on page 2, then require two presses
 * within two seconds to exit.
 */
package com.app.browser;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.app.lsjcnzml.adapter.ViewPager2Adapter;
import com.app.lsjcnzml.base.BaseActivity;
import com.app.lsjcnzml.databinding.ActivityMainBinding;
import com.app.lsjcnzml.databinding.DialogInformBinding;
import com.app.lsjcnzml.databinding.DialogPermissionBinding;
import com.app.applist.fragment.FourFragment;
import com.app.applist.fragment.OneFragment;
import com.app.applist.fragment.ThreeFragment;
import com.app.applist.fragment.TwoFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import permissions.ActivityStarter;
import permissions.ManifestChecker;
import permissions.ManifestInfo;
import permissions.PermissionCallback;
import permissions.PermissionNames;
import permissions.PermissionResults;
import permissions.PermissionSettings;
import permissions.PermissionStatus;
import permissions.PermissionTools;
import permissions.PermissionVersions;
import permissions.RequestInterceptor;
import permissions.VersionChecks;
import utils.DisplayUtils;
import utils.FileUtils;

/**
 * `binding` and `context` are not declared here; they come from `BaseActivity`, and `initActivity`
 * overrides its setup hook, so everything below assumes both are ready when `initActivity` runs.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Order matters: index 0–3 must match the ViewPager2 positions chosen in `selectTab`, and
     * `onBackPressed` reads index 2 as the `ThreeFragment`.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always count as "long ago".
     */
    private long firstTime = 0;

    /**
     * Decodes a hex-like string in two stages. First, each character pair becomes one byte through
     * positions in a lookup alphabet. Second, the bytes are XOR-unchained: the first byte is XORed
     * with 53, and each later byte with the previous output and a key derived from `dex`.
     */
    public static String stringDecrypt(String str, int dex) {
        try {
            // `length / 2` truncates, so an odd trailing character is ignored; input shorter than
            // two characters gives a zero-length array, the access to index 0 below throws, and
            // the catch returns an empty string.
            byte[] bytesFromHex = new byte[str.length() / 2];
            char[] charArray = str.toCharArray();
            for (int i2 = 0; i2 < bytesFromHex.length; i2++) {
                // High nibble from the first character's position, low nibble from the second; a
                // character missing from the alphabet gives `indexOf` −1, and since −1 has every
                // bit set, the OR makes that byte 0xFF.
                bytesFromHex[i2] = (byte) (("".indexOf(charArray[i2 * 2]) << 4) | "".indexOf(charArray[(i2 * 2) + 1]));
            }
            // Key depends only on `dex`: for 119 it is 0x77 ^ 0x67 = 0x10 (16), which every call
            // in this file uses.
            byte b = (byte) (dex ^ 103);
            // The first output byte needs no chaining, only the fixed mask 53 (0x35); every later
            // byte depends on it, so an error in byte 0 corrupts the whole result.
            byte b2 = (byte) (53 ^ bytesFromHex[0]);
            bytesFromHex[0] = b2;
            for (int i3 = 1; i3 < bytesFromHex.length; i3++) {
                // Chaining example with key 16: raw bytes 0x40, 0x22 give out0 = 0x35 ^ 0x40 =
                // 0x75, then out1 = 0x75 ^ 0x22 ^ 0x10 = 0x47.
                b2 = (byte) (b2 ^ bytesFromHex[i3] ^ b);
                bytesFromHex[i3] = b2;
            }
            // Malformed UTF-8 sequences are replaced rather than rejected by this `String`
            // constructor, so a wrong key yields garbage text, not an exception.
            return new String(bytesFromHex, "UTF-8");
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        // ImmersionBar collects the bar settings below and applies them only at `init()`, so
        // `init()` must stay after every setter.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.black);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        // uiMode 直接与“普通设备 + 夜间模式”比较
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        BottomNavigationView navigation = binding.navigation;
        // 创建 MaterialShapeDrawable
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        // Elevation is given in pixels converted from 16 dp, so the shadow size follows screen
        // density.
        materialShapeDrawable.setElevation(DisplayUtils.dpToPx(context, 16));
        materialShapeDrawable.setShadowColor(0xffffff);
        // 设置颜色或者背景
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
        materialShapeDrawable.setShadowCompatRotation(0);// 阴影旋转角度
        materialShapeDrawable.setShadowCompatibilityMode(0);
        // Must come after the elevation is set so the overlay tint uses the context's
        // elevation-overlay theme attributes.
        materialShapeDrawable.initializeElevationOverlay(context);// 初始化高度叠加层
        // 顶部两个角为 24dp 圆角，底部两个角为 0
        ShapeAppearanceModel.Builder builder = materialShapeDrawable.getShapeAppearanceModel().toBuilder();
        builder.setTopLeftCorner(CornerFamily.ROUNDED, DisplayUtils.dpToPx(context, 24));
        builder.setTopRightCorner(CornerFamily.ROUNDED, DisplayUtils.dpToPx(context, 24));
        // ROUNDED with a 0 px radius leaves the bottom corners square, so only the top edge is
        // curved.
        builder.setBottomRightCorner(CornerFamily.ROUNDED, DisplayUtils.dpToPx(context, 0));
        builder.setBottomLeftCorner(CornerFamily.ROUNDED, DisplayUtils.dpToPx(context, 0));
        // 设置 ShapeAppearanceModel
        materialShapeDrawable.setShapeAppearanceModel(builder.build());
        // 将 Drawable 应用到视图上
        ViewCompat.setBackground(navigation, materialShapeDrawable);


        // New fragment instances are made on each `initActivity` call; `ViewPager2Adapter`
        // receives the same list, so list order is page order.
        OneFragment oneFragment = new OneFragment();
        TwoFragment twoFragment = new TwoFragment();
        ThreeFragment threeFragment = new ThreeFragment();
        FourFragment fourFragment = new FourFragment();
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(fourFragment);

        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        // A limit equal to the page count (4) keeps every page created once reached, which lets
        // `onBackPressed` use page 2's web view state even when another tab is showing.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(adapter);
        // 设置 ViewPager2 的滑动模式为关闭
        binding.viewpager.setUserInputEnabled(false);
        binding.navigation.setOnItemSelectedListener(this::selectTab);

        // Checks a single decoded permission; when it is missing, the explanation dialog is shown
        // and directory creation waits for `onGranted` in `requestPermission`.
        if (!PermissionStatus.isGranted(this, PermissionTools.asArrayList(new String[]{stringDecrypt("", 119)}))) {
            getPermission();
        } else {
            // Each path is root path + decoded segment + the `show_log` string resource + decoded
            // segment, built the same way as in `onGranted`, so both entry points create the same
            // layout.
            FileUtils.createDirectory(FileUtils.getRootPath() + stringDecrypt("", 119) + getString(R.string.show_log) + stringDecrypt("", 119));
            FileUtils.createDirectory(FileUtils.getRootPath() + stringDecrypt("", 119) + getString(R.string.show_log) + stringDecrypt("", 119));
        }

        // The notice dialog appears only when this config entry is non-empty; if the lookup yields
        // null, `String.valueOf` turns it into the text "null", which is not empty.
        if (!TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))))) {
            // Listeners are passed as null here because the real handlers are attached to the
            // button views in the show listener below.
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))), null)
                    .setNegativeButton(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))), null)
                    .setNeutralButton(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))), null)
                    .create();
            alertDialog.setTitle(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
            alertDialog.setMessage(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));

            // `AlertDialog.getButton` returns null until the dialog has been shown, so hiding and
            // wiring the buttons has to wait for this callback.
            alertDialog.setOnShowListener(dialog -> {
                final View btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                final View btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                final View btnNeutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                // A button whose config label is empty is removed with GONE rather than left
                // blank, so the remaining buttons take the freed space.
                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))))) {
                    btnPositive.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))))) {
                    btnNegative.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))))) {
                    btnNeutral.setVisibility(View.GONE);
                }

                // Setting the view's own click listener replaces the dialog's built-in click
                // handling, so the dialog no longer closes by itself; each handler calls `dismiss`
                // explicitly.
                btnPositive.setOnClickListener(view -> {
                    openConfigLink(alertDialog, view);
                });

                btnNegative.setOnClickListener(view -> {
                    openConfigLinkAlt(alertDialog, view);
                });
                btnNeutral.setOnClickListener(view -> {
                    openConfigLinkSecond(alertDialog, view);
                });
            });
            // The window exists only after `show()`; changing its layout parameters before that
            // would have nothing to apply to.
            alertDialog.show();
            //更改dialog size
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            // Division happens before multiplication, so a 1085 px wide screen gives 1085 / 10 =
            // 108, then 108 × 9 = 972 px.
            params.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;//设置dialog宽度为屏幕的9/10
            alertDialog.getWindow().setAttributes(params);
        }

        //当前版本与配置中的版本不一致时，提示更新
        if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))).equals(getVersionName(context))) {
            DialogInformBinding dialogInformBinding = DialogInformBinding.inflate(LayoutInflater.from(context));
            // Uses a theme without the default sheet background, because the rounded background is
            // applied to the content root later.
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogNoBackgroundTheme);
            bottomSheetDialog.setContentView(dialogInformBinding.getRoot());
            // The sheet cannot be cancelled by back press or outside tap when this config entry
            // equals the decoded value; every other value, including a null one shown as "null",
            // leaves it cancellable.
            bottomSheetDialog.setCancelable(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))).equals(stringDecrypt("", 119)));
            // The bottom-sheet container exists only once the dialog is shown, so it is looked up
            // here rather than right after `setContentView`.
            bottomSheetDialog.setOnShowListener(dialog -> {
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // Fails fast with a NullPointerException if the Material layout has no
                // `design_bottom_sheet` container, instead of failing later inside
                // `BottomSheetBehavior.from`.
                Objects.requireNonNull(bottomSheet);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // Opens fully expanded rather than peeking, so the whole notice and its buttons
                // are visible at once.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        // 随滑动偏移调整横线宽度
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dialogInformBinding.line.getLayoutParams();
                        // The slide offset runs from −1 (hidden) through 0 (collapsed) to 1
                        // (expanded), so the handle line is 0 dp when hidden, 40 dp collapsed and
                        // 80 dp expanded; at 0.5 it is 60 dp.
                        params.width = DisplayUtils.dpToPx(context, (slideOffset + 1) * 40);
                        dialogInformBinding.line.setLayoutParams(params);

                    }
                });
            });
            bottomSheetDialog.show();
            // The window is only available after `show()`, so the enter/exit animation style is
            // set afterwards and affects later transitions.
            bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomSheetAnimationControl);
            // Rounds the top two corners by 24 and leaves the bottom square, matching the
            // navigation bar shape.
            DisplayUtils.setRoundedCorners(this.context, dialogInformBinding.getRoot(), 24, 24, 0, 0);
            dialogInformBinding.imageCard.setVisibility(View.GONE);
            // Title, subtitle and the three button labels all come from config entries; a null
            // entry would show as the text "null".
            dialogInformBinding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
            dialogInformBinding.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
            dialogInformBinding.button1.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
            dialogInformBinding.button2.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
            dialogInformBinding.button3.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
            // Empty labels hide their buttons, the same rule the notice dialog uses.
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))))) {
                dialogInformBinding.button1.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))))) {
                dialogInformBinding.button2.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))))) {
                dialogInformBinding.button3.setVisibility(View.GONE);
            }
            // On success the sheet is left open; it is dismissed only in the catch branch, and
            // only when the config test allows it.
            dialogInformBinding.button1.setOnClickListener(view -> {
                try {
                    Intent intent = new Intent();
                    // The intent action and the target URI are both decoded or read from config,
                    // so an unhandled action/URI pair raises an exception that the catch below
                    // absorbs.
                    intent.setAction(stringDecrypt("", 119));
                    intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119)))));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // When the config entry equals the decoded value the sheet stays up after a
                    // failed launch, the same condition under which `setCancelable` made it
                    // non-cancellable.
                    if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))).equals(stringDecrypt("", 119))) {
                        bottomSheetDialog.dismiss();
                    }


                }
            });
            // `button2` and `button3` share the same open-or-dismiss pattern through the helper
            // methods below, each reading its own config entries.
            dialogInformBinding.button2.setOnClickListener(view -> {
                openConfigLinkAndDismiss(bottomSheetDialog, view);
            });
            dialogInformBinding.button3.setOnClickListener(view -> {
                openConfigLinkFromSheet(bottomSheetDialog, view);
            });
        }
    }

    /**
     * Explains why the permission is needed before asking; the system request starts only from
     * `button2`, through `requestPermission`.
     */
    private void getPermission() {
        DialogPermissionBinding dialogPermissionBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        // Built from a custom view with no builder buttons, so all actions come from the binding's
        // own buttons.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(dialogPermissionBinding.getRoot()).create();
        dialog.show();
        //更改dialog size
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Same integer rounding as the notice dialog: a 1085 px screen gives 108 × 8 = 864 px.
        params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;//设置dialog宽度为屏幕的8/10
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.AnimationPoptipWindow);
        // The Lottie animation name and all texts of this dialog are decoded at run time.
        dialogPermissionBinding.lottie.setAnimation(stringDecrypt("", 119));
        dialogPermissionBinding.title.setText(stringDecrypt("", 119));
        dialogPermissionBinding.subTitle.setText(stringDecrypt("", 119));
        dialogPermissionBinding.button1.setText(stringDecrypt("", 119));
        dialogPermissionBinding.button2.setText(stringDecrypt("", 119));
        // `button1` only closes the dialog and does not request anything; the directories are then
        // not created until a later launch grants the permission.
        dialogPermissionBinding.button1.setOnClickListener(view -> dismissDialog(dialog, view));
        // `button2` keeps the dialog open while the request runs; `onGranted` dismisses it only
        // when every permission was granted.
        dialogPermissionBinding.button2.setOnClickListener(view -> requestPermission(dialog, view));
    }

    // 申请权限：开发模式下先校验请求与清单配置，已授予则直接回调，否则发起申请
    private void requestPermission(AlertDialog dialog, View view) {
        // Starts empty, so the duplicate check below always passes for the first and only decoded
        // permission.
        ArrayList<String> permissions = new ArrayList<>();
        String permission = stringDecrypt("", 119);
        if (permission != null && !PermissionTools.containsPermission(permissions, permission)) {
            permissions.add(permission);
        }
        // Denial and grant results arrive here from either `PermissionResults.dispatchGranted` or
        // the interceptor.
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public final void onDenied(ArrayList list, boolean never) {
                MainActivity activity = MainActivity.this;
                // When the user chose never to be asked again, a system prompt would be refused,
                // so the only route left is the app's settings page.
                if (never) {
                    // 被永久拒绝时跳转到权限设置页
                    Intent intent = PermissionStatus.getSettingsIntent(activity, list);
                    // Request code 1025 identifies this settings round-trip; the grant state can
                    // only be learnt again by a later status check.
                    ActivityStarter.startForResult(new ActivityStarter.ActivityDelegate(activity), intent, 1025);
                } else {
                    // An ordinary denial just shows a decoded toast; the explanation dialog stays
                    // open so the user can press `button2` again.
                    Toast.makeText(activity.context, decryptText(""), Toast.LENGTH_SHORT).show();
                }
            }

            // Same two-stage scheme as `stringDecrypt` but with fixed constants: the first byte is
            // masked with 0x4a, and later bytes are chained with key 19 (0x13).
            public static String decryptText(String s) {
                try {
                    // Input shorter than two characters gives an empty array, the access to index
                    // 0 throws, and the catch returns an empty string.
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int index = i * 2;
                        int high = "".indexOf(chars[index]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
                    }
                    byte key = (byte) 19;
                    byte last = (byte) (bytes[0] ^ 0x4a);
                    bytes[0] = last;
                    for (int i = 1; i < length; i++) {
                        last = (byte) (last ^ bytes[i] ^ key);
                        bytes[i] = last;
                    }
                    return new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onGranted(boolean all) {
                // A partial grant (`all` false) does nothing here, leaving the dialog open and no
                // directories made.
                if (all) {
                    // Dismissing first ensures the dialog closes even if directory creation
                    // throws.
                    dialog.dismiss();
                    String rootPath = FileUtils.getRootPath();
                    String middle = decryptText("65");
                    Context activityContext = MainActivity.this;
                    // Builds the path from the root path, a decoded segment, the `show_log`
                    // resource and another decoded segment, mirroring the already-granted branch
                    // in `initActivity`.
                    FileUtils.createDirectory(rootPath + middle + activityContext.getString(R.string.show_log)
                            + decryptText(""));
                    FileUtils.createDirectory(FileUtils.getRootPath()
                            + decryptText("65") + activityContext.getString(R.string.show_log) + decryptText(""));
                }
            }
        };
        // The interceptor and debug flag live in static `PermissionSettings` fields, so they are
        // created once and shared by every later request in the process.
        if (PermissionSettings.interceptor == null) {
            PermissionSettings.interceptor = new RequestInterceptor();
        }
        RequestInterceptor interceptor = PermissionSettings.interceptor;
        // A copy is used so the compatibility additions further down never change `permissions`.
        ArrayList<String> requestList = new ArrayList<>(permissions);
        if (PermissionSettings.debugMode == null) {
            // Debug mode follows the manifest's debuggable flag unless something set
            // `PermissionSettings.debugMode` earlier; in debug builds, every rule below throws,
            // while release builds skip them.
            PermissionSettings.debugMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        boolean debugMode = PermissionSettings.debugMode;
        // 从 Context 链中找到所在的 Activity
        Context current = this;
        Activity activity;
        // Unwraps ContextWrapper layers until an Activity is found; because `this` is already an
        // Activity, the first pass breaks out, but a wrapped context would be walked down to its
        // base.
        while (true) {
            if (current instanceof Activity) {
                activity = (Activity) current;
                break;
            }
            if (current instanceof ContextWrapper) {
                current = ((ContextWrapper) current).getBaseContext();
                if (current != null) {
                    continue;
                }
            }
            // Reached for a non-wrapper context or when a base context is null, leaving no
            // activity to request from.
            activity = null;
            break;
        }
        // In release builds an invalid activity just ends the request silently: neither callback
        // method is called.
        boolean activityValid;
        if (activity == null) {
            if (debugMode) {
                throw new IllegalArgumentException("The instance of the context must be an activity object");
            }
            activityValid = false;
        } else if (activity.isFinishing()) {
            if (debugMode) {
                throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
            }
            activityValid = false;
        } else if (!activity.isDestroyed()) {
            activityValid = true;
        } else {
            if (debugMode) {
                throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
            }
            activityValid = false;
        }
        if (activityValid) {
            boolean permissionsValid;
            // An empty list throws in debug builds and otherwise ends the request without calling
            // the callback.
            if (requestList.isEmpty()) {
                if (debugMode) {
                    throw new IllegalArgumentException("The requested permission cannot be empty");
                }
                permissionsValid = false;
            } else {
                // The reflective whitelist check runs only in debug builds on Android 13 and
                // lower.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU && debugMode) {
                    // 收集已声明的权限常量，校验请求的权限都在其中
                    ArrayList<String> knownPermissions = new ArrayList<>();
                    // Collects every String-typed field of `PermissionNames`; `get(null)` reads
                    // static values, and unreadable fields are logged and skipped.
                    Field[] declaredFields = PermissionNames.class.getDeclaredFields();
                    // With no declared fields, the whitelist check is skipped entirely rather than
                    // rejecting every request.
                    if (declaredFields.length != 0) {
                        int length = declaredFields.length;
                        for (int i = 0; i < length; i++) {
                            Class<String> stringClass = String.class;
                            Field field = declaredFields[i];
                            if (stringClass.equals(field.getType())) {
                                try {
                                    knownPermissions.add((String) field.get(null));
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Any requested name absent from the collected constants is rejected with
                        // the first offender's name in the message.
                        for (String requested : requestList) {
                            if (!PermissionTools.containsPermission(knownPermissions, requested)) {
                                throw new IllegalArgumentException("The " + requested
                                        + " is not a dangerous permission or special permission, please do not request dynamically");
                            }
                        }
                    }
                }
                permissionsValid = true;
            }
            if (permissionsValid) {
                if (debugMode) {
                    // Manifest info may be null; each manifest-based rule below is guarded so it
                    // is skipped in that case, while list-only rules still run.
                    ManifestInfo manifestInfo = PermissionTools.getManifestInfo(this);
                    // Media location may only be requested alongside storage or media permissions,
                    // and it needs a companion read permission chosen by target SDK.
                    if (PermissionTools.containsPermission(requestList, "android.permission.ACCESS_MEDIA_LOCATION")) {
                        for (String requested : requestList) {
                            if (!PermissionTools.equalsAnyPermission(requested,
                                    new String[]{"android.permission.ACCESS_MEDIA_LOCATION",
                                    "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.MANAGE_EXTERNAL_STORAGE"})) {
                                throw new IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location");
                            }
                        }
                        // Target SDK 33 and up needs `READ_MEDIA_IMAGES`, `READ_MEDIA_VIDEO` or
                        // `MANAGE_EXTERNAL_STORAGE`; below 33, `READ_EXTERNAL_STORAGE` or
                        // `MANAGE_EXTERNAL_STORAGE` is needed.
                        if (getApplicationInfo().targetSdkVersion >= 33) {
                            if (!PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                                    && !PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")
                                    && !PermissionTools.containsPermission(requestList,
                                    "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                throw new IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                            }
                        } else if (!PermissionTools.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")
                                && !PermissionTools.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                        }
                    }
                    // Storage rules apply when any media or external-storage permission is present
                    // in the request.
                    if (PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                            || PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")
                            || PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_AUDIO")
                            || PermissionTools.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                            || PermissionTools.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")
                            || PermissionTools.containsPermission(requestList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        if (getApplicationInfo().targetSdkVersion >= 33
                                && PermissionTools.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO, rather than android.permission.READ_EXTERNAL_STORAGE");
                        }
                        // No granular media permission requested: the legacy and all-files
                        // permissions must not be mixed, and the manifest's storage mode is
                        // checked.
                        if (!PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                                && !PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")
                                && !PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_AUDIO")) {
                            if (PermissionTools.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                                    && (PermissionTools.containsPermission(requestList,
                                    "android.permission.READ_EXTERNAL_STORAGE") || PermissionTools.containsPermission(requestList,
                                    "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                                throw new IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
                            }
                            if (!PermissionTools.containsPermission(requestList, "android.permission.ACCESS_MEDIA_LOCATION")
                                    && manifestInfo != null) {
                                ManifestInfo.ApplicationEntry application = manifestInfo.application;
                                if (application != null) {
                                    boolean scopedStorage;
                                    try {
                                        // Reads the optional `ScopedStorage` boolean from
                                        // application meta-data; if it is absent or the package
                                        // lookup fails, scoped storage counts as not adopted.
                                        Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
                                        if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                            scopedStorage = metaData.getBoolean("ScopedStorage");
                                        } else {
                                            scopedStorage = false;
                                        }
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                        scopedStorage = false;
                                    }
                                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                    boolean legacyStorage = application.requestLegacyExternalStorage;
                                    // For example, target 29 without
                                    // `requestLegacyExternalStorage`, asking for
                                    // `WRITE_EXTERNAL_STORAGE` with no `ScopedStorage` meta-data,
                                    // throws here.
                                    if (targetSdkVersion >= 29 && !legacyStorage && (PermissionTools.containsPermission(requestList,
                                            "android.permission.MANAGE_EXTERNAL_STORAGE") || !scopedStorage)) {
                                        throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version");
                                    }
                                    // From target 30 on, legacy storage permissions without the
                                    // `ScopedStorage` declaration are rejected unless
                                    // `MANAGE_EXTERNAL_STORAGE` is used instead.
                                    if (targetSdkVersion >= 30 && !PermissionTools.containsPermission(requestList,
                                            "android.permission.MANAGE_EXTERNAL_STORAGE") && !scopedStorage) {
                                        throw new IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission");
                                    }
                                }
                            }
                        } else {
                            if (PermissionTools.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")) {
                                throw new IllegalArgumentException("If you have applied for media permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
                            }
                            if (PermissionTools.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                throw new IllegalArgumentException("Because the MANAGE_EXTERNAL_STORAGE permission range is very large, you can read media files with it, and there is no need to apply for additional media permissions.");
                            }
                        }
                    }
                    // Background body sensors require the foreground sensor permission and cannot
                    // share a request with background location or media location.
                    if (PermissionTools.containsPermission(requestList, "android.permission.BODY_SENSORS_BACKGROUND")) {
                        if (PermissionTools.containsPermission(requestList, "android.permission.BODY_SENSORS_BACKGROUND")
                                && !PermissionTools.containsPermission(requestList, "android.permission.BODY_SENSORS")) {
                            throw new IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS");
                        }
                        for (String requested : requestList) {
                            if (PermissionTools.equalsPermission(requested, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported");
                            }
                            if (PermissionTools.equalsPermission(requested, "android.permission.ACCESS_MEDIA_LOCATION")) {
                                throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported");
                            }
                        }
                    }
                    // Coarse location without fine location is rejected here, and the request may
                    // hold only the three location permissions; background location alone passes
                    // this check.
                    if (PermissionTools.containsPermission(requestList, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        if (PermissionTools.containsPermission(requestList, "android.permission.ACCESS_COARSE_LOCATION")
                                && !PermissionTools.containsPermission(requestList, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION");
                        }
                        for (String requested : requestList) {
                            if (!PermissionTools.equalsAnyPermission(requested,
                                    new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                    "android.permission.ACCESS_COARSE_LOCATION",
                                    "android.permission.ACCESS_BACKGROUND_LOCATION"})) {
                                throw new IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location");
                            }
                        }
                    }
                    // Picture-in-picture needs at least one manifest activity with
                    // `supportsPictureInPicture`; the loop breaks on the first match and throws if
                    // none is found, including when there are no activities.
                    boolean pictureInPicture = PermissionTools.containsPermission(requestList, "android.permission.PICTURE_IN_PICTURE");
                    String maxSdkAttribute = "";
                    if (pictureInPicture && manifestInfo != null) {
                        ArrayList activities = manifestInfo.activities;
                        int i = 0;
                        while (true) {
                            if (i >= activities.size()) {
                                // Strips the package prefix so the suggested manifest entry shows
                                // a relative activity name.
                                String activityName = activity.getClass().getName().replace(activity.getPackageName(), "");
                                throw new IllegalArgumentException("No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\""
                                        + activityName + "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml");
                            }
                            if (((ManifestInfo.ActivityEntry) activities.get(i)).supportsPictureInPicture) {
                                break;
                            }
                            i++;
                        }
                    }
                    // A notification-listener request needs a manifest service guarded by that
                    // permission; the first matching service ends the search.
                    if (PermissionTools.containsPermission(requestList, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                            && manifestInfo != null) {
                        ArrayList services = manifestInfo.services;
                        int i = 0;
                        while (true) {
                            if (i >= services.size()) {
                                throw new IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml");
                            }
                            if (TextUtils.equals(((ManifestInfo.ServiceEntry) services.get(i)).permission,
                                    "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                                break;
                            }
                            i++;
                        }
                    }
                    // Applies only when Bluetooth scan or nearby Wi-Fi is requested without fine
                    // location; the first matching manifest entry lacking the `neverForLocation`
                    // flag throws.
                    if ((PermissionTools.containsPermission(requestList, "android.permission.BLUETOOTH_SCAN")
                            || PermissionTools.containsPermission(requestList, "android.permission.NEARBY_WIFI_DEVICES"))
                            && !PermissionTools.containsPermission(requestList, "android.permission.ACCESS_FINE_LOCATION")
                            && manifestInfo != null) {
                        for (ManifestInfo.PermissionEntry entry : (ArrayList<ManifestInfo.PermissionEntry>) manifestInfo.permissions) {
                            String[] nearbyPermissions = {"android.permission.BLUETOOTH_SCAN",
                                    "android.permission.NEARBY_WIFI_DEVICES"};
                            if (!PermissionTools.equalsAnyPermission(entry.name, nearbyPermissions)
                                    || (entry.flags & ManifestInfo.PermissionEntry.NEVER_FOR_LOCATION) != 0) {
                                continue;
                            }
                            // `Integer.MAX_VALUE` marks an entry with no `maxSdkVersion`, so the
                            // attribute is added to the suggested XML only when one was declared.
                            if (entry.maxSdkVersion != Integer.MAX_VALUE) {
                                maxSdkAttribute = "android:maxSdkVersion=\"" + entry.maxSdkVersion + "";
                            }
                            throw new IllegalArgumentException("If your app doesn't use " + entry.name
                                    + " to get physical location, please change the <uses-permission android:name=\""
                                    + entry.name + "" + maxSdkAttribute
                                    + "/> node in the manifest file to <uses-permission android:name=\""
                                    + entry.name
                                    + "\" android:usesPermissionFlags=\"neverForLocation\" " + maxSdkAttribute
                                    + "/> node, if your app need use " + entry.name
                                    + " to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions");
                        }
                    }
                    // User-selected visual media cannot be requested alone; at least one of the
                    // image or video permissions must be present.
                    if (PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                            && !PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                            && !PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")) {
                        throw new IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both");
                    }
                    // Every requested permission needs a target SDK at least as high as its
                    // required level; for example, target 31 asking for
                    // `READ_MEDIA_VISUAL_USER_SELECTED` (required 33) throws.
                    for (String requested : requestList) {
                        int requiredSdk;
                        if (PermissionTools.equalsPermission(requested, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                            requiredSdk = 33;
                        } else if (PermissionTools.equalsAnyPermission(requested,
                                new String[]{"android.permission.BLUETOOTH_SCAN",
                                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE"})) {
                            requiredSdk = 23;
                        } else {
                            requiredSdk = PermissionVersions.getIntroducedSdk(requested);
                        }
                        if (getApplicationInfo().targetSdkVersion < requiredSdk) {
                            throw new IllegalStateException("Request " + requested
                                    + " permission, The targetSdkVersion SDK must be " + requiredSdk
                                    + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission");
                        }
                    }
                    // Checks that each requested permission, and any older counterpart it relies
                    // on, is declared in the manifest.
                    if (manifestInfo != null) {
                        ArrayList manifestPermissions = manifestInfo.permissions;
                        if (manifestPermissions.isEmpty()) {
                            throw new IllegalStateException("No permissions are registered in the AndroidManifest.xml file");
                        }
                        int minSdkVersion;
                        // `ApplicationInfo.minSdkVersion` exists only from API 24 (N); older
                        // devices fall back to the parsed `uses-sdk` entry, or to 14 when that is
                        // absent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            minSdkVersion = getApplicationInfo().minSdkVersion;
                        } else {
                            ManifestInfo.UsesSdkEntry usesSdk = manifestInfo.usesSdk;
                            if (usesSdk != null) {
                                minSdkVersion = usesSdk.minSdkVersion;
                            } else {
                                minSdkVersion = 14;
                            }
                        }
                        // 校验请求的权限及其旧版对应权限已在清单中注册
                        for (String requested : requestList) {
                            // Special permissions are skipped, since they are granted through
                            // settings pages rather than manifest-checked here.
                            if (!PermissionTools.containsPermission(PermissionVersions.SPECIAL_PERMISSIONS, requested)) {
                                ManifestChecker.checkPermission(manifestPermissions, requested, Integer.MAX_VALUE);
                                String relatedPermission;
                                if (PermissionTools.equalsPermission(requested, "android.permission.BODY_SENSORS_BACKGROUND")) {
                                    relatedPermission = "android.permission.BODY_SENSORS";
                                } else if (PermissionTools.equalsPermission(requested,
                                        "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                    // Below target 31, fine location alone is required; from 31
                                    // on, fine location is checked with level 30 and coarse
                                    // location with no limit.
                                    if (getApplicationInfo().targetSdkVersion < 31) {
                                        ManifestChecker.checkPermission(manifestPermissions,
                                                "android.permission.ACCESS_FINE_LOCATION", Integer.MAX_VALUE);
                                        continue;
                                    }
                                    ManifestChecker.checkPermission(manifestPermissions,
                                            "android.permission.ACCESS_FINE_LOCATION", 30);
                                    relatedPermission = "android.permission.ACCESS_COARSE_LOCATION";
                                } else {
                                    if (!PermissionTools.equalsPermission(requested, "com.android.permission.GET_INSTALLED_APPS")) {
                                        // When `minSdkVersion` already reaches the SDK that
                                        // introduced the permission, no older counterpart is
                                        // needed; this `break` leaves the whole loop.
                                        if (minSdkVersion >= PermissionVersions.getIntroducedSdk(requested)) {
                                            break;
                                        }
                                        // Media permissions fall back to `READ_EXTERNAL_STORAGE`,
                                        // checked with level 32, one below 33 where the media
                                        // permissions start.
                                        if (PermissionTools.equalsAnyPermission(requested,
                                                new String[]{"android.permission.READ_MEDIA_IMAGES",
                                                "android.permission.READ_MEDIA_VIDEO",
                                                "android.permission.READ_MEDIA_AUDIO"})) {
                                            ManifestChecker.checkPermission(manifestPermissions,
                                                    "android.permission.READ_EXTERNAL_STORAGE", 32);
                                            continue;
                                        }
                                        if (PermissionTools.equalsPermission(requested, "android.permission.NEARBY_WIFI_DEVICES")) {
                                            ManifestChecker.checkPermission(manifestPermissions,
                                                    "android.permission.ACCESS_FINE_LOCATION", 32);
                                            continue;
                                        }
                                        // Bluetooth scan needs both `BLUETOOTH_ADMIN` and fine
                                        // location checked with level 30; connect maps to
                                        // `BLUETOOTH`, advertise keeps `BLUETOOTH_ADMIN`, both via
                                        // the shared check below.
                                        boolean bluetoothScan = PermissionTools.equalsPermission(requested,
                                                "android.permission.BLUETOOTH_SCAN");
                                        String bluetoothPermission = "android.permission.BLUETOOTH_ADMIN";
                                        if (bluetoothScan) {
                                            ManifestChecker.checkPermission(manifestPermissions,
                                                    "android.permission.BLUETOOTH_ADMIN", 30);
                                            ManifestChecker.checkPermission(manifestPermissions,
                                                    "android.permission.ACCESS_FINE_LOCATION", 30);
                                            continue;
                                        }
                                        if (PermissionTools.equalsPermission(requested, "android.permission.BLUETOOTH_CONNECT")) {
                                            bluetoothPermission = "android.permission.BLUETOOTH";
                                        } else if (!PermissionTools.equalsPermission(requested,
                                                "android.permission.BLUETOOTH_ADVERTISE")) {
                                            if (PermissionTools.equalsPermission(requested,
                                                    "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                                ManifestChecker.checkPermission(manifestPermissions,
                                                        "android.permission.READ_EXTERNAL_STORAGE", 29);
                                                ManifestChecker.checkPermission(manifestPermissions,
                                                        "android.permission.WRITE_EXTERNAL_STORAGE", 29);
                                                continue;
                                            }
                                            if (PermissionTools.equalsPermission(requested,
                                                    "android.permission.READ_PHONE_NUMBERS")) {
                                                ManifestChecker.checkPermission(manifestPermissions,
                                                        "android.permission.READ_PHONE_STATE", 25);
                                            }
                                            continue;
                                        }
                                        ManifestChecker.checkPermission(manifestPermissions, bluetoothPermission, 30);
                                        continue;
                                    }
                                    // The installed-apps permission is paired with
                                    // `QUERY_ALL_PACKAGES`, checked with no level limit.
                                    relatedPermission = "android.permission.QUERY_ALL_PACKAGES";
                                }
                                ManifestChecker.checkPermission(manifestPermissions, relatedPermission, Integer.MAX_VALUE);
                            }
                        }
                    }
                }
                // 低版本系统上补充新权限对应的旧权限
                if (!VersionChecks.isAndroid13()) {
                    // These additions run in release builds too, after validation, so the debug
                    // checks only ever see the caller's original list.
                    if (PermissionTools.containsPermission(requestList, "android.permission.POST_NOTIFICATIONS")
                            && !PermissionTools.containsPermission(requestList, "android.permission.NOTIFICATION_SERVICE")) {
                        // Each addition first tests `containsPermission`, so a permission is never
                        // added twice even when several rules apply.
                        requestList.add("android.permission.NOTIFICATION_SERVICE");
                    }
                    if (PermissionTools.containsPermission(requestList, "android.permission.NEARBY_WIFI_DEVICES")
                            && !PermissionTools.containsPermission(requestList, "android.permission.ACCESS_FINE_LOCATION")) {
                        requestList.add("android.permission.ACCESS_FINE_LOCATION");
                    }
                    if ((PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                            || PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")
                            || PermissionTools.containsPermission(requestList, "android.permission.READ_MEDIA_AUDIO"))
                            && !PermissionTools.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")) {
                        requestList.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                }
                // Below Android 12, Bluetooth scan needs fine location, so fine location is added
                // when missing.
                if (!VersionChecks.isAndroid12()
                        && PermissionTools.containsPermission(requestList, "android.permission.BLUETOOTH_SCAN")
                        && !PermissionTools.containsPermission(requestList, "android.permission.ACCESS_FINE_LOCATION")) {
                    requestList.add("android.permission.ACCESS_FINE_LOCATION");
                }
                // Below Android 11, all-files access is not available as such, so both legacy
                // storage permissions are added in its place.
                if (PermissionTools.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                        && !VersionChecks.isAndroid11()) {
                    if (!PermissionTools.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")) {
                        requestList.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                    if (!PermissionTools.containsPermission(requestList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        requestList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                }
                // Below Android 10, activity recognition is covered by body sensors, so that
                // permission is added.
                if (!VersionChecks.isAndroid10()
                        && PermissionTools.containsPermission(requestList, "android.permission.ACTIVITY_RECOGNITION")
                        && !PermissionTools.containsPermission(requestList, "android.permission.BODY_SENSORS")) {
                    requestList.add("android.permission.BODY_SENSORS");
                }
                // Below Android 8, phone numbers are covered by phone state, so that permission is
                // added.
                if (!VersionChecks.isAndroid8()
                        && PermissionTools.containsPermission(requestList, "android.permission.READ_PHONE_NUMBERS")
                        && !PermissionTools.containsPermission(requestList, "android.permission.READ_PHONE_STATE")) {
                    requestList.add("android.permission.READ_PHONE_STATE");
                }
                // If every entry, including the added ones, is already granted, the callback gets
                // `onGranted(true)` directly and no system dialog appears.
                if (PermissionStatus.isGranted(this, requestList)) {
                    PermissionResults.dispatchGranted(requestList, true, callback);
                } else {
                    // Otherwise the shared interceptor runs the request against the resolved
                    // activity and reports through the same callback.
                    interceptor.requestPermissions(activity, requestList, callback);
                }
            }
        }
    }

    /**
     * Returns the installed `versionName`, or null when the package lookup fails, which the
     * version comparison in `initActivity` treats as a mismatch.
     */
    private String getVersionName(Context context) {
        // 获取packageManager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名
        String packName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            packName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packName;
    }

    /**
     * 关闭弹出窗
     *
     * @param dialog 弹出窗的实例
     * @param view   被点击的按钮
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        // The clicked view is accepted only so the method fits the click-listener lambda shape; it
        // is not read.
        dialog.dismiss();
    }


    // 标签切换
    private boolean selectTab(MenuItem item) {
        // Menu ids map to fixed page indexes 0–3, which must match the order of `fragments`; an
        // unknown id changes nothing.
        if (item.getItemId() == R.id.home) {
            binding.viewpager.setCurrentItem(0);
        }
        if (item.getItemId() == R.id.search) {
            binding.viewpager.setCurrentItem(1);
        }
        if (item.getItemId() == R.id.setting) {
            binding.viewpager.setCurrentItem(2);
        }
        if (item.getItemId() == R.id.features) {
            binding.viewpager.setCurrentItem(3);
        }
        // Returning true tells BottomNavigationView to mark the tapped item as selected, even for
        // an id that matched no page.
        return true;
    }

    /**
     * Used by the notice dialog's positive button; it always closes the dialog first and only then
     * opens the configured link.
     */
    private void openConfigLink(AlertDialog dialog, View view) {
        // 执行打开配置链接的逻辑
        dialog.dismiss(); // 关闭对话框
        // The launch is skipped only for an empty value; a null entry becomes the text "null" and
        // is still parsed as a URI.
        if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))).isEmpty()) {
            Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 119));
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Same steps as `openConfigLink`, for the negative button, reading its own config entries.
     */
    private void openConfigLinkAlt(AlertDialog dialog, View view) {
        // 执行打开配置链接的逻辑
        dialog.dismiss(); // 关闭对话框
        if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))).isEmpty()) {
            Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 119));
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Same steps again for the neutral button.
     */
    private void openConfigLinkSecond(AlertDialog dialog, View view) {
        // 执行打开配置链接的逻辑
        dialog.dismiss(); // 关闭对话框
        if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))).isEmpty()) {
            Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 119));
            intent.setData(uri);
            startActivity(intent);
        }
    }

    // 打开链接，打开失败时按配置关闭 BottomSheetDialog
    private void openConfigLinkAndDismiss(BottomSheetDialog dialog, View view) {
        // The sheet stays open after a successful launch; only a failed launch can close it.
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 119));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119)))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // When the config entry equals the decoded value, the sheet stays open even after a
            // failure.
            if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))).equals(stringDecrypt("", 119))) {
                dialog.dismiss();
            }
        }
    }

    // 打开链接，打开失败时按配置关闭 BottomSheetDialog
    private void openConfigLinkFromSheet(BottomSheetDialog dialog, View view) {
        // Same open-or-keep pattern as `openConfigLinkAndDismiss`, wired to `button3`.
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 119));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 119)))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 119))).equals(stringDecrypt("", 119))) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Index 2 is always filled in `initActivity`, so the web-view branch is the one normally
        // taken.
        if ((ThreeFragment) fragments.get(2) != null) {
            // The web view's history is used only when page 2 is visible, its `AgentWeb` exists
            // and it can go back; otherwise the press falls into the two-step exit.
            if (!(binding.viewpager.getCurrentItem() == 2 && ((ThreeFragment) fragments.get(2)).mAgentWeb != null && ((ThreeFragment) fragments.get(2)).mAgentWeb.getWebCreator().getWebView().canGoBack())) {
                long secondTime = System.currentTimeMillis();
                // A press at 10000 ms after one at 0 ms shows the toast and records 10000; a
                // second press at 11500 ms (1500 ≤ 2000) skips the toast and reaches
                // `finishAffinity`.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(context, stringDecrypt("", 119), Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return;
                }
            } else {
                ((ThreeFragment) fragments.get(2)).mAgentWeb.getWebCreator().getWebView().goBack(); // goBack()表示返回WebView的上一页面
                return;
            }
        } else {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(context, stringDecrypt("", 119), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return;
            }
        }
        // Reached only on the second press within two seconds; `finishAffinity` closes this
        // activity and the ones below it in the task that share its affinity, without calling
        // `super.onBackPressed`.
        finishAffinity();
    }

    @Override
    public void onStart() {
        // Adds nothing beyond the superclass start handling.
        super.onStart();
    }

}
