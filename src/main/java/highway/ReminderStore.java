package highway;

import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository); the calendar's reminder options. */
public class ReminderStore {
    public static final ReminderStore instance = new ReminderStore();

    public static ReminderStore getInstance() { return instance; }

    public ConcurrentHashMap<String, String> getRemindMap() { return JetSelf.aerie().alertOptions(); }
}
