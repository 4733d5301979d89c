/*
 * Carries a kind code, a priority and two strings across process boundaries through Android's
 * Parcel. The constructor that reads a Parcel and writeToParcel must use the same field order,
 * since a Parcel has no field names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo implements Parcelable {


    public int kindCode;
    public int priority;
    public String title;
    public String subtitle;


    public ParcelableInfo() {
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    // writeToParcel，将类的数据写入外部提供的Parcel中
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Order here is kindCode, priority, title, subtitle, and the Parcel constructor reads in
        // that same order; changing one without the other shifts every value.
        dest.writeInt(this.kindCode);
        dest.writeInt(this.priority);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
    }

    /**
     * kindCode is not set here, so it keeps the int default of 0.
     */
    public ParcelableInfo(String title, String subtitle, int priority) {
        this.title = title;
        this.subtitle = subtitle;
        this.priority = priority;
    }


    public ParcelableInfo(Parcel in) {
        this.kindCode = in.readInt();
        this.priority = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
    }


    // 实例化静态内部对象CREATOR实现接口Parcelable.Creator
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new Parcelable.Creator<ParcelableInfo>() {
        // 将Parcel对象反序列化为ParcelableInfo
        @Override
        public final ParcelableInfo createFromParcel(Parcel in) {
            return new ParcelableInfo(in);
        }

        // 创建指定长度的ParcelableInfo数组
        @Override
        public final ParcelableInfo[] newArray(int size) {
            return new ParcelableInfo[size];
        }
    };
}
