package org.andengine;

/**
 * Layout IDs use type 0x03; main is entry 0 in package 0x7f.
 */
public final class R$layout {
  public static int main= 0x7f030000;
  // aapt resource value: 0x7f030000
}
