package spiritual;

/** The log hub LogUtil under another name the code calls it by (EventLogger). */
public class EventLogger extends LogUtil {
}
