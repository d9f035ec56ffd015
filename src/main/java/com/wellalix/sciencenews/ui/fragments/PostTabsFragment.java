/*
 * Builds a ViewPager2 of post pages, one per stored category, with tabs titled by category name.
 * Each emission of the categories LiveData clears userCategoriesList and fills it again, then
 * builds a new PostsFragmentPagerAdapter and TabLayoutMediator and attaches them. An "All" entry
 * with id 0 is put first when the table is empty, or when the view model reports category 0 as
 * available. Database rows with id 0 are skipped, so "All" appears at most once.
 */
package com.wellalix.sciencenews.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.wellalix.sciencenews.databases.entities.UserCategories;
import com.wellalix.sciencenews.databinding.FragmentTabsBinding;
import com.wellalix.sciencenews.ui.adapters.PostsFragmentPagerAdapter;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that displays category tabs at the top of the screen.
 * Each category tab shows posts related to that category.
 */
public class PostTabsFragment extends Fragment {
    @SuppressWarnings("unused")
    private StringBuilder extractedCategoriesFromList = new StringBuilder();

    private FragmentTabsBinding mBinding;
    private DatabaseViewModel databaseViewModel;
    private PostsFragmentPagerAdapter pagerAdapter;
    /**
     * One list is reused across emissions: it is cleared and refilled in place, then handed to
     * each new adapter.
     */
    private List<UserCategories> userCategoriesList;
    private int appOpenCount;
    private Context mContext;
    private TabLayoutMediator tabLayoutMediator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userCategoriesList = new ArrayList<>();
        // Scoped to this fragment, so it survives view recreation but not the fragment.
        databaseViewModel = new ViewModelProvider(this).get(DatabaseViewModel.class);
        // onAttach runs before onCreate, so mContext already holds the host context here.
        appOpenCount = AppPreferences.getAppOpenCount(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentTabsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observation starts here rather than in onCreate because it needs the view lifecycle
        // owner.
        getCategoriesFromRoomDB();
    }

    private void getCategoriesFromRoomDB() {
        // Observe the stored categories
        LiveData<List<UserCategories>> categories = databaseViewModel.getAllCategories();
        // Tied to the view lifecycle, so emissions stop once the view is destroyed.
        categories.observe(getViewLifecycleOwner(), new Observer<List<UserCategories>>() {
            @Override
            public void onChanged(@Nullable List<UserCategories> allCategories) {
                // Rebuild the tab list from scratch on every emission
                userCategoriesList.clear();
                // An empty table still yields one tab, "All" with id 0.
                if (allCategories.isEmpty()) {
                    UserCategories userCategories = new UserCategories();
                    userCategories.setCategoryId(0);
                    userCategories.setCategoryName("All");
                    userCategoriesList.add(userCategories);
                } else {
                    // "All" is included only when this returns 1.
                    if (databaseViewModel.isCategoryAvailable(0) == 1) {
                        UserCategories userCategories = new UserCategories();
                        userCategories.setCategoryId(0);
                        userCategories.setCategoryName("All");
                        userCategoriesList.add(userCategories);
                    }

                    // Each row is copied into a new UserCategories holding its id, name and
                    // availability flag.
                    for (int i = 0; i < allCategories.size(); i++) {
                        UserCategories userCategories = new UserCategories(
                                allCategories.get(i).getCategoryId(),
                                allCategories.get(i).getCategoryName(),
                                allCategories.get(i).isCategoryAvailable()
                        );
                        // Example: rows with ids 0, 3 and 5, and isCategoryAvailable(0) returning
                        // 1, give the tabs All, 3, 5. Any other return value gives 3, 5.
                        if (userCategories.getCategoryId() != 0) {
                            userCategoriesList.add(userCategories);
                        }
                    }
                }

                // Create adapter for managing fragments
                pagerAdapter = new PostsFragmentPagerAdapter(getChildFragmentManager(), getLifecycle(), userCategoriesList);

                // Set title for each category tab and link TabLayout with ViewPager2
                tabLayoutMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, (tab, position) ->
                        tab.setText(pagerAdapter.getCategoryName(position)));

                // Initialize adapter for managing category fragments
                mBinding.viewPager.setAdapter(pagerAdapter);
                // Keeps one page on each side of the current one alive.
                mBinding.viewPager.setOffscreenPageLimit(1);

                // Attach the mediator only if it's not attached yet
                if (!tabLayoutMediator.isAttached()) {
                    // A new mediator is built for each emission, so this attach runs every time
                    // and rebuilds the tabs from the new adapter.
                    tabLayoutMediator.attach();
                }
            }
        });
    }


    /**
     * Returns the SIM's two-letter country code in lower case. Failing that, on phones that are
     * not CDMA, it returns the network's code. It returns an empty string when neither code is
     * available or when any exception is thrown.
     */
    @SuppressWarnings("unused")
    private String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception ignored) { }
        return "";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the preference read in onCreate, which runs after this.
        mContext = context;
    }

}
