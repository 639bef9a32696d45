/*
 * Holds an index and four floats, and passes the mean of the first two up to nuclear.Entry as its
 * value; each float has its own getter.
 */
package neighbor;

public class Measure extends nuclear.Entry {

    public float first;
    public float second;
    public float third;
    public float fourth;

    public Measure(int index, float first, float second, float third,
                   float fourth) {
        // Only first and second feed the value given to Entry: first 3 and second 5 give (3 + 5) /
        // 2 = 4, whatever third and fourth are.
        super((first + second) / 2, index);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public float getValue() {
        return super.getValue();
    }

    public float getFirst() {
        return first;
    }

    public float getSecond() {
        return second;
    }

    public float getThird() {
        return third;
    }

    public float getFourth() {
        return fourth;
    }
}
