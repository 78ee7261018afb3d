/*
 * Wraps a status reply whose info is always present while data may be null.
 */
package com.torlavan.helbling.data.json

data class StatusDto(
    val status: StatusInfoDto,
    val data: StatusDataDto?
)
