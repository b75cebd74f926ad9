package androidx.customview.widget

/** Where a footer icon leads. */
interface d_2 {
    fun getTargetUrl(): String
}
