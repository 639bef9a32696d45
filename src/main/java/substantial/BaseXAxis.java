package substantial;

/** An x axis ({@link HorizontalAxis}) as the trend presenter names its positions. */
public class BaseXAxis extends HorizontalAxis {
}
