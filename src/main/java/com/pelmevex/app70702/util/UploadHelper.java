/*
 * Chains a token request with a sequence of storage uploads. upload asks the server for a token,
 * then uploadNext recurses through the path list, starting each file only after the previous one
 * has completed. The collected addresses live in one list passed down the chain. The result
 * reaches the page through the app bus as a JsUploadEvent carrying the callback name and screen
 * tag. UploadCallback reports to native code separately from that event.
 */
package com.pelmevex.app70702.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.UploadTokenEntity;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.apiservice.OtherService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.event.webview.JsUploadEvent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import api.ApiClient;
import retrofit2.Call;

/**
 * Uploads the files a web page had the user pick (JS bridge uploadImageOrVideo): it fetches an
 * upload token (tool/upload-token), uploads each file to the storage service one after the
 * other, and hands the page the addresses through a {@link JsUploadEvent} (state 1, {"urls": [...]},
 * or state 0 with the error) tagged with the page's screen.
 */
public final class UploadHelper {
    private UploadHelper() {
    }

    public interface UploadCallback {
        /** Every file was uploaded and the page was told. */
        void onSuccess();

        /** No upload token could be had (the page was not told). */
        void onError(String e);
    }

    /**
     * @param type     0 pictures, 1 a video
     * @param options  the page's upload options (not needed to upload: the files are picked already)
     * @param paths    the local files
     * @param callback the page's JS function
     * @param tag      the screen hosting the page
     */
    public static void upload(final int type, JsUploadOptions options, final List<String> paths, final String callback,
                              final String tag, final UploadCallback uploadCallback) {
        // The third argument is 1 for two or more paths and 0 otherwise. The content type follows
        // type: 1 asks for video/mp4, and any other value asks for image/jpeg.
        ApiClient.getInstance().create(OtherService.class).getUploadToken(type, type == 1 ? "video/mp4" : "image/jpeg", paths.size() > 1 ? 1 : 0)
                .enqueue(new QfCallback<BaseEntity<UploadTokenEntity.Data>>() {
                    @Override
                    public void onSuc(BaseEntity<UploadTokenEntity.Data> entity) {
                        // A response without data counts as an error before any upload starts.
                        UploadTokenEntity.Data data = entity.getData();
                        if (data == null) {
                            uploadCallback.onError("no token");
                            return;
                        }
                        // Type 1 uses data.video as the token and every other type uses data.img.
                        // The chain starts at index 0 with an empty address list.
                        uploadNext(data, type == 1 ? data.video : data.img, paths, 0, new ArrayList<String>(), callback, tag, uploadCallback);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UploadTokenEntity.Data> entity, int ret) {
                        uploadCallback.onError("ret " + ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UploadTokenEntity.Data>> call, Throwable t, int code) {
                        // The error text is the exception's message, or the numeric code when no
                        // Throwable is given.
                        uploadCallback.onError(String.valueOf(t == null ? code : t.getMessage()));
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    static void uploadNext(final UploadTokenEntity.Data data, final String token, final List<String> paths, final int index,
                           final List<String> urls, final String callback, final String tag, final UploadCallback uploadCallback) {
        // End of the chain. With an empty path list this runs as soon as the token arrives and
        // posts {"urls":[]} with state 1.
        if (index >= paths.size()) {
            JSONObject result = new JSONObject();
            // Addresses follow the order of paths, since each file goes up only after the previous
            // one succeeded.
            result.put("urls", new JSONArray(new ArrayList<Object>(urls)));
            MyApplication.getBus().post(new JsUploadEvent(callback, tag, result.toJSONString(), 1));
            uploadCallback.onSuccess();
            return;
        }
        String path = paths.get(index);
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // The key is a random UUID without dashes (32 hex characters) plus the file's extension
        // with its dot. "clip.mp4" ends in ".mp4", and a name without a dot gets no extension.
        String key = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
        // The final null passes no upload options to the storage SDK.
        UploadManagerUtils.getInstance().getUploadManager().put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String storedKey, ResponseInfo info, org.json.JSONObject response) {
                // The address is built from the key the service returns, not the one that was
                // sent.
                if (info != null && info.isOK()) {
                    String host = data.host == null ? "" : data.host;
                    // A slash is added only when the host lacks one: host "h" and key "k" give
                    // "h/k", and so does host "h/". A null host gives "/k".
                    urls.add(host + (host.endsWith("/") ? "" : "/") + storedKey);
                    uploadNext(data, token, paths, index + 1, urls, callback, tag, uploadCallback);
                } else {
                    // A failed file ends the chain: later files are not uploaded, and the page
                    // receives state 0 with the error text.
                    JSONObject error = new JSONObject();
                    error.put("error", "上传失败" + (info == null ? "" : info.error));
                    MyApplication.getBus().post(new JsUploadEvent(callback, tag, error.toJSONString(), 0));
                }
            }
        }, null);
    }
}
