/*
 * Parses the "documents" array of a JSON response body into DocumentReference pairs of reference
 * and URL, kept in array order; the companion implements ResponseParser.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

class DocumentsResponse(private val documents: List<DocumentReference>) {

    fun getDocuments(): List<DocumentReference> {
        return this.documents
    }

    override fun toString(): String {
        return "ResponseDocuments(documents=$documents)"
    }

    companion object : ResponseParser<DocumentsResponse> {
        override fun parse(body: ResponseBody, ): DocumentsResponse {
            // getJSONArray and getString throw JSONException on a missing key, so one incomplete
            // entry fails the whole parse.
            val documentsArray = JSONObject(body.string()).getJSONArray("documents")
            val length = documentsArray.length()
            val documents = ArrayList<DocumentReference>(length)
            for (i in 0 until length) {
                val json = documentsArray.getJSONObject(i)
                documents.add(DocumentReference(json.getString("documentRef"), json.getString("documentUrl")))
            }
            return DocumentsResponse(documents)
        }

    }



}
