package bike;

/** Id of the event list the pay screen requests, from the app's config JSON. */
public class Config {

    public static int eventType = JetSelf.id("event_type");
}
