/*
 * Shows news categories as checkable chips, keeps the user's picks in memory and in preferences,
 * and subscribes each pick to a Firebase Cloud Messaging topic named after the chip text with
 * spaces and slashes stripped. With a network connection, onCreate observes the category list from
 * CommonViewModel. On success, setCategoriesSelection builds one chip per category, with a leading
 * "All" chip of id 0 when data arrives, and re-checks earlier picks from the saved id set. Chip
 * clicks, select-all and clear update selectedCategories and the static listOfCategoriesId
 * together. Continue calls deleteAllCategories and then inserts each pick through
 * DatabaseViewModel before opening MainActivity; offline, the screen records a Crashlytics
 * exception and opens RssFeedsActivity instead.
 */
package com.wellalix.sciencenews.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.communication.network.ScienceNewsApiInterceptor;
import com.wellalix.sciencenews.databases.entities.UserCategories;
import com.wellalix.sciencenews.databinding.ActivityTopicsSelectionBinding;
import com.wellalix.sciencenews.models.Categories;
import com.wellalix.sciencenews.rss_feed.ui.activities.RssFeedsActivity;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.Utils;
import com.google.android.material.chip.Chip;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TopicsSelectionActivity extends AppCompatActivity {
    private static final String TAG = "AFN Cats";
    private ActivityTopicsSelectionBinding binding;
    private Context mContext;
    private DatabaseViewModel databaseViewModel;
    /**
     * Categories received for this screen, with the "All" entry placed before the fetched ones;
     * chips are built from this list in order.
     */
    private List<Categories> categoriesList = new ArrayList<>();
    /**
     * Current picks. Removal passes a newly built UserCategories with the same id, name and flag,
     * so remove finds an entry only through UserCategories.equals.
     */
    private List<UserCategories> selectedCategories = new ArrayList<>();
    /**
     * Read once in onCreate and passed to Utils.reportProblem from the no-internet dialog.
     */
    private boolean isUserSubscribed;

    /**
     * Picked chip ids as strings, in the same form as the set saved in AppPreferences. It is
     * loaded in setCategoriesSelection and, being static, shared by every instance of this
     * activity.
     */
    private static Set<String> listOfCategoriesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTopicsSelectionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Set navigation icon programmatically
        try {
            // Masks uiMode down to its night bits, so the white arrow is used only when the night
            // configuration is active.
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean isDarkMode = (nightModeFlags == Configuration.UI_MODE_NIGHT_YES);
            binding.toolbarTopics.setNavigationIcon(isDarkMode ?
                    R.drawable.baseline_arrow_back_white_ios_24 : R.drawable.baseline_arrow_back_ios_24);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set navigation click listener
        binding.toolbarTopics.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        mContext = this;
        databaseViewModel = new ViewModelProvider(this).get(DatabaseViewModel.class);

        isUserSubscribed = AppPreferences.getSubscriptionStatus(mContext);

        // The category request starts only with a connection; offline, RssFeedsActivity is opened
        // and this activity is not finished.
        if (Utils.isNetworkAvailable(mContext)) {
            observeCategories();
        } else {
            try {
                // Builds an Exception whose message includes the interceptor's string form and
                // records it in Crashlytics as a non-fatal report.
                ScienceNewsApiInterceptor nwErrors = new ScienceNewsApiInterceptor(this);
                Exception fbEx = new Exception("TopicSelectionNetworkError: ".concat(nwErrors.toString()));
                FirebaseCrashlytics.getInstance().recordException(fbEx);
            } catch (RuntimeException e) {
                throw new RuntimeException(e);
            }
            Intent intent = new Intent(this, RssFeedsActivity.class);
            startActivity(intent);
        }


        // Continue requires at least one pick. deleteAllCategories is called before the inserts,
        // so the saved categories are replaced by this selection rather than added to it;
        // MainActivity then replaces this screen.
        binding.btnContinue.setOnClickListener(view1 -> {
            if (!selectedCategories.isEmpty()) {
                databaseViewModel.deleteAllCategories();
                for (UserCategories profileEntity : selectedCategories) {
                    Utils.infoLog(TAG, "selected cats: ".concat(profileEntity.getCategoryName()));
                    databaseViewModel.insertCategory(profileEntity);
                }
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Utils.showToast(mContext, "Please select at least 1 topic");
            }

        });

        // A single button toggles both ways: with any pick it clears all and relabels itself
        // select_all; with none it selects every chip and relabels itself clear_all.
        binding.btnClearSelectedChips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //if chips are selected
                if (selectedCategories.size() >= 1) {
                    //call clear chips
                    clearChips();
                    //change the txt
                    binding.btnClearSelectedChips.setText(R.string.select_all);
                }
                //else if the chips are not selected
                else {
                    //call select all chips
                    selectAllChips();
                    //change the txt
                    binding.btnClearSelectedChips.setText(R.string.clear_all);
                }
            }
        });


    }

    /**
     * Checks and selects every chip in the group, "All" included. For each chip it adds a
     * UserCategories to selectedCategories and the chip id to listOfCategoriesId, then subscribes
     * to its topic; the id set is saved once, after the loop. This runs only from the toggle
     * button when selectedCategories is empty, so the list starts from nothing.
     */
    private void selectAllChips() {
        binding.topicsChipGroup.setSelected(true);
        for (int i = 0; i < binding.topicsChipGroup.getChildCount(); i++) {
            Chip chip = (Chip) binding.topicsChipGroup.getChildAt(i);
            chip.setTextColor(getResources().getColor(R.color.black));
            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_topic_selected)));
            chip.setChecked(true);
            chip.setSelected(true);

            int chipId = chip.getId();

            // Topic name is the chip text with spaces and slashes removed, so "Space / Earth"
            // becomes "SpaceEarth"; setCategoriesSelection uses the same rule, so subscribe and
            // unsubscribe names match.
            String chipTxt = chip.getText().toString().replace(" ", "");
            String finalChipTxt = chipTxt.replace("/", "");
            UserCategories category = new UserCategories(chipId, String.valueOf(finalChipTxt), true);
            //add new cat
            selectedCategories.add(category);
            listOfCategoriesId.add(String.valueOf(chipId));
            FirebaseMessaging.getInstance().subscribeToTopic(finalChipTxt);
        }
        AppPreferences.setSelectedCategories(this, listOfCategoriesId);
    }

    /**
     * Resets every chip to the unselected look, unsubscribes the selected topics and empties both
     * selection collections. The saved preference set is left unchanged here.
     */
    private void clearChips() {
        try {
            Chip chip = (Chip)
                    getLayoutInflater().inflate(R.layout.topics_material_chip, null, false);
            int chipId = chip.getId();
            String chipTxt = chip.getText().toString().replace(" ", "");
            String finalChipTxt = chipTxt.replace("/", "");

            //reset bg of selected chips
            for (int i = 0; i < binding.topicsChipGroup.getChildCount(); i++) {
                //get all chips
                Chip c = (Chip) binding.topicsChipGroup.getChildAt(i);
                //set default white bg and unselect
                c.setTextColor(getResources().getColor(R.color.black));
                c.setChipBackgroundColorResource(R.color.white);
                c.setSelected(false);
                c.setChecked(false);
            }

            UserCategories category = new UserCategories(chipId, String.valueOf(finalChipTxt), true);
            //remove cat
            selectedCategories.remove(category);
            listOfCategoriesId.remove(String.valueOf(chipId));
            binding.topicsChipGroup.setSelected(false);

            binding.topicsChipGroup.clearCheck();
            // Unsubscribes every name still in selectedCategories before the list is cleared
            // below; clearing first would leave nothing to unsubscribe.
            for (UserCategories selected : selectedCategories) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(selected.getCategoryName());
            }
            //clear again to make sure all selected chips are removed
            selectedCategories.clear();
            listOfCategoriesId.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a network_error event, then shows a dialog that cannot be dismissed by touching outside
     * it. Retry recreates the activity, which reruns onCreate and the category request; Report a
     * problem passes the subscription status on; Exit finishes.
     */
    private void showNoInternetDialog() {
        AppPreferences.logFireBaseEvent(mContext, "network_error", "loading topics");

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.dialog_title_no_internet))
                .setMessage(getString(R.string.dialog_message_no_internet))
                .setCancelable(false)
                .setPositiveButton("Retry", (dialogInterface, i) -> recreate())
                .setNeutralButton("Report a problem", (dialogInterface, i) ->
                        Utils.reportProblem(TopicsSelectionActivity.this, isUserSubscribed))
                .setNegativeButton("Exit", (dialogInterface, i) -> finish())
                .create();

        dialog.show();
    }

    /**
     * The observer is tied to this activity's lifecycle and handles each emission by its status.
     */
    private void observeCategories() {
        CommonViewModel newsViewModel = new ViewModelProvider(this)
                .get(CommonViewModel.class);
        newsViewModel.getCategories().observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    binding.tvLoadingTopics.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    // The "All" entry with id 0 is added ahead of the fetched categories so its
                    // chip comes first; when data is null nothing is added, but chips are still
                    // built from whatever the list already holds.
                    if (resource.data != null) {
                        Categories c = new Categories();
                        c.setId(0);
                        c.setName("All");
                        categoriesList.add(c);
                        categoriesList.addAll(resource.data);
                    }
                    //build chips, restoring last selected cats from preferences
                    setCategoriesSelection();
                    binding.tvLoadingTopics.setVisibility(View.GONE);

                    break;
                // On failure the message is shown as a toast and the no-internet dialog opens,
                // whatever the cause of the error.
                case ERROR:
                    Utils.showToast(this, resource.message);
                    showNoInternetDialog();
                    Utils.errorLog("RetrofitErr ", resource.message);
                    binding.tvLoadingTopics.setVisibility(View.GONE);
                    break;
            }
        });
    }

    /**
     * Loads the saved id set, then inflates one chip per category, using the category id as the
     * chip's view id, so a saved "3" re-checks the chip for category 3. Restored chips are added
     * to selectedCategories and subscribed again; the others get the unselected look. Each chip's
     * click listener toggles it, keeps selectedCategories, listOfCategoriesId and the topic
     * subscription in step, relabels the toggle button and saves the id set after every click.
     */
    private void setCategoriesSelection() {
        try {

            listOfCategoriesId = AppPreferences.getSelectedCategories(this);
            for (int i = 0; i < categoriesList.size(); i++) {
                Utils.infoLog("Cats", "Name: ".concat(categoriesList.get(i).getName()));
                int catId = categoriesList.get(i).getId();
                String chipTxt = categoriesList.get(i).getName();

                Chip chip = (Chip)
                        getLayoutInflater().inflate(R.layout.topics_material_chip, null, false);
                chip.setText(chipTxt);
                chip.setId(catId);
                binding.topicsChipGroup.addView(chip);

                // Saved ids are strings, so the int id is converted before the lookup.
                if (listOfCategoriesId.contains(String.valueOf(chip.getId()))) {
                    chip.setSelected(true);
                    chip.setChecked(true);
                    chip.setTextColor(getResources().getColor(R.color.color_btn_text));

                    // Same space and slash stripping used wherever a topic name is built, so this
                    // subscription matches a later unsubscribe.
                    String finalChipTxt = chipTxt.replace(" ", "").replace("/", "");

                    UserCategories category = new UserCategories(catId, String.valueOf(finalChipTxt), true);
                    //add new cat
                    selectedCategories.add(category);
                    FirebaseMessaging.getInstance().subscribeToTopic(finalChipTxt);
                } else {
                    chip.setSelected(false);
                    chip.setChecked(false);
                    chip.setTextColor(getResources().getColor(R.color.black));
                    chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                }

                //chip click event to perform selection
                chip.setOnClickListener(view -> {
                    Log.d("AFN Chip Clicked", "clicked 1");

                    int chipId = chip.getId();
                    String chipTxt1 = chip.getText().toString().replace(" ", "");
                    String finalChipTxt = chipTxt1.replace("/", "");
                    // Which way the toggle goes follows isSelected, which this code sets alongside
                    // isChecked on every change.
                    if (chip.isSelected()) {
                        chip.setSelected(false);
                        chip.setChecked(false);
                        chip.setTextColor(getResources().getColor(R.color.black));
                        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));

                        UserCategories category = new UserCategories(chipId, String.valueOf(finalChipTxt), true);
                        //remove cat
                        selectedCategories.remove(category);
                        listOfCategoriesId.remove(String.valueOf(chipId));
                        // After a removal the label stays clear_all while any pick remains and
                        // becomes select_all once the last pick is gone. After an add in the
                        // branch below the size is at least 1, so clear_all is always set there.
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(finalChipTxt);

                        //if there is at least 1 selected category
                        if (selectedCategories.size() >= 1) {

                            Log.d("AFN SELECTED LIST", String.valueOf(selectedCategories.size()));
                            binding.btnClearSelectedChips.setText(R.string.clear_all);
                        } else {

                            //change btn,because if chips are not selected it means there are
                            //no chips(categories) selected
                            binding.btnClearSelectedChips.setText(R.string.select_all);
                        }
                    } else {
                        chip.setSelected(true);
                        chip.setChecked(true);
                        chip.setTextColor(getResources().getColor(R.color.color_btn_text));
                        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_topic_selected)));

                        UserCategories category = new UserCategories(chipId, String.valueOf(finalChipTxt), true);
                        //add new cat
                        selectedCategories.add(category);
                        listOfCategoriesId.add(String.valueOf(chipId));
                        FirebaseMessaging.getInstance().subscribeToTopic(finalChipTxt);

                        //if there is at least 1 selected category
                        if (selectedCategories.size() >= 1) {

                            Log.d("AFN SELECTED LIST", String.valueOf(selectedCategories.size()));

                            //change btn
                            binding.btnClearSelectedChips.setText(R.string.clear_all);
                        } else {
                            //change btn,because if chips are not selected it means there are
                            //no chips(categories) selected
                            binding.btnClearSelectedChips.setText(R.string.select_all);
                        }
                    }
                    //set list in preference
                    AppPreferences.setSelectedCategories(this, listOfCategoriesId);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only defers to the default back behaviour; the toolbar navigation arrow also routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
