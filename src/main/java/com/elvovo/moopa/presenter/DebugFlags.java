/*
 * Two mutable static boolean flags, both false by default, readable and settable from anywhere.
 */
package com.elvovo.moopa.presenter;

public final class DebugFlags {
   public static boolean debugEnabled = false;
   public static boolean cheatsEnabled = false;
}
