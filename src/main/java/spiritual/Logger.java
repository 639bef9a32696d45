package spiritual;

/** The log hub LogUtil under another name the code calls it by (Logger). */
public class Logger extends LogUtil {
}
