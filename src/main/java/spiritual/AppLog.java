package spiritual;

/** The log hub LogUtil under another name the code calls it by (AppLog). */
public class AppLog extends LogUtil {
}
