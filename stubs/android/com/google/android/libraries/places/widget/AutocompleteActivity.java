/*
 * Stand-in for Google Places' AutocompleteActivity (com.google.android.libraries.places.widget),
 * whose served versions lack the members the app calls. Instead of querying the Places service it
 * lists a few built-in cities, narrowed by the typed name; tapping one returns its name and
 * position with RESULT_OK. Back returns RESULT_CANCELED.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    private static final String[] NAMES = {
            "Delhi", "Mumbai", "Bengaluru", "Chennai", "Kolkata", "Pune", "Jaipur", "Lucknow"};
    private static final double[][] POSITIONS = {
            {28.6139, 77.2090}, {19.0760, 72.8777}, {12.9716, 77.5946}, {13.0827, 80.2707},
            {22.5726, 88.3639}, {18.5204, 73.8567}, {26.9124, 75.7873}, {26.8467, 80.9462}};

    private final List<Integer> matches = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(query, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatches(s.toString());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(matches.get(position)));
        showMatches("");
    }

    private void showMatches(String typed) {
        // Names match only when they start with the trimmed text, ignoring case, so empty text
        // lists all eight cities; the Places widget shows predictions from the Places service
        // instead.
        String prefix = typed.trim().toLowerCase(Locale.ROOT);
        matches.clear();
        adapter.clear();
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].toLowerCase(Locale.ROOT).startsWith(prefix)) {
                matches.add(i);
                adapter.add(NAMES[i]);
            }
        }
    }

    private void pick(int index) {
        Intent data = new Intent()
                .putExtra(Autocomplete.EXTRA_NAME, NAMES[index])
                .putExtra(Autocomplete.EXTRA_LAT, POSITIONS[index][0])
                .putExtra(Autocomplete.EXTRA_LNG, POSITIONS[index][1]);
        // Only name and position travel back, as plain extras; the Places widget returns a Place
        // that carries the requested fields.
        setResult(RESULT_OK, data);
        finish();
    }
}
