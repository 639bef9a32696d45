package principle;

/** Bounds on a size: the largest and smallest width and height allowed (0 where there is none). */
public abstract class Restriction {

    public abstract int maxHeight();

    public abstract int maxWidth();

    public abstract int minWidth();

    public abstract int minHeight();
}
