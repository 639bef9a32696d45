/*
 * Carries a file's name, path and type as three strings so the object can travel wherever Android
 * expects a Parcelable. writeToParcel and the Parcel constructor must use the same field order,
 * because readString returns values strictly in the order they were written. CREATOR hands
 * unparceling to that constructor.
 */
package watch.portrait.legal.testimony;

import android.os.Parcel;
import android.os.Parcelable;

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
    public String filePath;
    public String fileType;

    public FileInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
