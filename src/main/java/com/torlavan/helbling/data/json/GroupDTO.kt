/*
 * Wraps the JSON groupStructure array as a GroupStructureDTO list.
 */
package com.torlavan.helbling.data.json

import com.squareup.moshi.Json

data class GroupDTO (
    @Json(name = "groupStructure")
    val groupStructure : List<GroupStructureDTO>
)
