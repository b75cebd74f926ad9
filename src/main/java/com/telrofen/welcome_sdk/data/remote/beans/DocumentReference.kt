package com.telrofen.welcome_sdk.data.remote.beans

/**
 * One of the session's uploaded documents, as DocumentsResponse reads it from its "documents"
 * array: the document's reference and the URL it can be fetched from.
 */
data class DocumentReference(val documentRef: String, val documentUrl: String)
