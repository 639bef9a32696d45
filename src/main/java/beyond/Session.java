package beyond;

/** Id of the transfer contact list, from the app's config JSON. */
public class Session {

    public static int id = JetSelf.id("transfer_contacts");
}
