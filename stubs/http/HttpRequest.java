/*
 * Stand-in for the app's HTTP request library (not served by any registry), written on OkHttp:
 * url, headers and form params, sent off the main thread, answered on the main thread.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A GET request, or a form POST once a param was added. */
public class HttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public String url;
    private final List<String[]> headers = new ArrayList<>();
    private final List<String[]> params = new ArrayList<>();

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public void addParam(String name, String value) {
        params.add(new String[]{name, value});
    }

    public Sender build() {
        return new Sender();
    }

    /** Sends the request as it stands when {@link #enqueue} is called. */
    public final class Sender {
        public void enqueue(HttpCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            Request request;
            try {
                Request.Builder builder = new Request.Builder().url(url);
                for (String[] header : headers) {
                    builder.addHeader(header[0], header[1]);
                }
                if (!params.isEmpty()) {
                    FormBody.Builder form = new FormBody.Builder();
                    for (String[] param : params) {
                        form.add(param[0], param[1]);
                    }
                    builder.post(form.build());
                }
                request = builder.build();
            } catch (RuntimeException e) {
                // An empty or null url, header name or value, or a null param, cannot be sent.
                main.post(callback::onFailure);
                return;
            }
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(callback::onFailure);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response answer = response) {
                        if (!answer.isSuccessful()) {
                            main.post(callback::onFailure);
                            return;
                        }
                        String body = answer.body().string();
                        int code = answer.code();
                        main.post(() -> callback.onSuccess(code, body));
                    } catch (IOException e) {
                        main.post(callback::onFailure);
                    }
                }
            });
        }
    }
}
