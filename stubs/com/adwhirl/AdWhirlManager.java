/*
 * Stand-in for the AdWhirl ad mediation SDK's manager; the AdWhirl server can't be had here, so
 * the rations come from a small config file: the JSON file named by the system property
 * "adwhirl.config", by default stubs/adwhirl/rations.json. It picks a ration by weight for each
 * rotation and hands out the others by priority on rollover.
 */
package com.adwhirl;

import com.adwhirl.obj.Ration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class AdWhirlManager {
    private final List<Ration> rations = new ArrayList<Ration>();
    private final List<Ration> tried = new ArrayList<Ration>();
    private final Random random = new Random();
    /** Seconds between rotations. */
    int cycleTime = 30;

    AdWhirlManager() {
        String path = System.getProperty("adwhirl.config", "stubs/adwhirl/rations.json");
        try {
            JSONObject config = new JSONObject(
                    new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            cycleTime = config.optInt("cycle_time", cycleTime);
            JSONArray list = config.getJSONArray("rations");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                Ration ration = new Ration();
                ration.network = item.getString("network");
                ration.key = item.optString("key");
                ration.name = item.optString("name");
                ration.weight = item.optDouble("weight", 0);
                ration.priority = item.optInt("priority");
                rations.add(ration);
            }
        } catch (IOException | JSONException e) {
            android.util.Log.w("AdWhirl SDK", "no rations: " + e);
        }
        rations.sort(Comparator.comparingInt(r -> r.priority));
    }

    /** Starts a rotation: a ration picked by weight, or null when there is none. */
    synchronized Ration getRation() {
        tried.clear();
        double total = 0;
        for (Ration ration : rations) {
            total += ration.weight;
        }
        double pick = random.nextDouble() * total;
        for (Ration ration : rations) {
            pick -= ration.weight;
            if (ration.weight > 0 && pick < 0) {
                tried.add(ration);
                return ration;
            }
        }
        return getRollover();
    }

    /** The next ration by priority not yet tried in this rotation, or null. */
    synchronized Ration getRollover() {
        for (Ration ration : rations) {
            if (!tried.contains(ration)) {
                tried.add(ration);
                return ration;
            }
        }
        return null;
    }

    /** Called on every received ad: the next rollover starts from the top again. */
    public synchronized void resetRollover() {
        tried.clear();
    }
}
