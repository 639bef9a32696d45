package spiritual;

/** The log hub LogUtil under another name the code calls it by (LogUtils). */
public class LogUtils extends LogUtil {
}
