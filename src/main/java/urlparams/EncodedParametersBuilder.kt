package urlparams

import stringvalues.ValuesMap
import valuesapi.ValuesBuilder

/** URL parameters held already encoded; build gives their values decoded. */
interface EncodedParametersBuilder : ValuesBuilder {
    fun build(): ValuesMap
}
