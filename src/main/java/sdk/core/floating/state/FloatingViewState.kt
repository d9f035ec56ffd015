package sdk.core.floating.state

/** Where the floating player sits: free on the screen, or docked (sticky) at its left or right side. */
enum class FloatingPosition { Free, StickyLeft, StickyRight }

/** What the floating player shows: expanded or not, and where it sits. */
data class FloatingViewState(val expanded: Boolean, val position: FloatingPosition)
