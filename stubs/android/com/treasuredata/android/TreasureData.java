/*
 * Stand-in for the Treasure Data analytics SDK (com.treasuredata.android.TreasureData), which no
 * registry serves. Only the members the app calls. Events are kept in a local queue, and
 * uploadEvents() hands them to the log instead of the analytics service.
 */
package com.treasuredata.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasureData {

    private static TreasureData sharedInstance;
    private static Context applicationContext;

    private final String apiKey;
    /** Events not uploaded yet. */
    private final List<Map<String, Object>> queue = new ArrayList<>();
    private boolean appendAdvertisingIdentifier;

    private TreasureData(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized void initializeSharedInstance(Context context, String apiKey) {
        applicationContext = context.getApplicationContext();
        sharedInstance = new TreasureData(apiKey);
    }

    public static synchronized TreasureData sharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("TreasureData.initializeSharedInstance was not called");
        }
        return sharedInstance;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public synchronized void addEvent(String database, String table, Map<String, Object> record) {
        Map<String, Object> event = new HashMap<>(record);
        event.put("#database", database);
        event.put("#table", table);
        queue.add(event);
    }

    public synchronized void uploadEvents() {
        for (Map<String, Object> event : queue) {
            Log.d("TreasureData", "upload for " + apiKey + ": " + event);
        }
        queue.clear();
    }

    public synchronized void enableAutoAppendAdvertisingIdentifier() {
        appendAdvertisingIdentifier = true;
    }

    public synchronized void disableAutoAppendAdvertisingIdentifier() {
        appendAdvertisingIdentifier = false;
    }

    public boolean isAutoAppendAdvertisingIdentifier() {
        return appendAdvertisingIdentifier;
    }
}
