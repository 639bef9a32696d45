package highway;

import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class AlertSettings {
    public static final AlertSettings instance = new AlertSettings();

    public static AlertSettings getInstance() { return instance; }

    public ConcurrentHashMap<String, String> getOptionNames() { return JetSelf.aerie().alertDisplayOptions(); }
}
