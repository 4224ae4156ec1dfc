/*
 * Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview), a library no registry
 * serves. Only the members the app calls. An item is shown as a plain dialog with the content
 * text and the dismiss text as its button; target, shape, colours and dismiss type only affect
 * the drawn highlight of the original, so they are accepted and not used.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class MaterialShowcaseView {

    private static final String PREFS = "material_showcase_prefs";

    private final Activity activity;
    private CharSequence contentText;
    private CharSequence dismissText;

    private MaterialShowcaseView(Activity activity) {
        this.activity = activity;
    }

    /** Forgets how far the sequence with this id got, so it shows again from its first item. */
    public static void resetSingleUse(Context context, String showcaseId) {
        prefs(context).edit().remove(showcaseId).apply();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void show(Runnable onDismiss) {
        new AlertDialog.Builder(activity)
                .setMessage(contentText)
                .setPositiveButton(dismissText, (dialog, which) -> onDismiss.run())
                .setCancelable(false)
                .show();
    }

    public static class Builder {

        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            return this;
        }

        public Builder setDismissText(CharSequence dismissText) {
            view.dismissText = dismissText;
            return this;
        }

        public Builder setDismissType(int dismissType) {
            return this;
        }

        public Builder setDismissButtonColor(int color) {
            return this;
        }

        public Builder setMaskColour(int color) {
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            view.contentText = contentText;
            return this;
        }

        public Builder withRectangleShape() {
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
