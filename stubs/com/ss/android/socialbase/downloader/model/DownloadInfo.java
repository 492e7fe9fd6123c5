package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the ad SDK's downloader, which is not rebuilt here (no ad, nothing to download):
 * its download record and its permission screen.
 */
public class DownloadInfo implements Parcelable {
    public final int id;
    public final String url;
    public final String savePath;

    public DownloadInfo(int id, String url, String savePath) {
        this.id = id;
        this.url = url;
        this.savePath = savePath;
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(url);
        out.writeString(savePath);
    }
}
