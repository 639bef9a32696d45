package spiritual;

/** The log hub LogUtil under another name the code calls it by (JetSelf). */
public class JetSelf extends LogUtil {
}
