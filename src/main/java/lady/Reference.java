package lady;

/** A reference to a value of the given kind. */
public class Reference<T> {
}
