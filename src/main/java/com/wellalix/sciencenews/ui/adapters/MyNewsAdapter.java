/*
 * Holds no adapter code, only the callback that receives a tapped My News topic.
 */
package com.wellalix.sciencenews.ui.adapters;

import com.wellalix.sciencenews.databases.usertopics.UserTopic;

/**
 * Holds the click contract for a My News topic, which MyNewsFragment implements.
 */
public class MyNewsAdapter {
    public interface OnCategoryClickListener {
        void onCategoryClick(UserTopic selectedTopic);
    }
}
