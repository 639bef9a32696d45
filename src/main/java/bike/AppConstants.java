package bike;

/** The notice channel ({@link JetSelf#lanital}) under the name the community screen uses. */
public class AppConstants {

    public static final int NOTICE_CHANNEL = JetSelf.lanital;
}
