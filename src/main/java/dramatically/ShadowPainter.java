/*
 * Renderer base that fills a path-shaped region with a translucent color or a drawable. It uses a
 * canvas clip when the SDK level is 18 or higher. On older levels drawShadow falls back to drawing
 * the path with the shared paint, while drawDrawable throws.
 */
package dramatically;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import bottle.PaintRenderer;
import committee.ContentBounds;
import mine.SystemInfo;
import newly.StringDecoder;
import recent.RenderAnimator;

public abstract class ShadowPainter extends PaintRenderer {

  public void drawShadow(Canvas canvas, Path clipPath, int fillColor, int alpha) {
    // Replaces the color's alpha byte with alpha. For example, fillColor 0xFF336699 with alpha
    // 0x80 gives 0x80336699. alpha must fit in 0 to 255, because higher bits would shift out past
    // the top byte.
    int drawColor = (fillColor & 0x00FFFFFF) | (alpha << 24);
    if (supportsClipPath()) {
      // save and restore keep the clip from affecting later drawing on the same canvas.
      canvas.save();
      canvas.clipPath(clipPath);
      canvas.drawColor(drawColor);
      canvas.restore();
    } else {
      // The shared paint's style and color are saved and put back, so other drawing with
      // renderPaint keeps its settings.
      Paint.Style old = renderPaint.getStyle();
      int oldColor = renderPaint.getColor();
      renderPaint.setStyle(Paint.Style.FILL);
      renderPaint.setColor(drawColor);
      canvas.drawPath(clipPath, renderPaint);
      renderPaint.setColor(oldColor);
      renderPaint.setStyle(old);
    }
  }

  public void drawDrawable(Canvas canvas, Path clipPath, Drawable drawable) {
    if (!supportsClipPath()) {
      throw new RuntimeException(
          StringDecoder.decode("",
              "") + SystemInfo.getSdkInt()
              + StringDecoder.decode("", ""));
    }
    canvas.save();
    canvas.clipPath(clipPath);
    // The drawable is sized to the content bounds, truncated to int, and the clip then trims it to
    // the path shape.
    drawable.setBounds((int) contentBounds.contentLeft(), (int) contentBounds.contentTop(),
        (int) contentBounds.contentRight(), (int) contentBounds.contentBottom());
    drawable.draw(canvas);
    canvas.restore();
  }

  public ShadowPainter(RenderAnimator animator, ContentBounds bounds) {
    super(animator, bounds);
  }

  public final boolean supportsClipPath() {
    return SystemInfo.getSdkInt() >= 18;
  }

}
