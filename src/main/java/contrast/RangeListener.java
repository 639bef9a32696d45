package contrast;

public interface RangeListener {

    void onChanged(int leftIndex, int spaceCount);
}
