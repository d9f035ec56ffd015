package sdk.player.util.share

import android.view.View

/** The view a share was asked from, for the share UI to anchor to. */
class ShareTarget(val anchor: View)
