/*
 * Plain mutable holder of one record: seven public int fields and one String name, with no
 * behavior.
 */
package distant.lay.confront.ah;

public class PipsRatioItem {

    public int Id;
    public int CodeId;
    public int Object;
    public int PipsRatio;
    public String Name;
    public int CreateTime;
    public int ModiTime;
    public int Direction;
}
