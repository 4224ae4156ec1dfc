/*
 * Stand-in for Google Places' AutocompleteActivityMode
 * (com.google.android.libraries.places.widget.model), whose served versions lack the members the
 * app calls. The stand-in picker looks the same in every mode.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
