package app.http2

import app.theme.BooleanUtils
import app.theme.CoroutineScopeHolder
import app.transfer.SessionDeleter
import encoding.DynamicRangeSpec
import http.AnnotatedTextSink
import http.HeaderBuilder
import http.HttpMethod
import http.RootCheckSender
import settings.AttributeKey
import settings.PreferenceReader
import typeinfo.ImageWrapper
import values.ValuesBuilders

class HttpRequestBuilder {
    val urlBuilder: RootCheckSender = RootCheckSender()
    var method: HttpMethod = HttpMethod.DefaultMethod
    val headers: HeaderBuilder = HeaderBuilder(7)
    var body: Any = SessionDeleter.EMPTY
    var executionContext: CoroutineScopeHolder = BooleanUtils.createJob()
    val attributes = PreferenceReader()

    /**
     * A null type removes the key instead of storing null, so a later getOrNull returns null.
     */
    fun setBodyType(type: ImageWrapper?) {
        with(attributes) {
            if (type != null) put(BodyTypeAttributes.bodyTypeKey, type) else backingMap().remove(BodyTypeAttributes.bodyTypeKey)
        }
    }

    /**
     * Method, body and URL parts are replaced; headers are appended and attributes merged, with
     * matching keys overwritten.
     */
    fun takeFrom(builder: HttpRequestBuilder) {
        method = builder.method
        body = builder.body
        // Going through setBodyType means a source without a body type also clears this builder's.
        setBodyType(builder.attributes.getOrNull(BodyTypeAttributes.bodyTypeKey) as ImageWrapper?)
        // Copy every part of the other builder's URL
        val source = builder.urlBuilder
        val target = urlBuilder
        target.protocol = source.protocol
        target.host = source.host
        target.port = source.port
        target.pathSegments = source.pathSegments
        target.user = source.user
        target.password = source.password
        // Parameters go into a new sink, and parameters wraps that new sink rather than the
        // source's.
        val encodedParameters = AnnotatedTextSink(7)
        ValuesBuilders.appendAll(encodedParameters, source.encodedParameters)
        target.encodedParameters = encodedParameters
        target.parameters = DynamicRangeSpec(encodedParameters)
        target.fragment = source.fragment
        target.trailingQuery = source.trailingQuery
        target.pathSegments = target.pathSegments
        ValuesBuilders.appendAll(headers, builder.headers)
        // Keys are listed first, so iteration stays valid even when builder is this same instance.
        for (builderKey in builder.attributes.backingMap().keys.toList()) {
            @Suppress("UNCHECKED_CAST")
            attributes.put(builderKey as AttributeKey<Any>, builder.attributes.get(builderKey))
        }
    }

    companion object
}
