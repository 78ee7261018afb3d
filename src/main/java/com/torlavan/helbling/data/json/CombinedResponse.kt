package com.torlavan.helbling.data.json

/**
 * Only statusDto has no default, so every construction must supply it.
 */
data class CombinedResponse(
    val groupDTO: GroupStructureDTO? = null, // Hauptgruppe kann null sein
    val books: List<BookDTOwithID> = emptyList(), // Leere Liste als Standard
    val statusDto: StatusDto,
    val rootGroupId: String? = null
)
