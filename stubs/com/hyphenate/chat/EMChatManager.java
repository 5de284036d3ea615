package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * Stand-in for the Hyphenate IM SDK's chat manager (native code and its server can't be had
 * here): downloadFile fetches the address on a thread of its own, with the headers given, into
 * the local path, and reports to the callback from that thread as the SDK does.
 */
public class EMChatManager {
    public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers, EMCallBack callBack) {
        new Thread(() -> {
            try {
                URLConnection connection = new URL(remoteUrl).openConnection();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                File file = new File(localPath);
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                callBack.onProgress(100, "");
                callBack.onSuccess();
            } catch (Exception e) {
                callBack.onError(400, e.toString());
            }
        }).start();
    }
}
