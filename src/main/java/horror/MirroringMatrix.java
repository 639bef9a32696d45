/*
 * Rebuilds the view matrix from the layout edges: plain translation when not flipped, a horizontal
 * mirror when flipped.
 */
package horror;

public class MirroringMatrix extends theme.ViewMatrix {
	public MirroringMatrix(committee.PreviewLayout previewView) {
		super(previewView);
	}

	@Override
	public void update(boolean flip) {
		matrix.reset();
		if (!flip) {
			matrix.postTranslate(layout.getStartX(), layout.getTopY() - layout.getInsetY());
		} else {
			// A point x maps to (endX - insetX) - x; with endX 1000 and insetX 40, x 0 lands at
			// 960.
			matrix.setTranslate(-(layout.getEndX() - layout.getInsetX()), layout.getTopY() - layout.getInsetY());
			matrix.postScale(-1, 1);
		}

	}
}
