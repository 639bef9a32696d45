/*
 * Holds the ID of one plural string resource; instances cannot be created.
 */
package com.app.nhjy_mj;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0e0000;

  private R$plurals() {}
}
