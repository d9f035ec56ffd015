// Stands in for androidx.activity's enableEdgeToEdge() (activity 1.8+, which needs a newer
// androidx.core than this build's aapt can compile): lets the window draw behind the system bars.
package androidx.activity

import androidx.core.view.WindowCompat

fun ComponentActivity.enableEdgeToEdge() {
    // Only this; androidx's version also sets the system bars' colors.
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
