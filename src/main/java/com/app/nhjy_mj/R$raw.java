/*
 * Holds integer IDs for raw resources; the private constructor blocks instances.
 */
package com.app.nhjy_mj;

public final class R$raw {
  public static final int dingdong1 = 0x7f0f0000;

  public static final int zxing_beep = 0x7f0f0001;

  private R$raw() {}
}
