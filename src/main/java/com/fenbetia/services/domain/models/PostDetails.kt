/*
 * Mutable holder for a post's user id, id, title and body.
 */
package com.fenbetia.services.domain.models

data class PostDetails(
    var userId: Int,
    var id: Int,
    var title: String,
    var body: String
)
