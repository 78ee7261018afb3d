package com.torlavan.helbling.data.json

import com.squareup.moshi.Json

/**
 * Data-Transfer-Object für das "Status ange­for­der­ter Struk­tur" JSON.
 */
data class StatusStructureDTO(
    @param:Json(name = "structureCurrentVersionURL")
    val url: String?,

    @param:Json(name = "structureGroupURL")
    val groupUrl: String?,

    @param:Json(name = "structureCurrentVersion")
    val version: String?,

    @param:Json(name = "materialGroupID")
    val groupId: Int?,

    @param:Json(name = "materialGroupTitle")
    val groupTitle: String?,

    /* Mehrsprachige Fehlertexte */
    @param:Json(name = "noMaterialContentAppResponseEN")
    val errorEn: String?,

    @param:Json(name = "noMaterialContentAppResponseDE")
    val errorDe: String?,

    @param:Json(name = "noMaterialContentAppResponseES")
    val errorEs: String?
)
