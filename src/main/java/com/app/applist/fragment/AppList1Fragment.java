/*
 * Drives a pull-to-refresh, pageable list for one of several source URLs, chosen in a dialog. A
 * refresh clears the rows and puts the app_top rows first. It then fetches the page at
 * urls[urlPosition], cuts request fields and folder entries out of its text, posts those fields to
 * an address built from the URL, and hands the reply to AppList1RefreshCallback. Load-more reuses
 * the fields saved by the last refresh, raises page and posts again through
 * AppList1LoadMoreCallback, so it depends on a refresh having set page. Three static routines
 * rebuild strings by turning hex-style character pairs into bytes and undoing a chained XOR.
 */
package com.app.applist.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.app.browser.R;
import com.app.lsjcnzml.base.BaseFragment;
import com.app.lsjcnzml.databinding.FragmentAppListBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.HttpCallback;
import http.HttpRequest;
import util.Utils;

public class AppList1Fragment extends BaseFragment<FragmentAppListBinding> {

	/**
	 * Request fields set by processResponse from the fetched page; load-more posts them again
	 * unchanged except for page, which it raises by one.
	 */
	private String upload;
	private String reply;
	private String key;
	private String token;
	private String uid;
	String page;
	private String folderId;
	private String linkType;

	/**
	 * Index into urls, set by the dialog and advanced when a refresh fails to parse; refresh and
	 * load-more both read it to pick the URL.
	 */
	public int urlPosition = 0;
	public int position;
	HashMap<String, Object> map = new HashMap<>();
	/**
	 * Rows rebuilt on each refresh: app_top first, then any folder entries.
	 */
	public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
	public ArrayList<String> urls;
	public ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
	HashMap<String, Object> map1 = new HashMap<>();
	ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

	// 无参构造函数，供系统重建 Fragment 时使用，数据从 arguments 取回
	public AppList1Fragment() {
	}

	// 构造函数，用于接收外部传入的数据
	public AppList1Fragment(ArrayList<String> urls, int position, ArrayList<HashMap<String, Object>> app_top) {
		this.urls = urls;
		this.position = position;
		this.app_top = app_top;
		// Copying the values into arguments lets an instance recreated through the no-arg
		// constructor get the same state back in onCreate; every value inside app_top must be
		// serializable for this to work.
		Bundle args = new Bundle();
		args.putStringArrayList("str", urls);
		args.putInt("position", position);
		args.putSerializable("app_top", app_top);
		setArguments(args);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments overwrite the constructor fields, so both creation paths end in the same
		// state; requireArguments throws if no arguments were ever set.
		urls = requireArguments().getStringArrayList("str");
		position = requireArguments().getInt("position");
		app_top = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("app_top");
	}

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity context) {
		// 设置RecyclerView的缓存项数
		binding.rv.setItemViewCacheSize(9999);

		// RefreshLayout 设置
		binding.srl.setOnRefreshListener(this::refreshListener);
		// The load-more lambda keeps the binding passed in here and hands it on to the callbacks.
		binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreListener(binding, refreshLayout));

		// 下拉框点击监听
		binding.sx.setOnClickListener(this::onSelectorButtonClick);
	}

	// 下拉框点击监听
	private void onSelectorButtonClick(View v) {
		showChoiceDialog(urlPosition);
	}


	/**
	 * Builds one entry per URL, each a fixed label plus a 1-based number, so three URLs give
	 * labels ending in 1, 2 and 3; the current urlPosition is preselected.
	 */
	private void showChoiceDialog(int initialCheckedItem) {
		String[] mSingleChoiceItems = new String[urls.size()];
		// 添加数据
		for (int i = 0; i < urls.size(); i++) {
			mSingleChoiceItems[i] = stringDecrypt("", 114) + (i + 1);
		}

		AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
				.setPositiveButton(stringDecrypt("", 114), (dialog, which) -> onConfirmButtonClick(dialog, which))
				.setNegativeButton(stringDecrypt("", 114), (dialog, which) -> onCancelButtonClick(dialog))
				.setSingleChoiceItems(mSingleChoiceItems, initialCheckedItem, null)
				.setCancelable(false)
				.create();
		alertDialog.setTitle(stringDecrypt("", 114));
		// 显示对话框
		alertDialog.show();

		// The width is set after show() and divides before it multiplies, so a 1080-pixel screen
		// gives 108 * 9 = 972, and 1085 also gives 972.
		WindowManager.LayoutParams params = Objects.requireNonNull(alertDialog.getWindow()).getAttributes();
		params.width = this.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
		alertDialog.getWindow().setAttributes(params);
		alertDialog.getWindow().setWindowAnimations(R.style.AnimationPoptipWindow);
	}

	// 确认按钮点击事件
	private void onConfirmButtonClick(DialogInterface dialog, int which) {
		// The single-choice listener is null, so the choice is read from the dialog's list view
		// when the button is pressed; which is not used.
		AlertDialog alertDialog = (AlertDialog) dialog;
		int selectedPosition = alertDialog.getListView().getCheckedItemPosition();
		if (selectedPosition != AdapterView.INVALID_POSITION) {
			binding.layout.setVisibility(View.GONE);
			binding.srl.autoRefresh();
			// urlPosition is set before autoRefresh(0), so refreshListener reads the newly chosen
			// URL.
			urlPosition = selectedPosition;
			binding.srl.autoRefresh(0);
		}
	}

	// 取消按钮点击事件
	private void onCancelButtonClick(DialogInterface dialog) {
		dialog.dismiss();
	}

	// 刷新监听
	private void refreshListener(RefreshLayout refreshLayout) {
		// urls.get throws if urlPosition is out of range; the wrap-around in the refresh error
		// path keeps it inside.
		String url = urls.get(urlPosition);
		makeHttpRequest(url);
	}

	// 加载更多监听
	private void loadMoreListener(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
		try {
			// page is null until a refresh has parsed it, so parseInt throws
			// NumberFormatException, which the outer catch turns into a failed load-more;
			// otherwise "2" becomes "3".
			int currentPage = Integer.parseInt(page);
			currentPage++;
			page = String.valueOf(currentPage);

			HttpRequest okHttpRequest = new HttpRequest();
			okHttpRequest.url = urls.get(urlPosition); // 设置请求的 URL
			okHttpRequest.addHeader(stringDecrypt("", 114), WebSettings.getDefaultUserAgent(requireContext()));
			final HttpCallback callback = new AppList1LoadMorePageCallback(AppList1Fragment.this, binding) {
				@SuppressLint("NewApi")
				@Override
				public final void onSuccess(int responseCode, Object resultObject) {
					final String result = (String) resultObject;
					try {
						// requireContext() 在 Fragment 未附加时抛出异常，由下方 catch 处理
						requireContext();
						Utils.substringBetween(result, decodeKey(""), decodeKey(""));

						HttpRequest postRequest = new HttpRequest();
						String url = urls.get(urlPosition);
						// The post address is built the same way as in refresh, and every field is
						// the one saved by the last refresh except page, which now holds the next
						// page number.
						postRequest.url = decodeKey("") + Utils.substringBetween(url, decodeKey(""), decodeKey("")) + decodeKey("");
						postRequest.addHeader(decodeKey(""), WebSettings.getDefaultUserAgent(context));
						postRequest.addParam(decodeKey(""), linkType);
						postRequest.addParam(decodeKey(""), folderId);
						postRequest.addParam(decodeKey(""), uid);
						postRequest.addParam(decodeKey(""), page);
						postRequest.addParam(decodeKey(""), reply);
						postRequest.addParam(decodeKey(""), token);
						postRequest.addParam(decodeKey(""), key);
						postRequest.addParam(decodeKey(""), upload);

						// The response is handled by AppList1LoadMoreCallback, which receives this
						// callback.
						postRequest.build().enqueue(new AppList1LoadMoreCallback(this));

					} catch (Exception e) {
						e.printStackTrace();
						binding.srl.finishLoadMore(false);
					}
				}

				@Override
				public final void onFailure() {
					// 本页未加载，页码退回，下次仍请求这一页
					page = String.valueOf(Integer.parseInt(page) - 1);
					binding.srl.finishLoadMore(false);
				}

				// Same scheme as stringDecrypt, with the first byte XORed with 0x3d and 10 as the
				// chain constant.
				public static String decodeKey(String str) {
					try {
						int length = str.length() / 2;
						char[] chars = str.toCharArray();
						byte[] bytes = new byte[length];
						for (int i = 0; i < length; i++) {
							int pos = i * 2;
							// Each character pair becomes one byte: the first character's index in
							// the alphabet string is the high nibble and the second's is the low,
							// so indexes 3 and 10 give 0x3A.
							int high = "".indexOf(chars[pos]) << 4;
							bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
						}
						byte n = 10;
						// Each later byte is the previous output byte XOR the raw byte XOR n, so
						// every byte depends on all earlier ones; input shorter than two
						// characters leaves bytes empty, bytes[0] throws, and "" is returned.
						byte current = (byte) (bytes[0] ^ 0x3d);
						bytes[0] = current;
						for (int i = 1; i < length; i++) {
							current = (byte) (current ^ bytes[i] ^ n);
							bytes[i] = current;
						}
						return new String(bytes, "");
					} catch (Exception e) {
						e.printStackTrace();
					}
					return "";
				}
			};
			okHttpRequest.build().enqueue(callback);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			binding.srl.finishLoadMore(false);
		}
	}

	@Override
	public void lazyLoad() {
		// 重建后显示的是系统恢复的页面，列表中这一个未附加，没有视图
		if (binding != null) {
			binding.srl.autoRefresh();
		}
	}

	public void makeHttpRequest(String url) {
		// 在主线程清空并重填 listmap，适配器也在主线程读取它
		context.runOnUiThread(() -> processResponse(url));
	}

	/**
	 * 请求应用列表并解析服务器返回的响应，更新应用列表。
	 *
	 * @param url 请求的URL
	 */
	private void processResponse(String url) {
		// Clearing first keeps repeated refreshes from stacking duplicate rows.
		listmap.clear();
		list.clear();
		folder.clear();
		listmap.addAll(app_top);

		// 创建HTTP请求对象
		HttpRequest okHttpRequest = new HttpRequest();
		okHttpRequest.url = url; // 设置请求的URL
		okHttpRequest.addHeader(stringDecrypt("", 114), WebSettings.getDefaultUserAgent(requireContext()));

		// 创建请求回调
		final HttpCallback requestCallback = new AppList1RefreshPageCallback(this, binding) {
			@Override
			public final void onFailure() {
				// A failed fetch closes both the refresh and load-more states, shows the layout
				// view and hides the list.
				context.runOnUiThread(() -> {
					binding.srl.finishLoadMore(true);
					binding.srl.finishRefresh(true);
					binding.layout.setVisibility(View.VISIBLE);
					binding.rv.setVisibility(View.INVISIBLE);
				});
			}

			@Override
			public final void onSuccess(int responseCode, Object resultObject) {
				final String result = (String) resultObject;
				try {
					// requireContext() 在 Fragment 未附加时抛出异常，由下方 catch 处理
					requireContext();
					// value is a section cut from the page, and most of the fields below are cut
					// from it.
					String value = Utils.substringBetween(result, decodeKey(""), decodeKey(""));
					requireContext();
					linkType = Utils.substringBetween(value, decodeKey(""), decodeKey(""));
					requireContext();
					folderId = Utils.substringBetween(value, decodeKey(""), decodeKey(""));
					requireContext();
					uid = Utils.substringBetween(value, decodeKey(""), decodeKey(""));
					requireContext();
					requireContext();
					// This takes two steps: a name cut from value, plus a suffix, marks where to
					// cut in the full result; token and key are found the same way.
					page = Utils.substringBetween(result, Utils.substringBetween(value, decodeKey(""), decodeKey("")) + decodeKey(""), decodeKey(""));
					requireContext();
					reply = Utils.substringBetween(value, decodeKey(""), decodeKey(""));
					requireContext();
					requireContext();
					token = Utils.substringBetween(result, Utils.substringBetween(value, decodeKey(""), decodeKey("")) + decodeKey(""), decodeKey(""));
					requireContext();
					requireContext();
					key = Utils.substringBetween(result, Utils.substringBetween(value, decodeKey(""), decodeKey("")) + decodeKey(""), decodeKey(""));
					requireContext();
					upload = Utils.substringBetween(value, decodeKey(""), decodeKey(""));

						// Because this try is nested, a folder parse error is printed and skipped
						// and the post below is still sent.
						try {
							if (result.contains(decodeKey(""))) {
								// The folder text is split on a separator, and each piece becomes
								// one map holding three cut values.
								String[] folderItems = Utils.substringBetween(result, decodeKey(""), "").split(decodeKey(""));
								if (folderItems.length != 0) {
									for (String s : folderItems) {
										HashMap<String, Object> app = new HashMap<String, Object>();
										app.put(decodeKey(""), Utils.substringBetween(s, decodeKey(""), decodeKey("")));
										app.put(decodeKey(""), Utils.substringBetween(s, decodeKey(""), decodeKey("")));
										app.put(decodeKey(""), Utils.substringBetween(s, decodeKey(""), decodeKey("")));
										// The fourth entry has the same value for every folder
										// row.
										app.put(decodeKey(""), decodeKey(""));
										folder.add(app);
									}
									// Folder rows are added after the loop, in page order, behind
									// the app_top rows; an exception inside the loop means none
									// are added.
									listmap.addAll(folder);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					HttpRequest postRequest = new HttpRequest();
					postRequest.url = decodeKey("") + Utils.substringBetween(url, decodeKey(""), decodeKey("")) + decodeKey("");
					postRequest.addHeader(decodeKey(""), WebSettings.getDefaultUserAgent(context));
					postRequest.addParam(decodeKey(""), linkType);
					postRequest.addParam(decodeKey(""), folderId);
					postRequest.addParam(decodeKey(""), uid);
					postRequest.addParam(decodeKey(""), page);
					postRequest.addParam(decodeKey(""), reply);
					postRequest.addParam(decodeKey(""), token);
					postRequest.addParam(decodeKey(""), key);
					postRequest.addParam(decodeKey(""), upload);

					// AppList1RefreshCallback receives this callback and handles the post's reply.
					postRequest.build().enqueue(new AppList1RefreshCallback(this));

				} catch (Exception e) {
					// Any parse error, including the one requireContext throws when the fragment
					// is detached, shows the layout view and moves on to the next URL, wrapping
					// around: with three URLs, position 2 becomes 0.
					e.printStackTrace();
					binding.srl.finishRefresh(false);
					binding.layout.setVisibility(View.VISIBLE);
					binding.rv.setVisibility(View.INVISIBLE);
					urlPosition++;
					if (urlPosition >= urls.size()) {
						urlPosition = 0;
					}
				}
			}

			// Same scheme as stringDecrypt, with the first byte XORed with 'P' and 'K' as the
			// chain constant.
			public static String decodeKey(String str) {
				try {
					int length = str.length() / 2;
					char[] chars = str.toCharArray();
					byte[] bytes = new byte[length];
					for (int i = 0; i < length; i++) {
						int pos = i * 2;
						int high = "".indexOf(chars[pos]) << 4;
						bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
					}
					byte n = 'K';
					byte current = (byte) (bytes[0] ^ 'P');
					bytes[0] = current;
					for (int i = 1; i < length; i++) {
						current = (byte) (current ^ bytes[i] ^ n);
						bytes[i] = current;
					}
					return new String(bytes, "");
				} catch (Exception e) {
					e.printStackTrace();
				}
				return "";
			}
		};
		okHttpRequest.build().enqueue(requestCallback);

	}

	/**
	 * The chain constant is key ^ '1'; every call here passes 114, so n = 114 ^ 49 = 67, and the
	 * first byte is XORed with ':'.
	 */
	public static String stringDecrypt(String s, int key) {
		try {
			int length = s.length() / 2;
			char[] chars = s.toCharArray();
			byte[] bytes = new byte[length];
			for (int i = 0; i < length; i++) {
				int pos = i * 2;
				int high = "".indexOf(chars[pos]) << 4;
				bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
			}

			byte n = (byte) (key ^ '1');
			byte current = (byte) (bytes[0] ^ ':');
			bytes[0] = current;

			for (int i = 1; i < length; i++) {
				current = (byte) (current ^ bytes[i] ^ n);
				bytes[i] = current;
			}
			// Any exception, such as a failure to decode the bytes, is printed and the method
			// returns "".
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
