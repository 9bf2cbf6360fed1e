/*
 * Stand-in for the AdWhirl ad mediation SDK's targeting settings; AdWhirl and its server can't be
 * had here.
 */
package com.adwhirl;

public class AdWhirlTargeting {
    private static boolean testMode;

    public static void setTestMode(boolean testMode) {
        AdWhirlTargeting.testMode = testMode;
    }
}
