/*
 * Mirrors the saved user topics from DatabaseViewModel into a simple list and deletes the tapped
 * topic. The observed LiveData then redraws the list without it.
 */
package com.wellalix.sciencenews.ui.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.usertopics.UserTopic;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the topics saved for My News; tapping one removes it.
 */
public class ManageUserTopicsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_user_topics);
        setSupportActionBar(findViewById(R.id.manageTopicsToolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DatabaseViewModel databaseViewModel = new ViewModelProvider(this).get(DatabaseViewModel.class);
        ListView listView = findViewById(R.id.userTopicsList);
        // Runs parallel to the adapter's strings: index i in one matches index i in the other.
        // That is how a tapped position finds its UserTopic. Both lists are cleared and refilled
        // together on every change.
        List<UserTopic> topics = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> databaseViewModel.deleteUserTopic(topics.get(position)));
        databaseViewModel.getAllUserTopics().observe(this, userTopics -> {
            topics.clear();
            adapter.clear();
            for (UserTopic topic : userTopics) {
                topics.add(topic);
                adapter.add(topic.getSearchTopic());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
