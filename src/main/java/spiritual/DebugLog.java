package spiritual;

/** The log hub LogUtil under another name the code calls it by (DebugLog). */
public class DebugLog extends LogUtil {
}
