package racial;

/** Marks a type backed by a list. */
public interface Listable {
}
