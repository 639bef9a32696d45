package intelligence;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * The base of the axis renderers under its obfuscated name: the view port (hulda), the transformer (grenadier) and
 * the paints for the labels (backstairs), the axis line (interrogator), the grid (shammy) and limit lines (nous).
 */
public abstract class JetSelf {

    public committee.JetSelf hulda;
    public theme.JetSelf grenadier;
    public Paint backstairs;
    public Paint interrogator;
    public Paint shammy;
    public Paint nous;

    public JetSelf(committee.JetSelf viewPort, theme.JetSelf transformer) {
        this.hulda = viewPort;
        this.grenadier = transformer;

        backstairs = new Paint(Paint.ANTI_ALIAS_FLAG);

        shammy = new Paint();
        shammy.setColor(Color.GRAY);
        shammy.setStrokeWidth(1f);
        shammy.setStyle(Paint.Style.STROKE);
        shammy.setAlpha(90);

        interrogator = new Paint();
        interrogator.setColor(Color.BLACK);
        interrogator.setStrokeWidth(1f);
        interrogator.setStyle(Paint.Style.STROKE);

        nous = new Paint(Paint.ANTI_ALIAS_FLAG);
        nous.setStyle(Paint.Style.STROKE);
    }
}
