/*
 * Opens the ID validation screen and builds its presenter. start writes the IdValidation's id type
 * and category into the intent as enum names. createPresenter reads them back with valueOf and
 * passes them to ValidationPresenter, along with IncodeWelcome's shared repository and
 * subscription container.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.content.Context
import android.content.Intent
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.IdValidation
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter

/**
 * The camera ID validation module's screen (IncodeWelcome.openIdValidation): the module's document
 * (its id type and category travel in the intent) validated phase by phase by [ValidationPresenter].
 */
class ValidationActivity : BaseValidationActivity() {

    override fun getModule(): Modules = Modules.ID_VALIDATION

    override fun createPresenter(): BaseValidationPresenter {
        val welcome = IncodeWelcome.getInstance()
        // A missing extra falls back to ID and FIRST, so an intent without extras validates an
        // identity card, front then back; a name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        val idValidation = IdValidation(
            IdScan.IdType.valueOf(intent.getStringExtra(EXTRA_ID_TYPE) ?: IdScan.IdType.ID.name),
            IdCategory.valueOf(intent.getStringExtra(EXTRA_ID_CATEGORY) ?: IdCategory.FIRST.name),
        )
        // filesDir is where the presenter writes each phase's JPEG before uploading it.
        return ValidationPresenter(this, welcome.incodeWelcomeRepository, filesDir, idValidation, welcome.compositeDisposableOldIdApi)
    }

    companion object {
        private const val EXTRA_ID_TYPE = "idType"
        private const val EXTRA_ID_CATEGORY = "idCategory"

        @JvmStatic
        fun start(context: Context, idValidation: IdValidation) {
            context.startActivity(
                Intent(context, ValidationActivity::class.java)
                    .putExtra(EXTRA_ID_TYPE, idValidation.idType.name)
                    .putExtra(EXTRA_ID_CATEGORY, idValidation.idCategory.name)
            )
        }
    }
}
