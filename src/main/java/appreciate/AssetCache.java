/*
 * getAssetLists returns PrimaryPan.elaboration, which in turn returns MenuHelper.loadItems.
 */
package appreciate;

/**
 * 品类菜单 {@link PrimaryPan}（MenuHelper）在预警页的名字下：getAssetLists 给出全部品类。
 */
public class AssetCache extends PrimaryPan {

    public static demonstration.RecordList getAssetLists() {
        return elaboration();
    }
}
