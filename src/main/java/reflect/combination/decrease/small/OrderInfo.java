/*
 * Carries one order record across Android Parcel boundaries. The Parcel constructor and
 * writeToParcel move the six int fields and the name in one fixed order, and CREATOR rebuilds
 * instances from a Parcel through that constructor.
 */
package reflect.combination.decrease.small;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfo implements Parcelable  {

    public int Id;
    public int CodeId;
    public int Direction;
    public int PipsRatio;
    public int CreateTime;
    public int Object;
    public String Name;
    public OrderInfo(final Parcel in) {
        this.Id = in.readInt();
        this.CodeId = in.readInt();
        this.Direction = in.readInt();
        this.PipsRatio = in.readInt();
        // Reads must mirror writeToParcel exactly: Object is read before CreateTime here and is
        // written before it there. Changing the order on only one side would silently swap those
        // two values.
        this.Object = in.readInt();
        this.CreateTime = in.readInt();
        this.Name = in.readString();
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.Id);
        dest.writeInt(this.CodeId);
        dest.writeInt(this.Direction);
        dest.writeInt(this.PipsRatio);
        dest.writeInt(this.Object);
        dest.writeInt(this.CreateTime);
        dest.writeString(this.Name);
    }


    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        public OrderInfo[] newArray(final int size) {
            return new OrderInfo[size];
        }

        public OrderInfo createFromParcel(final Parcel in) {
            return new OrderInfo(in);
        }
    };
}
