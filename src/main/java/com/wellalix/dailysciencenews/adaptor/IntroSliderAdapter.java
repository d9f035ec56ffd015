/*
 * Supplies a ViewPager with intro slides: for each page it inflates one slide layout and fills its
 * image, heading and description from three resource-id arrays indexed by the page position.
 * instantiateItem attaches the filled view to the container and returns that view as the page key,
 * which isViewFromObject matches by identity and destroyItem removes again.
 */
package com.wellalix.dailysciencenews.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.wellalix.dailysciencenews.R;

public class IntroSliderAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater layoutInflater;

    public IntroSliderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Parallel arrays: entry i of each of the three arrays belongs to slide i, so adding a slide
     * means adding to all three in the same order.
     */
    public int[] slide_images = {
            R.drawable.intro_filter_topics,
            R.drawable.intro_bookmarks,
            R.drawable.intro_search_news,
            R.drawable.intro_remove_ads,
    };
    public int[] slide_headings = {
            R.string.slide_1_title,
            R.string.slide_2_title,
            R.string.slide_3_title,
            R.string.slide_4_title,

    };
    public int[] slide_descs = {
            R.string.slide_1_desc,
            R.string.slide_2_desc,
            R.string.slide_3_desc,
            R.string.slide_4_desc,

    };

    @Override
    public int getCount() {
        // Only the headings array sets the count; if slide_images or slide_descs were shorter,
        // instantiateItem would throw ArrayIndexOutOfBoundsException for the last pages.
        return slide_headings.length;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the slide view itself is returned; it is attached
        // exactly once by the addView call below.
        View view = layoutInflater.inflate(R.layout.intro_slide_layout, container, false);

        ImageView slide_Image_View = (ImageView) view.findViewById(R.id.slide_image);
        TextView slideHeading = (TextView) view.findViewById(R.id.slide_heading);
        TextView slideDesc = (TextView) view.findViewById(R.id.slide_desc);

        slide_Image_View.setImageResource(slide_images[position]);
        slideHeading.setText(slide_headings[position]);
        slideDesc.setText(slide_descs[position]);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
