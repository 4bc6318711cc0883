/*
 * Shows a one-time terms screen on first launch and otherwise passes straight on to
 * Second_Time_Activity. The "RanBefore" flag in this activity's own preferences picks the branch,
 * and it becomes true only once the user ticks the checkbox and taps start. Separately, each
 * onCreate tries to write "first" into a "var_"-prefixed store through the PreferenceHelper. The
 * start handler later reads that store to choose between restarting this splash and opening
 * Second_Time_Activity.
 */
package com.telreto.photo.blender.mixer.dual.exposure.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telreto.photo.blender.mixer.dual.exposure.R;

import unnamed.AdConfig;
import unnamed.PreferenceHelper;

public class Activity_Splash extends Activity {



    private ImageView imageView;
    private Snackbar snackbar;
    private LinearLayout layout;

    private SharedPreferences preferences;
    private TextView textView;
    private CheckBox checkBox;
    private PreferenceHelper firstRunStore;

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls must come before setContentView, because requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        firstRunStore = new PreferenceHelper(this);

        // getPreferences is scoped to this activity class, so RanBefore lives in a different file
        // from the var_ store written below.
        preferences = getPreferences(Context.MODE_PRIVATE);

        // Defaults to false, so a fresh install or cleared app data shows the terms screen.
        boolean previouslyStarted = preferences.getBoolean("RanBefore", false);

        // stores the "first" marker that the start button reads back
        try {
            // The helper's preferences field is replaced by the var_ store here. Any exception is
            // swallowed, so a failure leaves the marker unwritten and the launch continues.
            firstRunStore.preferences = firstRunStore.context.getSharedPreferences("var_" + firstRunStore.activity.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = firstRunStore.preferences.edit();
            editor.putString("first", "first");
            editor.commit();
        } catch (Exception e) {
        }

        if (!previouslyStarted) {

            setContentView(R.layout.activity_terms_and_service_and_double_clicker);
            textView = findViewById(R.id.tv_tos);
            layout = findViewById(R.id.clickcontainer);
            checkBox = findViewById(R.id.checker);
            textView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The terms link opens AdConfig.siteUrl only when a network is available.
                    // Otherwise it shows a toast.
                    if (AdConfig.isNetworkAvailable(Activity_Splash.this)) {

                        Uri uri = Uri.parse(AdConfig.siteUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else
                        Toast.makeText(Activity_Splash.this, "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT)
                                .show();
                }
            });
            imageView = findViewById(R.id.start);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    boolean isChecked = checkBox.isChecked();
                    if (isChecked) {
                        // RanBefore is committed synchronously before the next activity starts, so
                        // the next onCreate already sees true.
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putBoolean("RanBefore", true);
                        edit.commit();

                        // When the marker reads "first", this splash starts again. That new
                        // instance finds RanBefore true and forwards to Second_Time_Activity, so
                        // both choices end there.
                        Intent intent = (firstRunStore.getPreference("first").equals("first") ?
                                new Intent(getApplicationContext(), Activity_Splash.class) :
                                new Intent(getApplicationContext(), Second_Time_Activity.class));
                        startActivity(intent);
                        finish();


                    } else {
                        snackbar = Snackbar.make(layout, "Please Accept terms of Service to Continue", Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }
                }
            });
        } else {

            // Returning users get no layout at all. This instance forwards and finishes, so back
            // does not return to it.
            startActivity(new Intent(Activity_Splash.this, Second_Time_Activity.class));
            finish();
        }
    }
}
