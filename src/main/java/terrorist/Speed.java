/*
 * Three speed presets, each holding three integers; fromIndex maps 0, 1 and 2 to SLOW, NORMAL and
 * FAST, and any other index to NORMAL.
 */
package terrorist;

/**
 * 三种速度类型
 */

public enum Speed {
    /**
     * In each preset, second is 0.6 and third is 0.9 of first, e.g. 500 gives 300 and 450.
     */
    SLOW(800, 480, 720), NORMAL(500, 300, 450), FAST(300, 180, 270);

    Speed(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Speed fromIndex(int index) {
        switch (index) {
            case 0:
                return Speed.SLOW;
            case 1:
                return Speed.NORMAL;
            case 2:
                return Speed.FAST;
            default:
                return Speed.NORMAL;
        }
    }

    public int first;
    public int second;
    public int third;

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }
}
