/*
 * Handles the first page response for AppListFragment: it cuts a block out of the response text,
 * pulls eight request values from it into fields of the fragment, and appends any folder entries
 * it finds to the fragment's list. It then sends a second request carrying those values, whose
 * answer goes to ListLoadCallback. A transport failure instead posts HomeListErrorRunnable on the
 * UI thread. Every marker, key and URL piece comes from stringDecrypt.
 */
package com.app.applist.fragment;

import android.webkit.WebSettings;

import com.app.lsjcnzml.databinding.FragmentAppListBinding;

import java.util.HashMap;

import callback.HttpCallback;
import http.HttpRequest;
import tasks.HomeListErrorRunnable;
import util.Utils;

public final class AppListRefreshPageCallback extends HttpCallback {
    /**
     * The fragment whose fields this response fills and whose context and url the follow-up
     * request reads.
     */
    public final AppListFragment outer;
    public final FragmentAppListBinding binding;

    public AppListRefreshPageCallback(AppListFragment outer, FragmentAppListBinding binding) {
        this.outer = outer;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(int code, Object body) {
        String result = (String) body;
        try {
            // Each requireContext throws IllegalStateException when the fragment is detached; the
            // outer catch swallows it, so a response that arrives after the page is gone stops
            // here without sending the follow-up request.
            outer.requireContext();
            String content = Utils.substringBetween(result, stringDecrypt(""), stringDecrypt(""));
            outer.requireContext();
            outer.linkType = Utils.substringBetween(content, stringDecrypt(""), stringDecrypt(""));
            outer.requireContext();
            outer.folderId = Utils.substringBetween(content, stringDecrypt(""), stringDecrypt(""));
            outer.requireContext();
            outer.uid = Utils.substringBetween(content, stringDecrypt(""), stringDecrypt(""));
            outer.requireContext();
            outer.requireContext();
            // page, token and key take two steps: a name is first cut from content, then the
            // marker built from that name is searched for in the whole response, not in content.
            outer.page = Utils.substringBetween(result, Utils.substringBetween(content, stringDecrypt(""), stringDecrypt("")) + stringDecrypt(""), stringDecrypt(""));
            outer.requireContext();
            outer.reply = Utils.substringBetween(content, stringDecrypt(""), stringDecrypt(""));
            outer.requireContext();
            outer.requireContext();
            outer.token = Utils.substringBetween(result, Utils.substringBetween(content, stringDecrypt(""), stringDecrypt("")) + stringDecrypt(""), stringDecrypt(""));
            outer.requireContext();
            outer.requireContext();
            outer.key = Utils.substringBetween(result, Utils.substringBetween(content, stringDecrypt(""), stringDecrypt("")) + stringDecrypt(""), stringDecrypt(""));
            outer.requireContext();
            outer.upload = Utils.substringBetween(content, stringDecrypt(""), stringDecrypt(""));
            // Folder parsing has its own try, so a malformed folder section only loses the folder
            // rows and the detail request below still goes out.
            try {
                if (result.contains(stringDecrypt(""))) {
                    // The part of the response after the folder marker is split into one string
                    // per folder entry.
                    String[] folderItems = Utils.substringBetween(result, stringDecrypt(""), "").split(stringDecrypt(""));
                    if (folderItems.length != 0) {
                        for (String folderItem : folderItems) {
                            HashMap<String, Object> app = new HashMap<>();
                            app.put(stringDecrypt(""), Utils.substringBetween(folderItem, stringDecrypt(""), stringDecrypt("")));
                            app.put(stringDecrypt(""), Utils.substringBetween(folderItem, stringDecrypt(""), stringDecrypt("")));
                            app.put(stringDecrypt(""), Utils.substringBetween(folderItem, stringDecrypt(""), stringDecrypt("")));
                            // Every folder row gets the same fixed fourth value alongside the
                            // three values cut from its entry.
                            app.put(stringDecrypt(""), stringDecrypt(""));
                            // Rows collect in outer.folder, and the whole of that list is then
                            // appended to outer.listmap.
                            outer.folder.add(app);
                        }
                        outer.listmap.addAll(outer.folder);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpRequest detailRequest = new HttpRequest();
            // The detail URL is a fixed prefix, the piece of the fragment's url between two
            // markers, and a fixed suffix.
            detailRequest.url = stringDecrypt("") + Utils.substringBetween(outer.url, stringDecrypt(""), stringDecrypt("")) + stringDecrypt("");
            // Sends the WebView's default user agent, read through the fragment's activity, as a
            // header.
            detailRequest.addHeader(stringDecrypt(""), WebSettings.getDefaultUserAgent(outer.context));
            detailRequest.addParam(stringDecrypt(""), outer.linkType);
            detailRequest.addParam(stringDecrypt(""), outer.folderId);
            detailRequest.addParam(stringDecrypt(""), outer.uid);
            detailRequest.addParam(stringDecrypt(""), outer.page);
            detailRequest.addParam(stringDecrypt(""), outer.reply);
            detailRequest.addParam(stringDecrypt(""), outer.token);
            detailRequest.addParam(stringDecrypt(""), outer.key);
            detailRequest.addParam(stringDecrypt(""), outer.upload);
            // ListLoadCallback is given this object, through which it can reach outer and binding.
            detailRequest.build().enqueue(new ListLoadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns hex digit pairs into bytes, taking each digit's value as its index in HEX_CHARS, then
     * undoes a running XOR: the first byte is XORed with 78, and every later byte with 126 and the
     * decoded byte before it. Length is halved with truncation, so 5 digits give 2 bytes. Any
     * exception is printed and an empty string is returned.
     */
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
            byte keyByte = (byte) 126;
            byte prevByte = (byte) (78^ bytes[0]);
            bytes[0] = prevByte;
            for (int i = 1; i < length; i++) {
                // prevByte is the byte just decoded, so the bytes must be handled in order from
                // index 1 upward.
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
        // Handed to runOnUiThread because the runnable gets the view binding, and views may only
        // be touched on the UI thread.
        outer.context.runOnUiThread(new HomeListErrorRunnable(binding));
    }
}
