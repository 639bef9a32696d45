package strategy;

/** Marks a holder of items of type T. */
public interface Container<T> {
}
