/*
 * Global defaults: a mutable tip interval of 5 and a constant logging switch set to true.
 */
package com.elvovo.moopa.presenter;

public final class GameDefaults {
   public static int TIP_INTERVAL = 5;

   public final static Boolean ENABLE_LOG = true;
}
