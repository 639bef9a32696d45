package demonstration;

/** A list of records ({@link RecordList}) under the name the event banner uses. */
public class JsonArrayData extends RecordList {
}
