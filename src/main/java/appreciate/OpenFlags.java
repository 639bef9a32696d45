package appreciate;

/** Whether an account page was asked for from a message and is still to open. */
public class OpenFlags {
    public static boolean pending = false;
}
