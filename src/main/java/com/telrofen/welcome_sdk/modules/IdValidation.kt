package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory

/**
 * The camera ID validation module (the older ID capture, on ValidationActivity): which document
 * is validated, an identity card (its front, then its back) or a passport, and whether it is the
 * flow's first or second ID. (Guessed: no file names the module's class; its fields are the ones
 * the screen's phases need.)
 */
@Keep
class IdValidation(
    val idType: IdScan.IdType = IdScan.IdType.ID,
    val idCategory: IdCategory = IdCategory.FIRST,
) : BaseModule(Modules.ID_VALIDATION)
