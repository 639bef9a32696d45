package hole;

import android.graphics.Rect;

import java.util.List;

import loose.Resolution;

public class DisplayConfig {
	public Resolution current;
	public SizeStrategy policy;
	public int position;
	public boolean enabled = false;

	public DisplayConfig(int position, Resolution current) {
		policy = new DefaultSizeStrategy();
		this.position = position;
		this.current = current;
	}

	public Resolution target(boolean flip) {
		if (current == null) {
			return null;
		}

		if (flip) {
			return current.rotated();
		} else {
			return current;
		}
	}

	public Rect boundsOf(Resolution b) {
		return policy.computeRect(b, current);
	}

	public void setPolicy(SizeStrategy p) {
		this.policy = p;
	}

	public Resolution findItem(List<Resolution> list, boolean flip) {
		return policy.pickBest(list, target(flip));
	}

	public int getPosition() {
		return position;
	}
}
