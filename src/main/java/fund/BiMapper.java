package fund;

/**
 * A function of two values ({@link Function2}) under the name {@link attract.Hooks} gives it.
 */
public interface BiMapper<T1, T2, R> extends Function2<T1, T2, R> {
}
