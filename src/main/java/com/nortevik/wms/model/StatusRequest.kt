/*
 * Three request states; a new OrderFulFill starts at IN_PROGRESS by default.
 */
package com.nortevik.wms.model

enum class StatusRequest {
    IN_PROGRESS,
    SUCCESS,
    FAILED
}
