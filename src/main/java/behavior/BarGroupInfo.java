package behavior;

/** How bars stand in groups: bars per group and the space between groups. */
public interface BarGroupInfo {
    int getStackCount();

    float getSpace();
}
