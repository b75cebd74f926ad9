/*
 * Holds an optional span style and paragraph style, with equality and hash taken over both; both
 * secondary constructors leave the span style null.
 */
package app.saver

import androidx.compose.ui.text.PlatformParagraphStyle
import kotlin.jvm.internal.DefaultConstructorMarker

class PlatformTextStyle(spanStyle: InboxCallback?,
						paragraphStyle: PlatformParagraphStyle?
) {

	constructor() : this(
		spanStyle = null,
		paragraphStyle = PlatformParagraphStyle(0)
	)

	/**
	 * The marker is not read; value goes to PlatformParagraphStyle together with null.
	 */
	constructor(value: Int, marker: DefaultConstructorMarker?) : this(
		spanStyle = null,
		paragraphStyle = PlatformParagraphStyle(value, null)
	)

	val spanStyle: InboxCallback?
	val paragraphStyle: PlatformParagraphStyle?

	init {
		this.spanStyle = spanStyle
		this.paragraphStyle = paragraphStyle
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true else if (other !is PlatformTextStyle) return false
		if (paragraphStyle != other.paragraphStyle) return false
		if (spanStyle != other.spanStyle) return false
		return true
	}

	/**
	 * Example: a null span style and a paragraph hash of 5 give 0 * 31 + 5 = 5, using the same two
	 * fields equals compares.
	 */
	override fun hashCode(): Int {
		var res: Int
		if (spanStyle != null) {
			res = spanStyle.hashCode()
		} else {
			res = 0
		}
		res = (res * 31) + (paragraphStyle?.hashCode() ?: 0)
		return res
	}

	override fun toString(): String {
		return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
	}
}
