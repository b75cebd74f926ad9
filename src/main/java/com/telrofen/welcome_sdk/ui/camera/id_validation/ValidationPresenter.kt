package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.IdValidation
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationContract
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File

/**
 * ValidationActivity's presenter: the module's document gives the phases, a passport's page
 * alone, else an identity card's front and then its back.
 */
class ValidationPresenter(
    view: BaseValidationContract.View,
    repository: IncodeWelcomeRepository,
    imageDir: File,
    idValidation: IdValidation,
    disposables: CompositeDisposable,
) : BaseValidationPresenter(
    view,
    repository,
    imageDir,
    IdScan(idValidation.idType, idValidation.idCategory),
    if (idValidation.idType == IdScan.IdType.PASSPORT) listOf(ValidationPhase.PASSPORT) else listOf(ValidationPhase.FRONT_ID, ValidationPhase.BACK_ID),
    disposables,
)
