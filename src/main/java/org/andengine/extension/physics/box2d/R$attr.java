/*
 * Declares an empty class that holds no attribute resource constants.
 */
package org.andengine.extension.physics.box2d;

public final class R$attr {
}
