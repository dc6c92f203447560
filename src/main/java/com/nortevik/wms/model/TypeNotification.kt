/*
 * Lists notification kinds: none, or one tied to an expiration date.
 */
package com.nortevik.wms.model

enum class TypeNotification {
    NONE,
    EXPIRATION_DATE
}
