/*
 * Reads the user from the private "zalvetro" preferences, stored as JSON. init must run before
 * getUser, which returns null when no "user" entry exists because Gson maps a null string to null.
 */
package com.zalvetro.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalvetro.model.UserItem;

public class SharedPrefUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("zalvetro", Context.MODE_PRIVATE);
    }

    public static UserItem getUser() {
        return new Gson().fromJson(preferences.getString("user", null), UserItem.class);
    }
}
