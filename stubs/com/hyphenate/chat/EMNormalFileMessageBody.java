package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Stand-in for the Hyphenate IM SDK's file message body (native code and its server can't be had
 * here): the file's local path, its address on the IM server and the secret that fetches it.
 */
public class EMNormalFileMessageBody implements Parcelable {
    private String localUrl;
    private String remoteUrl;
    private String secret;

    public EMNormalFileMessageBody(File localFile) {
        localUrl = localFile.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localUrl);
        dest.writeString(remoteUrl);
        dest.writeString(secret);
    }

    public static final Creator<EMNormalFileMessageBody> CREATOR = new Creator<EMNormalFileMessageBody>() {
        @Override
        public EMNormalFileMessageBody createFromParcel(Parcel in) {
            EMNormalFileMessageBody body = new EMNormalFileMessageBody(new File(in.readString()));
            body.remoteUrl = in.readString();
            body.secret = in.readString();
            return body;
        }

        @Override
        public EMNormalFileMessageBody[] newArray(int size) {
            return new EMNormalFileMessageBody[size];
        }
    };
}
