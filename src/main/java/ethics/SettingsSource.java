/*
 * Interface supplying a primary and a secondary size, a mode and a style number on top of the
 * interface it extends.
 */
package ethics;

import grain.critic.totally.satellite.AssistanceEnhance;

public interface SettingsSource extends nearly.JetSelf<nuclear.JetSelf> {

	float getPrimarySize();

	float getSecondarySize();

	AssistanceEnhance.JetSelf getMode();

	int getStyle();
}
