/*
 * Turns an index into items[index] and returns onSelect's result; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

class FormsCountrySelectorScreenKtLambda3311Indexed(private val onSelect: Function1<Any?, Any>, private val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return onSelect(items[p1])
    }
}
