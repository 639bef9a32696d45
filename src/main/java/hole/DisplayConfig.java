/*
 * Holds the current display size and a position, and picks preview sizes through a scaling
 * strategy that defaults to FitCenterStrategy. findItem asks the strategy for the best candidate
 * against target, and boundsOf scales a preview size into a Rect within current.
 */
package hole;

import android.graphics.Rect;

import java.util.List;

import com.journeyapps.barcodescanner.Size;

public class DisplayConfig {
	public Size current;
	public com.journeyapps.barcodescanner.camera.PreviewScalingStrategy policy;
	public int position;
	public boolean enabled = false;

	public DisplayConfig(int position, Size current) {
		policy = new com.journeyapps.barcodescanner.camera.FitCenterStrategy();
		this.position = position;
		this.current = current;
	}

	public Size target(boolean flip) {
		if (current == null) {
			return null;
		}

		if (flip) {
			// rotate swaps width and height, for example 1080x1920 becomes 1920x1080.
			return current.rotate();
		} else {
			return current;
		}
	}

	public Rect boundsOf(Size b) {
		// The strategy maps preview size b onto current.
		return policy.scalePreview(b, current);
	}

	public void setPolicy(com.journeyapps.barcodescanner.camera.PreviewScalingStrategy p) {
		this.policy = p;
	}

	public Size findItem(List<Size> list, boolean flip) {
		return policy.getBestPreviewSize(list, target(flip));
	}

	public int getPosition() {
		return position;
	}
}
