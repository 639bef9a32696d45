/*
 * Holds three public int fields and a string label, all set by the constructor and changeable
 * afterwards.
 */
package fruit;

public class Item {
    public int first;
    public int second;
    public int third;
    public String label;

    public Item(int first, int second, int third, String label) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.label = label;
    }
}
