/*
 * Model that holds a float weight and an integer count, plus a free tag object that stays null
 * until set; toString prints the count and then the weight, each after a decoded label.
 */
package nuclear;

public class Measure extends different.BaseModel<lady.Reference<? extends Measure>>
{
    public Object tag=null;
    public float weight;
    public int count;//数量

    public Measure(float weight, int count)
    {
        this.weight =weight;
        this.count = count;
    }

    public int getCount()
    {
        return count;
    }

    public float getWeight()
    {
        return weight;
    }

    @Override
    public String toString()
    {
        return newly.StringCodec.decode("", "") + count + newly.StringCodec.decode("", "") + getWeight();
    }

}
