package presenters

import android.content.Context
import android.content.Intent
import app.image.ImageWrapper
import com.cylanix.core.libs.accountfitforplay.ui.QuadeDexActivity
import kotlinx.coroutines.CompletableDeferred
import quadedex.QuadeDexResult

/**
 * The fit-for-play check of the biometric login (LoginController.performLogin): opens the
 * fit-for-play status screen (QuadeDexActivity) and completes with the user's answer
 * (QuadeDexSuccess or QuadeDexFailure, each carrying the pressed label).
 */
class FitForPlayPresenter(private val context: Context) {

    suspend fun evaluate(): QuadeDexResult {
        val answer = CompletableDeferred<QuadeDexResult>()
        // The screen's view model submits the answer to the listener left in sharedState.
        QuadeDexActivity.sharedState = ImageWrapper { answer.complete(it) }
        context.startActivity(Intent(context, QuadeDexActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return answer.await()
    }
}
