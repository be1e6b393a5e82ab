package org.andengine.extension.physics.box2d;

/**
 * Each field holds the aapt-generated ID of the string resource with the same name, shown in hex
 * in the comment above it. The fields are static but not final, so they are not compile-time
 * constants: they cannot serve as switch case labels, and other classes read the current value at
 * run time. Values must stay equal to the IDs in the compiled resource table, or a lookup fetches
 * a different string or fails. This class has the same names and values as the string class in the
 * tmx package.
 */
public final class R$string {
    // aapt resource value: 0x7f04000c
    public static int BackPressedDialog_No = 2130968588;

    // aapt resource value: 0x7f04000a
    public static int BackPressedDialog_Text = 2130968586;

    // aapt resource value: 0x7f040009
    public static int BackPressedDialog_Title = 2130968585;

    // aapt resource value: 0x7f04000b
    public static int BackPressedDialog_Yes = 2130968587;

    // aapt resource value: 0x7f040019
    public static int Help_200 = 2130968601;

    // aapt resource value: 0x7f04001a
    public static int Help_300 = 2130968602;

    // aapt resource value: 0x7f040018
    public static int Help_Die = 2130968600;

    // aapt resource value: 0x7f040017
    public static int Help_Jump = 2130968599;

    // aapt resource value: 0x7f040016
    public static int Help_Tilt = 2130968598;

    // aapt resource value: 0x7f040015
    public static int Hud_HighScore = 2130968597;

    // aapt resource value: 0x7f040012
    public static int Hud_Level = 2130968594;

    // aapt resource value: 0x7f040013
    public static int Hud_Life = 2130968595;

    // aapt resource value: 0x7f040014
    public static int Hud_Score = 2130968596;

    // aapt resource value: 0x7f040025
    public static int Hud_Level1 = 2130968613;

    // aapt resource value: 0x7f040026
    public static int Hud_Level2 = 2130968614;
    
    // aapt resource value: 0x7f04001e
    public static int Menu_Continue = 2130968606;

    // aapt resource value: 0x7f040022
    public static int Menu_Finish = 2130968610;

    // aapt resource value: 0x7f040020
    public static int Menu_GameCompleted = 2130968608;

    // aapt resource value: 0x7f040024
    public static int Menu_GameOver = 2130968612;

    // aapt resource value: 0x7f040021
    public static int Menu_LevelCompleted = 2130968609;

    // aapt resource value: 0x7f04001d
    public static int Menu_Main = 2130968605;

    // aapt resource value: 0x7f04001b
    public static int Menu_Play = 2130968603;

    // aapt resource value: 0x7f04001c
    public static int Menu_Quit = 2130968604;

    // aapt resource value: 0x7f04001f
    public static int Menu_Restart = 2130968607;

    // aapt resource value: 0x7f040023
    public static int Menu_Resume = 2130968611;

    // aapt resource value: 0x7f040006
    public static int Option_MusicOff = 2130968582;

    // aapt resource value: 0x7f040005
    public static int Option_MusicOn = 2130968581;

    // aapt resource value: 0x7f040004
    public static int Option_SoundOff = 2130968580;

    // aapt resource value: 0x7f040003
    public static int Option_SoundOn = 2130968579;

    // aapt resource value: 0x7f040008
    public static int Option_VibrationOff = 2130968584;

    // aapt resource value: 0x7f040007
    public static int Option_VibrationOn = 2130968583;

    // aapt resource value: 0x7f040002
    public static int Options = 2130968578;

    // aapt resource value: 0x7f040010
    public static int RateDialog_Later = 2130968592;

    // aapt resource value: 0x7f040011
    public static int RateDialog_No = 2130968593;

    // aapt resource value: 0x7f04000e
    public static int RateDialog_Text = 2130968590;

    // aapt resource value: 0x7f04000d
    public static int RateDialog_Title = 2130968589;

    // aapt resource value: 0x7f04000f
    public static int RateDialog_Yes = 2130968591;

    // aapt resource value: 0x7f040001
    public static int app_name = 2130968577;

    // aapt resource value: 0x7f040000
    public static int hello = 2130968576;
}
