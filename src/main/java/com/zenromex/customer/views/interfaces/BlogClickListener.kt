package com.zenromex.customer.views.interfaces

import com.zenromex.customer.views.datamodel.BlogData

interface BlogClickListener {
    /**
     * blogDataList may be null, so implementations must handle that case.
     */
    fun onBlogClicked(
        groupIndex: Int,
        clickedIndex: Int,
        blogDataList: ArrayList<BlogData>?
    )
}
