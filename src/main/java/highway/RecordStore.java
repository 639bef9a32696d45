package highway;

/** The repository's products (highway.JetSelf) under the name the tick detail page reads its product's latest record by. */
public class RecordStore {
    public static final RecordStore instance = new RecordStore();

    public static RecordStore getInstance() { return instance; }

    public father.JetSelf getRecord(int id) { return JetSelf.aerie().getItemById(id); }
}
