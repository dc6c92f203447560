/*
 * Response of a receive review; with no defaults, all three values must be given.
 */
package com.nortevik.wms.model

data class ResponseReceiveReviewStatus(
    var cImpOrderId: Int,
    var cReceiveId: Int,
    var DateReceive: String
)
