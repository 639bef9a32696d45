/*
 * Holds a file's name, path and type and flattens them into a Parcel, so the object can be passed
 * wherever Android expects a Parcelable.
 */
package watch.portrait.sick.ban;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件信息
 */
public class FileInfo implements Parcelable {
    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }

        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }
    };
    public String fileName;
    /**
     * 文件路径
     */
    public String filePath;
    /**
     * 文件类型
     */
    public String fileType;

    public FileInfo() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which fits since only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel layout. The Parcel constructor reads name, path and type
        // in exactly this sequence, so a new field must be added at the same place in both.
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileType);
    }

    public FileInfo(Parcel in) {
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.fileType = in.readString();
    }
}
