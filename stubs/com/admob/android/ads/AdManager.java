/*
 * Stand-in for the AdMob SDK's settings; the AdMob service is an ad service that can't be had
 * here. It keeps what it is set.
 */
package com.admob.android.ads;

public class AdManager {
    private static String publisherId;
    private static String[] testDevices = new String[0];

    public static void setPublisherId(String id) {
        publisherId = id;
    }

    public static void setTestDevices(String[] devices) {
        testDevices = devices.clone();
    }
}
