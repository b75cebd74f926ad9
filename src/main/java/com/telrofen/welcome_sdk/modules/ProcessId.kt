package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory

/**
 * The process-ID module: the server processes the ID that the flow captured, of the flow's first
 * or second ID ([idCategory]); [isEnabledIdSummaryScreen] says whether the ID summary may show
 * after it. ProcessIdV2Activity.start hands both to its screen as extras.
 */
@Keep
class ProcessId(
    val idCategory: IdCategory = IdCategory.FIRST,
    val isEnabledIdSummaryScreen: Boolean = true
) : BaseModule(Modules.PROCESS_ID)
