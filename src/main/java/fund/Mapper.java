package fund;

public interface Mapper<T, R> {
    R map(T t) throws Exception;
}
