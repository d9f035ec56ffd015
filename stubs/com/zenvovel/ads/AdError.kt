// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
package com.zenvovel.ads

class AdError(val message: String) {
    override fun toString() = message
}
