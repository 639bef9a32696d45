package grain.crazy.traditional;

/** Whether a chart is drawing its markers now. */
public class DrawFlags {

    public static boolean markerDrawing = false;
}
