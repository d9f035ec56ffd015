// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
package com.zenvovel.ads

enum class AdSize(val heightDp: Int) { HEIGHT_50(50), HEIGHT_90(90), HEIGHT_250(250) }
