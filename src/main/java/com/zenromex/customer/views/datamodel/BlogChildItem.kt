/*
 * Holds one blog media entry as fourteen non-null strings: summary text and HTML, titles, image,
 * icon, media and video links, and a share link.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
public data class BlogChildItem (val blogId : String,
                                 val mdsMediaSummary : String,
                                 val mdsMediaSummaryHtml : String,
                                 val mdsTeaserTitle : String,
                                 val mdsMediaImage : String,
                                 val mdsTeaserIcon : String,
                                 val mdsCrossImage : String,
                                 val mdsMediaLink : String,
                                 val mdsMediaLabel : String,
                                 val mdsSearchActiveImage : String,
                                 val mdsIsVideo : String,
                                 val mdsTitleLength : String,
                                 val blogShareLink : String,
                                 val mdsVideoLink : String) : Parcelable
