/*
 * Holds one group of a package structure as parsed by Moshi, with each JSON key renamed through
 * @Json. Groups nest recursively through groups, and items lists the group's package items.
 */
package com.torlavan.helbling.data.json

import com.squareup.moshi.Json

data class GroupStructureDTO (
    @Json(name = "groupId")
    val id: String,
    @Json(name = "groupTitle")
    val title: String,
    @Json(name = "groupSubTitle")
    val subtitle: String,
    @Json(name = "groupContentDescription")
    val description: String,
    @Json(name = "groupLayoutType")
    val layoutType: String,
    @Json(name = "groupImageUrl")
    val images: GroupImageDTO,
    @Json(name = "groups")
    val groups: List<GroupStructureDTO>,
    @Json(name = "packageItems")
    val items: List<PackageItemDTO>
)
