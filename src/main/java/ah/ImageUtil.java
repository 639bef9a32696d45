package ah;

/** The asset image loader ({@link AssetBitmapLoader}) under the name the deposit list uses. */
public class ImageUtil extends AssetBitmapLoader {
}
