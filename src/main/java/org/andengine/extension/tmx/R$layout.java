package org.andengine.extension.tmx;

/**
 * Holds the aapt-generated layout ID, which must match the compiled resource table.
 */
public final class R$layout {
    // aapt resource value: 0x7f030000
    public static int main = 2130903040;
}
