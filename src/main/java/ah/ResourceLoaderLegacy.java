package ah;

/** The asset drawable loader ({@link DrawableUtils}) under the name the main chart page loads its animations with. */
public class ResourceLoaderLegacy extends DrawableUtils {
}
