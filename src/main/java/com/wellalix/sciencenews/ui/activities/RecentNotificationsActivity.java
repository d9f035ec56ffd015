package com.wellalix.sciencenews.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellalix.sciencenews.databinding.ActivityRecentNotificationsBinding;
import com.wellalix.sciencenews.models.recentnotificationmodel.Notification;
import com.wellalix.sciencenews.ui.adapters.RecentNotificationsAdapter;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.sciencenews.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The recently pushed notifications; a tap opens the news in NotificationLoaderActivity.
 */
public class RecentNotificationsActivity extends AppCompatActivity implements RecentNotificationsAdapter.OnItemClickListener {
    private ActivityRecentNotificationsBinding binding;
    private final List<Notification> notifications = new ArrayList<>();
    private RecentNotificationsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecentNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recentNotificationToolbar.setTitle("Recent Notifications");
        setSupportActionBar(binding.recentNotificationToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mAdapter = new RecentNotificationsAdapter(notifications, this, this, this);
        binding.historyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.historyRecycleView.setAdapter(mAdapter);

        new ViewModelProvider(this).get(CommonViewModel.class).getRecentNotifications().observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    binding.mProgressBar.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    binding.mProgressBar.setVisibility(View.GONE);
                    notifications.clear();
                    if (resource.data != null && resource.data.getNotifications() != null) {
                        notifications.addAll(resource.data.getNotifications());
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case ERROR:
                    binding.mProgressBar.setVisibility(View.GONE);
                    Utils.showToast(this, resource.message);
                    break;
            }
        });
    }

    @Override
    public void onItemClick(Notification notification) {
        Intent intent = new Intent(this, NotificationLoaderActivity.class);
        intent.putExtra("notificationTitle", notification.getNotificationTitle());
        intent.putExtra("notificationNewsUrl", notification.getNotificationUrl());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
