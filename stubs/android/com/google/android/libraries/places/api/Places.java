/*
 * Stand-in for Google Places' Places entry point (com.google.android.libraries.places.api.Places),
 * whose served versions lack the members the app calls. It only records that it was initialized;
 * the key is not used, since the stand-in picker works from its own place list.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
