/*
 * Free counts as floating; StickyLeft and StickyRight count as sticky.
 */
package sdk.core.common.util

import sdk.core.floating.state.FloatingPosition

fun isFloating(position: FloatingPosition): Boolean = position == FloatingPosition.Free

fun isSticky(position: FloatingPosition): Boolean =
    position == FloatingPosition.StickyLeft || position == FloatingPosition.StickyRight
