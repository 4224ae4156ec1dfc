/*
 * Stand-in for MaterialShowcaseView's MaterialShowcaseSequence (uk.co.deanwild.materialshowcaseview),
 * a library no registry serves. Only the members the app calls. Shows its items one after another,
 * each after the config's delay, and remembers per sequence id (in SharedPreferences) how many have
 * been dismissed, so each item shows once until MaterialShowcaseView.resetSingleUse.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        final int shown = MaterialShowcaseView.prefs(activity).getInt(sequenceId, 0);
        if (shown >= items.size()) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (activity.isFinishing()) {
                return;
            }
            items.get(shown).show(() -> {
                MaterialShowcaseView.prefs(activity).edit().putInt(sequenceId, shown + 1).apply();
                showNext();
            });
        }, config.getDelay());
    }
}
