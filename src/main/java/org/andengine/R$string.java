package org.andengine;

/**
 * String IDs share package 0x7f and type 0x04, and the low 16 bits index the entry. For example,
 * app_name 0x7f040001 is entry 1 and hello 0x7f040000 is entry 0, so field order here does not
 * follow ID order. Entries run from 0x00 to 0x26 with no gaps. Values must match the compiled
 * resource table, so regenerate them with aapt rather than editing by hand.
 */
public final class R$string {
  /**
   * These fields are static but not final, so callers do not inline them as compile-time
   * constants, and they cannot be used as switch case labels.
   */
  public static int app_name= 0x7f040001;
  // aapt resource value: 0x7f040001

  public static int hello= 0x7f040000;
  // aapt resource value: 0x7f040000

  public static int Options= 0x7f040002;
  // aapt resource value: 0x7f040002

  public static int Option_SoundOn= 0x7f040003;
  // aapt resource value: 0x7f040003

  public static int Option_SoundOff= 0x7f040004;
  // aapt resource value: 0x7f040004

  public static int Option_MusicOn= 0x7f040005;
  // aapt resource value: 0x7f040005

  public static int Option_MusicOff= 0x7f040006;
  // aapt resource value: 0x7f040006

  public static int Option_VibrationOn= 0x7f040007;
  // aapt resource value: 0x7f040007

  public static int Option_VibrationOff= 0x7f040008;
  // aapt resource value: 0x7f040008

  public static int BackPressedDialog_Title= 0x7f040009;
  // aapt resource value: 0x7f040009

  public static int BackPressedDialog_Text= 0x7f04000a;
  // aapt resource value: 0x7f04000a

  public static int BackPressedDialog_Yes= 0x7f04000b;
  // aapt resource value: 0x7f04000b

  public static int BackPressedDialog_No= 0x7f04000c;
  // aapt resource value: 0x7f04000c

  public static int RateDialog_Title= 0x7f04000d;
  // aapt resource value: 0x7f04000d

  public static int RateDialog_Text= 0x7f04000e;
  // aapt resource value: 0x7f04000e

  public static int RateDialog_Yes= 0x7f04000f;
  // aapt resource value: 0x7f04000f

  public static int RateDialog_Later= 0x7f040010;
  // aapt resource value: 0x7f040010

  public static int RateDialog_No= 0x7f040011;
  // aapt resource value: 0x7f040011

  public static int Hud_Level= 0x7f040012;
  // aapt resource value: 0x7f040012

  public static int Hud_Life= 0x7f040013;
  // aapt resource value: 0x7f040013

  public static int Hud_Score= 0x7f040014;
  // aapt resource value: 0x7f040014

  public static int Hud_HighScore= 0x7f040015;
  // aapt resource value: 0x7f040015

  public static int Help_Tilt= 0x7f040016;
  // aapt resource value: 0x7f040016

  public static int Help_Jump= 0x7f040017;
  // aapt resource value: 0x7f040017

  public static int Help_Die= 0x7f040018;
  // aapt resource value: 0x7f040018

  public static int Help_200= 0x7f040019;
  // aapt resource value: 0x7f040019

  public static int Help_300= 0x7f04001a;
  // aapt resource value: 0x7f04001a

  public static int Menu_Play= 0x7f04001b;
  // aapt resource value: 0x7f04001b

  public static int Menu_Quit= 0x7f04001c;
  // aapt resource value: 0x7f04001c

  public static int Menu_Main= 0x7f04001d;
  // aapt resource value: 0x7f04001d

  public static int Menu_Continue= 0x7f04001e;
  // aapt resource value: 0x7f04001e

  public static int Menu_Restart= 0x7f04001f;
  // aapt resource value: 0x7f04001f

  public static int Menu_GameCompleted= 0x7f040020;
  // aapt resource value: 0x7f040020

  public static int Menu_LevelCompleted= 0x7f040021;
  // aapt resource value: 0x7f040021

  public static int Menu_Finish= 0x7f040022;
  // aapt resource value: 0x7f040022

  public static int Menu_Resume= 0x7f040023;
  // aapt resource value: 0x7f040023

  public static int Menu_GameOver= 0x7f040024;
  // aapt resource value: 0x7f040024

  public static int Hud_Level1= 0x7f040025;
  // aapt resource value: 0x7f040025

  public static int Hud_Level2= 0x7f040026;
  // aapt resource value: 0x7f040026
}
