package ethics;

import grain.critic.totally.satellite.SettingsConfig;

/**
 * A data source of entries that also exposes display settings: two sizes, a mode and a style.
 */
public interface SettingsSource extends nearly.DataSource<nuclear.DataEntry> {

	float getPrimarySize();

	float getSecondarySize();

	SettingsConfig.Mode getMode();

	int getStyle();
}
