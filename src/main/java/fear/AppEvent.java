package fear;

/** An event handed to the pages that take app events: its type and its data. */
public class AppEvent {
    public int type;
    public Object data;

    public AppEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
