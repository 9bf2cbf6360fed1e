/*
 * Stand-in for the AdWhirl ad mediation SDK's ration: one ad network's share of the ad slot, as
 * the stand-in's config (stubs/adwhirl/rations.json) lists it.
 */
package com.adwhirl.obj;

public class Ration {
    /** The network, named as its adapter class without "Adapter", e.g. "Velraro". */
    public String network;
    public String key;
    public String name;
    public double weight;
    public int priority;
}
