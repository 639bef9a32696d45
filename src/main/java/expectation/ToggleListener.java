/*
 * Callback receiving a new enabled state and a flag telling whether to animate the change.
 */
package expectation;

public interface ToggleListener {

	void onToggle(boolean enabled, boolean animate);
}
