package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
    private static String logTag = "SFun";
    public Activity activity;
    public Context context;
    public SharedPreferences preferences;

    /**
     * The context must be an Activity. Any other Context throws ClassCastException here.
     */
    public PreferenceHelper(Context context) {
        this.context = context;
        this.activity = ((Activity) context);
    }

    /**
     * Returns "" for a missing key or any failure. The file is "var_" plus the package name.
     */
    public final String getPreference(String keyName) {
        try {
            this.preferences = this.context.getSharedPreferences("var_" + this.activity.getPackageName(), Context.MODE_PRIVATE);
            return this.preferences.getString(keyName, "");
        } catch (Exception e) {
            return "";
        }
    }
}
