// Stand-in for the apprater-dialog library (not available here): a small working replacement.
// It counts the app's launches in SharedPreferences and, every time the count reaches the given
// number, asks the user to rate the app; the rate button opens the app's store page. Nothing is
// contacted by the stand-in itself: the store page is opened through an ordinary ACTION_VIEW intent.
package com.kila.apprater_dialog.lars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class AppRater {

    private static final String PREFS = "apprater";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_RATED = "rated";

    private AppRater() {
    }

    public static class DefaultBuilder {

        private final Context context;
        private final String packageName;
        private int timesToLaunch = 5;
        private String title = "Avalie o aplicativo";
        private String rateText = "Avaliar";
        private String notNowText = "Agora não";

        public DefaultBuilder(Context context, String packageName) {
            this.context = context;
            this.packageName = packageName;
        }

        /** Keeps the default texts and count: nothing to do here. */
        public DefaultBuilder showDefault() {
            return this;
        }

        /** Number of launches after which the dialog shows (again). */
        public DefaultBuilder timesToLaunch(int times) {
            timesToLaunch = Math.max(1, times);
            return this;
        }

        public DefaultBuilder title(String title) {
            this.title = title;
            return this;
        }

        /** Text of the dismiss button; null means the dialog has no such button. */
        public DefaultBuilder notNowButton(String text) {
            notNowText = text;
            return this;
        }

        public DefaultBuilder rateButton(String text) {
            rateText = text;
            return this;
        }

        /**
         * Counts this launch. When the count reaches timesToLaunch it starts again from zero and
         * the dialog shows, until the user has pressed the rate button once.
         */
        public void appLaunched() {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (prefs.getBoolean(KEY_RATED, false)) {
                return;
            }
            int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
            boolean show = launches >= timesToLaunch;
            prefs.edit().putInt(KEY_LAUNCHES, show ? 0 : launches).apply();
            // A dialog needs an activity's window.
            if (show && context instanceof Activity && !((Activity) context).isFinishing()) {
                showDialog(prefs);
            }
        }

        private void showDialog(SharedPreferences prefs) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setPositiveButton(rateText, (dialog, which) -> {
                        prefs.edit().putBoolean(KEY_RATED, true).apply();
                        openStorePage();
                    });
            if (notNowText != null) {
                builder.setNegativeButton(notNowText, (dialog, which) -> dialog.dismiss());
            }
            builder.show();
        }

        private void openStorePage() {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
}
