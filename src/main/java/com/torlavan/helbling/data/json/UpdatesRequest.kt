/*
 * Bundles three lists of UpdateMaterial, split by identifier kind, with an installation string.
 */
package com.torlavan.helbling.data.json

data class UpdatesRequest(
    val isbns: List<UpdateMaterial>,
    val codes: List<UpdateMaterial>,
    val dbids: List<UpdateMaterial>,
    val installation: String
)
