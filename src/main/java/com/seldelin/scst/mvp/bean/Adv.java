/*
 * Carries one advertisement, meaning its image, target address, texts and jump type. It can be
 * sent between screens as a Parcelable. The Parcel constructor and writeToParcel must agree field
 * by field, and CREATOR is the entry point Android uses to rebuild the object.
 */
package com.seldelin.scst.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc:广告。go_type 为点击后的跳转方式（4 为不跳转）。Parcelable，经 Intent 传给广告页。
 */
public class Adv implements Parcelable {
    private String img;
    private String url;
    private String title;
    private String content;
    private int go_type;

    /**
     * This creates an empty Adv without a Parcel, leaving every field null or 0.
     */
    public Adv() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering one on only one side shifts every later value.
     */
    protected Adv(Parcel in) {
        img = in.readString();
        url = in.readString();
        title = in.readString();
        content = in.readString();
        go_type = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR so the framework can rebuild single Adv objects and
     * Adv arrays from a Parcel.
     */
    public static final Creator<Adv> CREATOR = new Creator<Adv>() {
        @Override
        public Adv createFromParcel(Parcel in) {
            return new Adv(in);
        }

        @Override
        public Adv[] newArray(int size) {
            return new Adv[size];
        }
    };

    @Override
    public int describeContents() {
        // This returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(go_type);
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getGo_type() {
        return go_type;
    }
}
