package different;

/** A model over the references it is built from (a measure names its own kind here). */
public class BaseModel<T> {
}
