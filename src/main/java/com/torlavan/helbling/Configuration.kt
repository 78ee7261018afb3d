package com.torlavan.helbling

/**
 * Holds the API login and the ProductGroup that selects group-specific behaviour, such as the
 * typeface.
 */
data class Configuration(val username: String, val password: String, val group: ProductGroup)
