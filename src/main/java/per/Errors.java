package per;

public final class Errors {

    /**
     * Throws the errors that no operator may swallow (VM errors, thread death, linkage errors).
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Gives t as an unchecked exception to throw: an Error is thrown at once, a checked exception is wrapped.
     */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        return new RuntimeException(t);
    }
}
