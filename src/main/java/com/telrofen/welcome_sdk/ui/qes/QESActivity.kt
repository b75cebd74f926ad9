/*
 * Loads the session's unsigned documents into the shared documents list on a main-thread
 * coroutine, lets the recycler adapter draw one row per entry, and on Continue posts every listed
 * documentRef for signing. Both calls run in the activity's own scope, which onDestroy cancels.
 * The load's failure and each outcome of signing go through end, which publishes one QESResult and
 * finishes; a cancellation is rethrown rather than reported. The four layouts switch through show,
 * so one is visible at a time.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.binding.QesBinding
import com.telrofen.welcome_sdk.binding.QesDocsRvItemBinding
import com.telrofen.welcome_sdk.data.remote.api.SigningApi
import com.telrofen.welcome_sdk.data.remote.beans.DocumentReference
import com.telrofen.welcome_sdk.data.remote.beans.DocumentsResponse
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.QESResult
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
 * The qualified e-signature module's screen (IncodeWelcome.openQes), as AesActivity on the QES
 * bindings: it lists the session's unsigned documents (omni/es/documents/unsigned), each row's
 * "View document" opening the document's URL ([q0]); Continue has the server sign them with QES
 * (omni/es/process/signQes). The module's QESResult goes on the ResultBus (SUCCESS, or ERROR when
 * a call fails) and the screen closes. Leaving it publishes USER_CANCELLED.
 */
class QESActivity : BaseActivity() {

    /**
     * Dispatchers.Main runs each launched block on the UI thread, so documents, the adapter and
     * the layouts are only touched there.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Stays empty until the load succeeds; the adapter reads its size and rows from here, and sign
     * sends the refs it holds at the time of the click.
     */
    private var documents: List<DocumentReference> = emptyList()
    private lateinit var binding: QesBinding

    override fun getModule(): Modules = Modules.QE_SIGNATURE

    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = { QESResult(ResultCode.USER_CANCELLED) })

    /**
     * Read on each use; checkNotNull throws IllegalStateException when the repository has no
     * signing API, which inside the launched blocks ends the screen with an ERROR result.
     */
    private val signingApi: SigningApi get() = checkNotNull(IncodeWelcome.getInstance().incodeWelcomeRepository.signingApi)
    private val hardwareId: String get() = IncodeWelcome.getInstance().incodeWelcomeRepository.hardwareId

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = QesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = DocumentRows()
        binding.documentsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.documentsRecyclerView.adapter = adapter
        binding.continueButton.setOnClickListener { sign() }
        show(binding.loadingLayout)
        scope.launch {
            try {
                // The adapter keeps no copy of its own, so it must be told after the list is
                // replaced.
                documents = DocumentsResponse.parse(signingApi.getUnsignedDocuments(hardwareId)).getDocuments()
                adapter.notifyDataSetChanged()
                show(binding.signatureScrollView)
            } catch (e: CancellationException) { throw e } catch (e: Throwable) {
                end(QESResult(ResultCode.ERROR, e))
            }
        }
    }

    private fun sign() {
        // Disabling Continue first stops a second tap from starting a second signing request.
        binding.continueButton.isEnabled = false
        show(binding.loadingLayout)
        // Built from the current list before launching, in list order: two documents give
        // {"documentRefs":[ref1,ref2]}.
        val body = JSONObject().put("documentRefs", JSONArray(documents.map { it.documentRef }))
        scope.launch {
            try {
                val request = body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                signingApi.signDocumentQes(hardwareId, request)
                // The success layout is set just before end finishes the activity, so it shows
                // only until the screen closes.
                show(binding.successLayout)
                end(QESResult(ResultCode.SUCCESS))
            } catch (e: CancellationException) { throw e } catch (e: Throwable) {
                show(binding.failLayout)
                end(QESResult(ResultCode.ERROR, e))
            }
        }
    }

    /**
     * The result is published before finish, so it is on the ResultBus by the time the screen
     * goes.
     */
    private fun end(result: QESResult) {
        ResultBus.publish(result)
        finish()
    }

    /** Shows one of the screen's states and hides the others. */
    private fun show(state: View) {
        // Compares by identity, so passing any view other than these four hides all of them.
        listOf(binding.loadingLayout, binding.signatureScrollView, binding.successLayout, binding.failLayout)
            .forEach { it.visibility = if (it === state) View.VISIBLE else View.GONE }
    }

    override fun onDestroy() {
        // Cancels a loading or signing coroutine still running; its CancellationException is
        // rethrown, so no result is published from it.
        scope.cancel()
        super.onDestroy()
    }

    /** The listed documents, one QesDocsRvItem row each: "Document n" and its "View document" link. */
    private inner class DocumentRows : RecyclerView.Adapter<DocumentRows.Row>() {
        inner class Row(val item: QesDocsRvItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun getItemCount(): Int = documents.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(QesDocsRvItemBinding.inflate(layoutInflater, parent))

        override fun onBindViewHolder(row: Row, position: Int) {
            // position is zero-based, so the first row is titled with 1 and the second with 2.
            row.item.tvContractName.text = getString(AppResources.string.onboard_sdk_aes_documents_list_item_title, position + 1)
            row.item.tvViewDoc.text = getString(AppResources.string.onboard_sdk_aes_documents_list_item_view_doc)
            // Read at bind time and captured by the listener, so a recycled row opens the document
            // it was last bound to.
            val documentUrl = documents[position].documentUrl
            row.item.tvViewDoc.setOnClickListener { v -> q0(this@QESActivity, documentUrl, v) }
        }
    }

    companion object {
        /** Opens the screen of the module. */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, QESActivity::class.java))
        }

        /**
         * A listed document's "View document" click (ClickDispatcher's last kind): opens the
         * document at [documentUrl], the String the click carries.
         */
        @JvmStatic
        fun q0(activity: QESActivity, documentUrl: String, view: View) {
            // Uri.parse does not check the URL; if no installed app handles ACTION_VIEW for it,
            // startActivity throws ActivityNotFoundException.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(documentUrl)))
        }
    }
}
