package spiritual;

/** The log hub LogUtil under another name the code calls it by (LogHelper). */
public class LogHelper extends LogUtil {
}
