package org.andengine.extension.physics.box2d;

/** Application-wide resources. */
public final class R$drawable {
    // aapt resource value: 0x7f020000
    public static int icon = 2130837504;
}
