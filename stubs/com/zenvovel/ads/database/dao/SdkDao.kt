// Stand-in for the Zenvovel ad SDK core, which is not in the tree and no registry serves: no ad is ever served.
// The SDK's DAO; nothing in the tree calls it, so it has no queries.
package com.zenvovel.ads.database.dao

import androidx.room.Dao

@Dao
interface SdkDao
