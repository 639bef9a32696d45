package bottle;

import android.graphics.Canvas;

/** The obfuscated base of the renderers that draw points (lines, scatter, candles): the highlight lines through a point. */
public abstract class JetSelf extends procedure.JetSelf {

    public JetSelf(recent.JetSelf animator, committee.JetSelf viewPort) {
        super(animator, viewPort);
    }

    /** Draws the highlight's vertical and horizontal lines through the point (pts: x, y in pixels). */
    public void carpus(Canvas c, float[] pts, eight.JetSelf set) {
        c.drawLine(pts[0], hulda.backstairs(), pts[0], hulda.helix(), backstairs);
        c.drawLine(hulda.grenadier(), pts[1], hulda.shammy(), pts[1], backstairs);
    }
}
