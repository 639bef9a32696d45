/*
 * Mutable pair of doubles; toString joins them with fixed text from StringDecoder.
 */
package spread;

public class DoublePair {

    public double first;

    public double second;

    public DoublePair(double first, double second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString(){
        return newly.StringDecoder.decode("", "") + first + newly.StringDecoder.decode("", "") + second;
    }

}
