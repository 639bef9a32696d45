package beyond;

/** Id of the wallet transfer list, from the app's config JSON. */
public class Constants {

    public static int accountType = JetSelf.id("transfer_type");
}
