package goal;

/** Marks a queue of bounded capacity. */
public interface Bounded {
}
