/*
 * Loads the session's unsigned documents, has the server sign them and reports how the module
 * ended on the ResultBus. On creation it shows the loading state and fetches the unsigned list on
 * a main-thread coroutine scope, then fills the adapter. Continue runs sign(), which posts the
 * loaded documents' refs, fetches the signed ones only when the start extra asks for it, and ends
 * through end(). The documents list is shared by the adapter's click handler and sign(), and
 * onDestroy cancels the scope, stopping any call still running.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.binding.ActivityAesBinding
import com.telrofen.welcome_sdk.data.remote.api.SigningApi
import com.telrofen.welcome_sdk.data.remote.beans.DocumentReference
import com.telrofen.welcome_sdk.data.remote.beans.DocumentsResponse
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The e-signature module's screen (IncodeWelcome.openAes): it lists the session's unsigned
 * documents (omni/es/documents/unsigned) in DocumentsAdapter, each one viewable at its URL;
 * Continue has the server sign them (omni/es/process/sign), then, when the module asks for it
 * (AES.downloadDocument), fetches the signed ones (omni/es/documents/signed). The module's
 * AESResult goes on the ResultBus (SUCCESS, or ERROR when a call fails) and the screen closes.
 * Leaving it publishes USER_CANCELLED.
 */
class AesActivity : BaseActivity() {

    /**
     * The Main dispatcher keeps show() and the adapter calls inside the launched blocks on the UI
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Empty until the unsigned list loads; the adapter's positions index into this list, which
     * sign() also reads.
     */
    private var documents: List<DocumentReference> = emptyList()
    private lateinit var binding: ActivityAesBinding

    override fun getModule(): Modules = Modules.AE_SIGNATURE

    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = { AESResult(ResultCode.USER_CANCELLED) })

    /**
     * Read again on each access; checkNotNull throws IllegalStateException when the repository has
     * no signing API, which the try blocks below report as ERROR.
     */
    private val signingApi: SigningApi get() = checkNotNull(IncodeWelcome.getInstance().incodeWelcomeRepository.signingApi)
    private val hardwareId: String get() = IncodeWelcome.getInstance().incodeWelcomeRepository.hardwareId

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = ActivityAesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A tapped document's URL goes to whichever app handles ACTION_VIEW.
        val adapter = DocumentsAdapter { position ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(documents[position].documentUrl)))
        }
        binding.rvDocuments.layoutManager = LinearLayoutManager(this)
        binding.rvDocuments.adapter = adapter
        binding.btnContinue.setOnClickListener { sign() }
        show(binding.loadingLayout)
        scope.launch {
            try {
                documents = DocumentsResponse.parse(signingApi.getUnsignedDocuments(hardwareId)).getDocuments()
                adapter.updatedNumberOfDocs(documents.size)
                show(binding.signatureLayout)
            } catch (e: Throwable) {
                // Rethrowing cancellation lets scope.cancel() in onDestroy stop the coroutine
                // without publishing an ERROR result.
                if (e is CancellationException) throw e
                end(AESResult(ResultCode.ERROR, e))
            }
        }
    }

    private fun sign() {
        // Disabled before the call so a second tap cannot start a second signing request.
        binding.btnContinue.isEnabled = false
        show(binding.loadingLayout)
        // Refs "a" and "b" give {"documentRefs":["a","b"]}; an empty documents list is sent as an
        // empty array.
        val body = JSONObject().put("documentRefs", JSONArray(documents.map { it.documentRef }))
        scope.launch {
            try {
                val request = body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                signingApi.signDocument(hardwareId, request)
                // With downloadDocument false, or the extra missing, SUCCESS carries an empty
                // list.
                val signed = if (intent.getBooleanExtra(EXTRA_DOWNLOAD, false)) {
                    DocumentsResponse.parse(signingApi.getSignedDocuments(hardwareId)).getDocuments()
                } else emptyList()
                show(binding.successLayout)
                end(AESResult(ResultCode.SUCCESS, null, signed))
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                show(binding.failLayout)
                end(AESResult(ResultCode.ERROR, e))
            }
        }
    }

    /**
     * Load failures, signing success and signing failure all end here: the result is published,
     * then the screen finishes.
     */
    private fun end(result: AESResult) {
        ResultBus.publish(result)
        finish()
    }

    /** Shows one of the screen's states and hides the others. */
    private fun show(state: View) {
        // Compared by identity, so only the passed layout stays visible and the other three are
        // gone.
        listOf(binding.loadingLayout, binding.signatureLayout, binding.successLayout, binding.failLayout)
            .forEach { it.visibility = if (it === state) View.VISIBLE else View.GONE }
    }

    override fun onDestroy() {
        // Cancelled before super so no pending call publishes a result or touches views after
        // destruction.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_DOWNLOAD = "extra_download_document"

        /** Opens the screen of the module; [downloadDocument]: fetch the signed documents at the end. */
        @JvmStatic
        fun start(context: Context, downloadDocument: Boolean) {
            // The flag travels as an intent extra, which sign() reads with false as its default.
            context.startActivity(Intent(context, AesActivity::class.java).putExtra(EXTRA_DOWNLOAD, downloadDocument))
        }
    }
}
