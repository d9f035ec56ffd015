/*
 * Collects the user's age, gender and phone number in an alert dialog and saves them through
 * DataManager. show builds the dialog, looks up the three input views in its inflated layout and
 * attaches a lazily built adapter to the gender spinner. OK runs onPositive, which checks phone,
 * then age, then gender, and shows a toast while leaving the dialog open at the first failure.
 * Valid input is stored, the dataRequestShown preference flag is set and the dialog is dismissed.
 * Each dismissal reaches the listener through the dismiss listener.
 */
package com.zenvovel.ads.data

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.util.Patterns
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import com.zenvovel.ads.R
import com.zenvovel.ads.extensions.lazyList
import com.zenvovel.ads.extensions.toast
import com.zenvovel.ads.storage.preferences.editPreferences
import com.zenvovel.ads.storage.preferences.getPreferences
import com.zenvovel.ads.user.UserGender

@Keep
class DataRequestDialog(context: Context) : ContextWrapper(context) {

    //region Fields
    private var editAge: EditText? = null
    /**
     * These view references stay null until showDialog fills them from the shown dialog, and the
     * getters treat null as missing input.
     */
    private var editPhone: EditText? = null
    private var spinnerGender: Spinner? = null
    //endregion

    //region Properties
    var listener: Listener? = null
    //endregion

    //region Content values
    private val genderItems by lazyList(
        GenderItem(UserGender.MALE, getString(R.string.zenvovel_male)),
        GenderItem(UserGender.FEMALE, getString(R.string.zenvovel_female))
    )

    /**
     * Built on first use, inside showDialog.
     */
    private val genderAdapter by lazy {
        ArrayAdapter<GenderItem>(
            this, android.R.layout.simple_spinner_item,
            genderItems
        ).apply {
            setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        }
    }
    //endregion

    //region Methods
    //region Helpers
    private fun getAge() = editAge?.text?.toString()?.toIntOrNull() ?: -1

    /**
     * The safe cast gives null when nothing is selected or the item is not a GenderItem, and
     * onPositive reports that as an invalid gender.
     */
    private fun getGenderItem(): GenderItem? = spinnerGender?.selectedItem as? GenderItem

    private fun getGender(): UserGender? = getGenderItem()?.gender

    private fun getPhone(): String? = editPhone?.text?.toString()

    private fun onNegative(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun onPositive(dialog: DialogInterface) {
        // Age falls back to -1 when the field is empty or not an integer, for example "" or "abc",
        // and the age <= 0 check rejects that.
        val age = getAge()
        val gender = getGender()
        val phone = getPhone()

        // Phone is checked first, so when several fields are bad only the phone toast appears;
        // Patterns.PHONE has to match the whole text.
        if (phone == null || !Patterns.PHONE.matcher(phone).matches()) {
            toast(R.string.zenvovel_invalid_phone)
            return
        }

        if (age <= 0) {
            toast(R.string.zenvovel_invalid_age)
            return
        }

        if (gender == null) {
            toast(R.string.zenvovel_invalid_gender)
            return
        }

        // Values are stored only after all three checks pass.
        DataManager.setAge(this, age)
        DataManager.setGender(this, gender)
        DataManager.setPhoneNumber(this, phone)

        // This flag is what makes isShown return true, so launchers with ignoreIfAlreadyShown stop
        // opening the dialog afterwards.
        editPreferences { putBoolean(KEY_PREFERENCE, true) }

        // Dismissing fires the dismiss listener, which notifies listener.
        dialog.dismiss()
    }
    //endregion

    //region UI helpers
    private fun showDialog() {
        AlertDialog.Builder(this)
            .setNegativeButton(R.string.zenvovel_cancel, { dialog, _ ->
                onNegative(dialog)
            })
            .setPositiveButton(R.string.zenvovel_ok, { dialog, _ ->
                onPositive(dialog)
            })
            .setOnDismissListener {
                // Runs for any dismissal, whether from Cancel, a valid OK or Back.
                listener?.onDataRequestFinished()
            }
            .setView(R.layout.zenvovel_dialog_data_request)
            .show()
            .apply {
                editAge = findViewById(R.id.editAge)
                editPhone = findViewById(R.id.editPhone)
                spinnerGender = findViewById(R.id.spinnerGender)
                spinnerGender?.adapter = genderAdapter
                // An AlertDialog button dismisses the dialog after its click; OK is rebound so that
                // invalid input keeps the dialog open.
                getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onPositive(this) }
            }
    }
    //endregion

    /**
     * Shows the Data Request dialog. Any error while showing it is ignored.
     */
    fun show() {
        try {
            showDialog()
        } catch (e: Throwable) {
        }
    }
    //endregion

    //region Gender
    private class GenderItem(val gender: UserGender, private val label: String) {
        /**
         * ArrayAdapter uses toString for each row's text, so the label is what the spinner shows.
         */
        override fun toString() = label
    }
    //endregion

    //region Listener
    @Keep
    interface Listener {
        fun onDataRequestFinished()
    }
    //endregion

    companion object {
        private const val KEY_PREFERENCE = "dataRequestShown"

        /**
         * Reads the same key that KEY_PREFERENCE holds, and gives false when the dialog has never
         * been completed.
         */
        fun isShown(context: Context) =
            context
                .getPreferences()
                .getBoolean("dataRequestShown", false)
    }
}
