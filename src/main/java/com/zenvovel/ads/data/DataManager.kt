/*
 * Stores the user's age, gender and phone number in the file editPreferences opens, one key each;
 * every call replaces the earlier value.
 */
package com.zenvovel.ads.data

import android.content.Context
import com.zenvovel.ads.storage.preferences.editPreferences
import com.zenvovel.ads.user.UserGender

/** Keeps the user's data from the data request in the SDK's preferences. */
object DataManager {
    const val KEY_AGE = "userAge"
    const val KEY_GENDER = "userGender"
    const val KEY_PHONE = "userPhone"

    fun setAge(context: Context, age: Int) {
        context.editPreferences { putInt(KEY_AGE, age) }
    }

    fun setGender(context: Context, gender: UserGender) {
        // Saved as the constant's name, for example FEMALE, so a reader maps it back with
        // UserGender.valueOf.
        context.editPreferences { putString(KEY_GENDER, gender.name) }
    }

    fun setPhoneNumber(context: Context, phone: String) {
        context.editPreferences { putString(KEY_PHONE, phone) }
    }
}
