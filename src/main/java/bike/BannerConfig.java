package bike;

/** The home banner's position id and update type, from the app's config JSON. */
public class BannerConfig {

    public static int bannerPosition = JetSelf.id("banner_position");

    public static int updateType = JetSelf.id("banner_update_type");
}
