package demonstration;

/** The record list under the name the menu/product-group lists use: demonstration.RecordList. */
public class ItemGroup extends RecordList {

    public boolean addItem(father.JetSelf item) {
        return add(item);
    }
}
