package com.norvinia.norvinia_player.home

import com.norvinia.norvinia_player.NorviniaPlayer
import sdk.core.domain.models.SectionType
import sdk.core.domain.models.Source
import sdk.core.domain.models.ViewThemes
import sdk.core.feed.FeedFragment

/**
 * Carries the configuration's toolbar, playlist and close flags over as they are; only the section
 * type is converted, and the theme is supplied by the caller.
 */
internal fun NorviniaPlayer.PlaylistViewConfiguration.toArguments(
    theme: ViewThemes.ViewTheme
): HomeActivity.Arguments =
    HomeActivity.Arguments(
        showToolbar,
        toolbarTitle,
        showMyPlaylists,
        theme,
        sectionType.toSectionType(),
        closeOnPlaylistLoad
    )


/**
 * A null receiver still yields usable args, so a launch without Arguments opens a feed with
 * default settings.
 */
internal fun HomeActivity.Arguments?.toFeedFragmentArgs(): FeedFragment.FeedFragmentArgs =
    if (this != null) {
        // Source, recommendation, pinned playlists, account settings and bottom bar are fixed for
        // the SDK feed and never come from Arguments.
        FeedFragment.FeedFragmentArgs(
            source = Source.Sdk,
            loadTopRecommendation = false,
            showToolbar = showToolbar,
            toolbarTitle = toolbarTitle,
            showPinnedPlaylists = false,
            allowAccountSettings = false,
            displayBottomBar = false,
            theme = theme.toFeedFragmentArgsTheme(),
            showMyPlaylists = showMyPlaylists,
            sectionType = sectionType
        )
    } else {
        // Toolbar, title, theme and section type keep the args' defaults
        FeedFragment.FeedFragmentArgs(
            source = Source.Sdk,
            loadTopRecommendation = false,
            showPinnedPlaylists = false,
            allowAccountSettings = false,
            displayBottomBar = false,
            showMyPlaylists = false
        )
    }

/**
 * The when has no else, so a new section type fails to compile until it is mapped here.
 */
private fun NorviniaPlayer.PlaylistViewConfiguration.SectionType.toSectionType(): SectionType =
    when (this) {
        NorviniaPlayer.PlaylistViewConfiguration.SectionType.Horizontal -> SectionType.Horizontal
        NorviniaPlayer.PlaylistViewConfiguration.SectionType.Grid -> SectionType.Grid
    }

/**
 * The when has no else, so a new theme fails to compile until it is mapped here.
 */
private fun ViewThemes.ViewTheme.toFeedFragmentArgsTheme(): FeedFragment.Theme =
    when (this) {
        ViewThemes.ViewTheme.Light -> FeedFragment.Theme.Light
        ViewThemes.ViewTheme.Dark -> FeedFragment.Theme.Dark
    }
