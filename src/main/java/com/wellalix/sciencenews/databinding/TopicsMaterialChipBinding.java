package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellalix.sciencenews.R;
import com.google.android.material.chip.Chip;

/**
 * A view binding for {@link com.google.android.material.chip.Chip} which provides access to its
 * child views.
 */
public final class TopicsMaterialChipBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private TopicsMaterialChipBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicsMaterialChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicsMaterialChipBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The chip is inflated detached, then added only if attachToParent is true.
        View root = inflater.inflate(R.layout.topics_material_chip, parent, false);
        // A true attachToParent with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicsMaterialChipBinding bind(@NonNull View rootView) {
        // Null is the only input rejected with this message; a non-Chip root throws
        // ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This binding wraps only the root chip and exposes no children.
        return new TopicsMaterialChipBinding((Chip) rootView);
    }
}
