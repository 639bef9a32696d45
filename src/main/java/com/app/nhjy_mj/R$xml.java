/*
 * Holds integer IDs for XML resources, which are looked up by ID through Android's resource APIs;
 * instances cannot be created.
 */
package com.app.nhjy_mj;

public final class R$xml {
  public static final int provider_paths = 0x7f130000;

  public static final int standalone_badge = 0x7f130001;

  /**
   * Each standalone_badge variant has its own distinct ID.
   */
  public static final int standalone_badge_gravity_bottom_end = 0x7f130002;

  public static final int standalone_badge_gravity_bottom_start = 0x7f130003;

  public static final int standalone_badge_gravity_top_start = 0x7f130004;

  public static final int standalone_badge_offset = 0x7f130005;

  public static final int udesk_provider_paths = 0x7f130006;

  private R$xml() {}
}
