// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
// The SDK's stored rows; nothing in the tree reads or writes them, so only the key is known.
package com.zenvovel.ads.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class SdkEntity(@PrimaryKey val id: Long)
