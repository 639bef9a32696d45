package highway;

import java.util.ArrayList;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class Manager {
    public father.JetSelf settings;
    public demonstration.RecordList positions;
    public static final Manager instance = new Manager();

    public static Manager getInstance() { JetSelf r = JetSelf.aerie(); instance.settings = r.profile; instance.positions = r.ownedList; return instance; }

    public ArrayList<Integer> getEntry(String group) { return JetSelf.aerie().buildGroupRequestIds(group); }

    public father.JetSelf getFirstItem() { return JetSelf.aerie().firstGroupItem(); }

    public father.JetSelf findItem(int id) { return JetSelf.aerie().getItemById(id); }

    /** The ids whose quotes a screen about this item asks for. */
    public ArrayList<Integer> getLabelIds(int id) { return JetSelf.aerie().buildRequestIds(id); }

    public String getNoticeText() { return JetSelf.aerie().purchaseTips(); }
}
