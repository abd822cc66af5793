/*
 * Stand-in for Bmob's installation record (not served from any registry): an installation id made
 * once per install and kept in the app's preferences; no server is told of it.
 */
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class BmobInstallation {
    private static final String KEY = "installationId";

    public static String getInstallationId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("bmob_installation", Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY, id).commit();
        }
        return id;
    }
}
