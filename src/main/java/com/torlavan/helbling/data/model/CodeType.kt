/*
 * Code kinds, each paired with its lowercase apiName string.
 */
package com.torlavan.helbling.data.model

enum class CodeType(val apiName: String) {
    CODE("code"),
    ISBN("isbn"),
    ID("dbid")
}
