package com.app.applist.fragment;

import android.webkit.WebSettings;

import com.app.lsjcnzml.databinding.FragmentAppListBinding;

import java.util.HashMap;

import callback.HttpCallback;
import http.HttpRequest;
import tasks.HomeListErrorRunnable;
import util.Utils;

public final class AppListFragment$2 extends HttpCallback {
    public final AppListFragment this$0;
    public final FragmentAppListBinding val$binding;

    public AppListFragment$2(AppListFragment this$0, FragmentAppListBinding binding) {
        this.this$0 = this$0;
        this.val$binding = binding;
    }

    @Override
    public final void onSuccess(int t, Object o) {
        String str = (String) o;
        try {
            this$0.requireContext();
            String content = Utils.substringBetween(str, stringDecrypt(""), stringDecrypt(""));
            this$0.requireContext();
            this$0.lx = Utils.substringBetween(content, stringDecrypt(""), stringDecrypt(""));
            this$0.requireContext();
            this$0.fid = Utils.substringBetween(content, stringDecrypt(""), stringDecrypt(""));
            this$0.requireContext();
            this$0.uid = Utils.substringBetween(content, stringDecrypt(""), stringDecrypt(""));
            this$0.requireContext();
            this$0.requireContext();
            this$0.pg = Utils.substringBetween(str, Utils.substringBetween(content, stringDecrypt(""), stringDecrypt("")) + stringDecrypt(""), stringDecrypt(""));
            this$0.requireContext();
            this$0.rep = Utils.substringBetween(content, stringDecrypt(""), stringDecrypt(""));
            this$0.requireContext();
            this$0.requireContext();
            this$0.t = Utils.substringBetween(str, Utils.substringBetween(content, stringDecrypt(""), stringDecrypt("")) + stringDecrypt(""), stringDecrypt(""));
            this$0.requireContext();
            this$0.requireContext();
            this$0.k = Utils.substringBetween(str, Utils.substringBetween(content, stringDecrypt(""), stringDecrypt("")) + stringDecrypt(""), stringDecrypt(""));
            this$0.requireContext();
            this$0.up = Utils.substringBetween(content, stringDecrypt(""), stringDecrypt(""));
            try {
                if (str.contains(stringDecrypt(""))) {
                    String[] str6s = Utils.substringBetween(str, stringDecrypt(""), "").split(stringDecrypt(""));
                    if (str6s.length != 0) {
                        for (String str6ss : str6s) {
                            HashMap<String, Object> app = new HashMap<>();
                            app.put(stringDecrypt(""), Utils.substringBetween(str6ss, stringDecrypt(""), stringDecrypt("")));
                            app.put(stringDecrypt(""), Utils.substringBetween(str6ss, stringDecrypt(""), stringDecrypt("")));
                            app.put(stringDecrypt(""), Utils.substringBetween(str6ss, stringDecrypt(""), stringDecrypt("")));
                            app.put(stringDecrypt(""), stringDecrypt(""));
                            this$0.folder.add(app);
                        }
                        this$0.listmap.addAll(this$0.folder);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpRequest detailRequest = new HttpRequest();
            detailRequest.url = stringDecrypt("") + Utils.substringBetween(this$0.str, stringDecrypt(""), stringDecrypt("")) + stringDecrypt("");
            detailRequest.addHeader(stringDecrypt(""), WebSettings.getDefaultUserAgent(this$0.context));
            detailRequest.addParam(stringDecrypt(""), this$0.lx);
            detailRequest.addParam(stringDecrypt(""), this$0.fid);
            detailRequest.addParam(stringDecrypt(""), this$0.uid);
            detailRequest.addParam(stringDecrypt(""), this$0.pg);
            detailRequest.addParam(stringDecrypt(""), this$0.rep);
            detailRequest.addParam(stringDecrypt(""), this$0.t);
            detailRequest.addParam(stringDecrypt(""), this$0.k);
            detailRequest.addParam(stringDecrypt(""), this$0.up);
            detailRequest.build().enqueue(new ListLoadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        this$0.context.runOnUiThread(new HomeListErrorRunnable(4, val$binding));
    }
}
