package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for {@link com.google.android.material.card.MaterialCardView} which provides
 * access to its child views.
 */
public final class SmallCardViewItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final FrameLayout frameLytVideoIcon;

    @NonNull
    public final MaterialCardView imageCard;

    @NonNull
    public final ImageView ivBookmark;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivPostOpen;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView postImage;

    @NonNull
    public final TextView postLikes;

    @NonNull
    public final TextView postOpenCount;

    @NonNull
    public final TextView postTiming;

    @NonNull
    public final TextView postTitle;

    private SmallCardViewItemBinding(@NonNull MaterialCardView rootView,
                                     @NonNull MaterialCardView cardView, @NonNull FrameLayout frameLytVideoIcon,
                                     @NonNull MaterialCardView imageCard, @NonNull ImageView ivBookmark,
                                     @NonNull ImageView ivLike, @NonNull ImageView ivPostOpen, @NonNull ImageView ivShare,
                                     @NonNull ImageView postImage, @NonNull TextView postLikes,
                                     @NonNull TextView postOpenCount, @NonNull TextView postTiming,
                                     @NonNull TextView postTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.frameLytVideoIcon = frameLytVideoIcon;
        this.imageCard = imageCard;
        this.ivBookmark = ivBookmark;
        this.ivLike = ivLike;
        this.ivPostOpen = ivPostOpen;
        this.ivShare = ivShare;
        this.postImage = postImage;
        this.postLikes = postLikes;
        this.postOpenCount = postOpenCount;
        this.postTiming = postTiming;
        this.postTitle = postTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SmallCardViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmallCardViewItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps layout params from parent; the view is added below
        // only when asked.
        View root = inflater.inflate(R.layout.small_card_view_item, parent, false);
        // With attachToParent true, a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmallCardViewItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view, and id then holds that view's id for the error
        // message.
        missingId: {
            // The root card itself serves as the card view.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.frameLytVideoIcon;
            // frameLytVideoIcon is checked first, so it is the one reported when several views are
            // missing.
            FrameLayout frameLytVideoIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLytVideoIcon == null) {
                break missingId;
            }

            id = R.id.imageCard;
            // imageCard is a nested MaterialCardView, separate from the root card.
            MaterialCardView imageCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.ivBookmark;
            ImageView ivBookmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBookmark == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ivPostOpen;
            ImageView ivPostOpen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPostOpen == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.postImage;
            // postImage is looked up from the root, not from imageCard, so it may sit at any depth
            // below the root.
            ImageView postImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (postImage == null) {
                break missingId;
            }

            id = R.id.postLikes;
            TextView postLikes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postLikes == null) {
                break missingId;
            }

            id = R.id.postOpenCount;
            TextView postOpenCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postOpenCount == null) {
                break missingId;
            }

            id = R.id.postTiming;
            TextView postTiming = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postTiming == null) {
                break missingId;
            }

            id = R.id.postTitle;
            TextView postTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postTitle == null) {
                break missingId;
            }

            // All eleven looked-up views are non-null by this point, and cardView repeats the
            // root.
            return new SmallCardViewItemBinding((MaterialCardView) rootView, cardView,
                    frameLytVideoIcon, imageCard, ivBookmark, ivLike, ivPostOpen, ivShare, postImage,
                    postLikes, postOpenCount, postTiming, postTitle);
        }
        // Any of the eleven required child ids can end up here; the message names just the first
        // one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
