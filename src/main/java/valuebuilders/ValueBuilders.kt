package valuebuilders

import stringvalues.ValuesMap
import urlparams.EncodedParametersBuilder

object ValueBuilders {

    /** The parameters that an encoded builder holds, decoded. */
    @JvmStatic
    fun build(builder: EncodedParametersBuilder): ValuesMap = builder.build()
}
