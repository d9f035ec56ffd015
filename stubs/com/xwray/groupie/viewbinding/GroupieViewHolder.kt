// Stands in for Groupie's com.xwray.groupie.viewbinding.GroupieViewHolder (not served by the
// registry): a view holder that carries the ViewBinding of its row.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

open class GroupieViewHolder<T : ViewBinding>(val binding: T) :
    com.xwray.groupie.GroupieViewHolder(binding.root)
