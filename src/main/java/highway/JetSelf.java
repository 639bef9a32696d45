package highway;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/** The product/quote repository under the name most callers use: highway.ItemRepository, its members under these names. */
public class JetSelf extends ItemRepository {

    public father.JetSelf hula;
    public ConcurrentHashMap<String, father.JetSelf> munich;
    public demonstration.RecordList hulda;
    public demonstration.RecordList helix;
    public demonstration.RecordList lanital;
    public demonstration.RecordList imprudent;
    public CopyOnWriteArrayList<Integer> grenadier;

    public static JetSelf aerie() {
        JetSelf r = (JetSelf) ItemRepository.getInstance();
        r.hula = r.profile;
        r.munich = r.allItems;
        r.hulda = r.ownedList;
        r.helix = r.savedList;
        r.lanital = r.extraList;
        r.imprudent = r.pendingList;
        r.grenadier = r.selectedIds;
        return r;
    }

    public static JetSelf getInstance() { return aerie(); }

    public boolean hasData(String key) { return getFlag(key); }
    public ArrayList<Integer> getIds(String group) { return buildGroupRequestIds(group); }

    public void fog(String key, boolean value) { setFlag(key, value); }
    public boolean armomancy(String key) { return getFlag(key); }
    public void parkinsonism(int vertical) { setVertical(vertical); }
    public String inebriate(father.JetSelf item) { return nameOf(item); }
    public String polar(father.JetSelf item) { return displayName(item); }
    public father.JetSelf mink(String id) { return getItem(id); }
    public demonstration.RecordList deviation(demonstration.RecordList list) { return sortEmptyLast(list); }
    public ArrayList<Integer> telecon(String group) { return buildGroupRequestIds(group); }
    public ArrayList<Integer> laparotome(int id) { return buildRequestIds(id); }
    public demonstration.RecordList lappish(String group) { return queryGroup(group); }
    public demonstration.RecordList quirkily() { return getSelectedItems(); }
    public void pugwash() { refreshSelection(); }
    public father.JetSelf needlestone(int id) { return getItemById(id); }
    public father.JetSelf comparatively(String name) { return findItemByName(name); }
    public father.JetSelf unlatch() { return firstGroupItem(); }
    public int abattage(int id) { return getOwnedCount(id); }
    public void ventrodorsal(String json) { loadItems(json); }
    public void backstairs(int group, String json) { putGroupItems(group, json); }
    public father.JetSelf arsonite(int id, JSONObject data) { return updateItem(id, data); }
    public father.JetSelf armure(int id, JSONObject data) { return updateOrAddItem(id, data); }
    public void fargoing(String json) { parseProfile(json); }
    public void daraf() { release(); }
    public void nombles() { resetRequestIds(); }

    // positions
    public void shammy(String json) { loadOwnedList(json); }
    public void unliving(String json) { updateOwnedItem(json); }
    public void lanital(String json) { addOwned(json); }
    public void tergiversate(int id) { removeOwned(id); }
    public ArrayList<Integer> snowcap(int type, String json) { return updateOwned(type, json); }
    public father.JetSelf reluctate(int id) { return findOwned(id); }
    public demonstration.RecordList counterboy(int type) { return summarizeOwned(type); }

    // orders
    public void grenadier(String json) { loadPendingList(json); }
    public void intort(String json) { addPending(json); }
    public void helix(String json) { updatePending(json); }
    public void turkistan(String json) { updatePendings(json); }
    public void orans(int id) { removePending(id); }
    public father.JetSelf toluate(int id) { return findPending(id); }
    public demonstration.RecordList procuratorship(int type) { return summarizePending(type); }

    // saved and extra records
    public void munich(String json) { loadSavedList(json); }
    public void imprudent(father.JetSelf item) { addSaved(item); }
    public void hula(String json) { loadExtraList(json); }
    public father.JetSelf hulda(String json) { return addExtra(json); }
    public father.JetSelf biform(int id) { return findExtra(id); }
}
