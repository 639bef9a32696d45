package corner;

public interface ListCallback {
    void onSelected(nuclear.ListItem item, int position, record.ItemRecord record);

    void onRefreshed();
}
