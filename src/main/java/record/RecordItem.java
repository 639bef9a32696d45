/*
 * A mutable record holding an id, a float value, a rate, a count, an optional extra and an
 * optional JetSelf.Range link. The three constructors chain, each one adding a single field to the
 * previous. Fields that are not given keep their defaults: extra stays -1 and link stays null.
 */
package record;

public class RecordItem {
    public int id;
    public float value;
    public int count;
    public int rate;
    /**
     * -1 marks that no extra was supplied; only the five- and six-argument constructors replace
     * it.
     */
    public int extra = -1;
    public record.JetSelf.Range link;

    /**
     * The parameters put rate before count, which is the reverse of the field order.
     */
    public RecordItem(int id, float value, int rate, int count) {
        this.id = id;
        this.value = value;
        this.rate = rate;
        this.count = count;
    }

    public RecordItem(int id, float value, int rate, int count, int extra) {
        this(id, value, rate, count);
        this.extra = extra;
    }

    public RecordItem(int id, float value, int rate, int count, int extra, record.JetSelf.Range link) {
        this(id, value, rate, count, extra);
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public int getExtra() {
        return extra;
    }

    public float getValue() {
        return value;
    }

    public record.JetSelf.Range getLink() {
        return link;
    }

    public int getRate() {
        return rate;
    }

    @Override
    public String toString() {
        // Builds decoded labels followed by id, count and extra; value, rate and link are left
        // out.
        return newly.StringDecoder.decode("", "") + id
                + newly.StringDecoder.decode("", "") + count
                + newly.StringDecoder.decode("", "") + extra;
    }
}
