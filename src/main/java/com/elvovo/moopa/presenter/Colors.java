/*
 * Holds the background color as an Android color int.
 */
package com.elvovo.moopa.presenter;

import android.graphics.Color;

public final class Colors {
   public final static int BACKGROUND_COLOR = Color.rgb(240, 220, 220);
}
