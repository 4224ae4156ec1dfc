/*
 * Reports a blog tap by group and item index, along with the list those indexes refer to.
 */
package com.zenromex.customer.views.interfaces

import com.zenromex.customer.views.datamodel.BlogData

interface BlogClickListener {
    fun onBlogClicked(
        groupIndex: Int,
        clickedIndex: Int,
        blogDataList: ArrayList<BlogData>
    )
}
