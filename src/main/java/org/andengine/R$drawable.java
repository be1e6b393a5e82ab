package org.andengine;

/**
 * Drawable IDs use package 0x7f, type 0x02, with the entry index in the low 16 bits.
 */
public final class R$drawable {
  public static int icon= 0x7f020000;
  // aapt resource value: 0x7f020000
}
