package diversity.talent.assistant.local;

import java.io.Serializable;

/** Base of the plain data records (bank entries): serializable so they can travel in an intent or bundle. */
public class BaseModel implements Serializable {
}
