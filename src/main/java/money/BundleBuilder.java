package money;

/** Builds the record a detail page is opened with: its kind, its title and its id. */
public class BundleBuilder {

    public father.JetSelf build(String kind, String title, String id) {
        father.JetSelf record = new father.JetSelf();
        record.putString(newly.StringDecoder.decode("", ""), kind);
        record.putString(newly.StringDecoder.decode("", ""), title);
        record.putString(newly.StringDecoder.decode("", ""), id);
        return record;
    }
}
