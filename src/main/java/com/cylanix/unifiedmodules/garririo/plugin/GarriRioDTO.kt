package com.cylanix.unifiedmodules.garririo.plugin

import androidx.annotation.Keep

/**
 * Data transfer object for responsible gaming data.
 *
 * @property showHeader if the header of the RG section needs to be shown.
 * @property showFooter if the footer of the RG section needs to be shown.
 */
@Keep
data class GarriRioDTO(
    val showHeader: Boolean,
    val showFooter: Boolean
)
