/*
 * Hosts a PlaylistsFragment inside a FrameLayout it builds in code, translating its own Parcelable
 * Args into PlaylistsFragment.Args. Arguments must be set before the view is created. With no
 * Bundle, requireArguments throws; with no Args under ARGS_KEY, the container simply stays empty.
 */
package sdk.core.section

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norvinia.norvinia_player.R
import kotlinx.parcelize.Parcelize
import sdk.core.domain.model.SectionType
import sdk.core.domain.model.Source
import sdk.core.playlists.PlaylistsFragment

/**
 * A screen the browser navigated to (a section opened from the feed, or "my playlists"): it shows
 * the section [Args.flag] names, or the recently played playlists, through a [PlaylistsFragment].
 */
class DestinationFragment : androidx.fragment.app.Fragment() {

    /**
     * Read back from the arguments Bundle under ARGS_KEY. Only showMyPlaylists, flag, title,
     * showToolbar and theme reach the child.
     */
    @Parcelize
    data class Args(
        val source: Source,
        val showToolbar: Boolean,
        val showMyPlaylists: Boolean,
        val showBottomBar: Boolean,
        val theme: Theme?,
        val title: String?,
        /** The id of the section shown; null for "my playlists". */
        val flag: String?,
        val sectionType: SectionType,
    ) : Parcelable

    enum class Theme { Light, Dark }

    /**
     * The container id is set here so the child transaction and the restore check below can find
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.destinationContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a configuration change the child fragment manager has already restored the
        // PlaylistsFragment. Returning here keeps exactly one child instead of stacking a second.
        if (childFragmentManager.findFragmentById(R.id.destinationContainer) != null) return
        val args = requireArguments().getParcelable<Args>(ARGS_KEY) ?: return
        val playlistsArgs = PlaylistsFragment.Args(
            sectionId = if (args.showMyPlaylists) null else args.flag,
            title = args.title,
            showToolbar = args.showToolbar,
            theme = args.theme?.let { PlaylistsFragment.Theme.valueOf(it.name) },
        )
        // commitNow attaches the child before this method returns rather than on a later
        // main-thread pass.
        childFragmentManager.beginTransaction()
            .replace(R.id.destinationContainer, PlaylistsFragment.newInstance(playlistsArgs))
            .commitNow()
    }

    companion object {
        const val ARGS_KEY = "args"
    }
}
