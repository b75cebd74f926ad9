/*
 * Dialog that shows alert text taken from its arguments, using resource defaults for missing
 * parts. Its primary button asks the attached host to start the biometric prompt. Every dismissal
 * emits a Failure on the host activity's callback channel. The host is kept only between attach
 * and detach, so clicks and dismissals have no effect while it is null.
 */
package app.biometrics2

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.biometrics.model.AlertData
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import kotlinx.coroutines.launch

public class BiometricDialogFragment : DialogFragment() {

    private var host: PromptHost? = null

    /**
     * Reads the AlertData stored under ALERT_DATA_KEY, using the typed overload on API 33 and
     * above. It is null when there are no arguments or the stored value is not AlertData.
     */
    val alertData: AlertData?
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ALERT_DATA_KEY, AlertData::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable(ALERT_DATA_KEY) as? AlertData
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the context does not implement PromptHost, which turns the primary button and
        // the dismiss emission into no-ops.
        host = context as? PromptHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_biometric_dialog, container, false)

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        host?.let { promptHost ->
            val callback = (promptHost as BiometricsPromptActivity).authenticationCallback
            // This runs on every dismissal, including the secondary button, so collectors of the
            // channel see a Failure.
            callback.scope.launch { callback.channel.emit(ErrorKind.Failure) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The attributes are changed and then assigned back to the window so the full width and
        // content height take effect.
        dialog?.window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val alertData = this.alertData
        // Each text falls back to its string resource when alertData is null or the field is null
        // or blank. For example, a title of "  " shows the default title.
        getView()?.findViewById<TextView?>(R.id.tv_cancelled_title)?.run {
            text = alertData?.title.takeIf { !it.isNullOrBlank() }
                ?: getString(R.string.cylanix_biometric_edu_title)
        }
        getView()?.findViewById<TextView?>(R.id.tv_cancelled_desc)?.run {
            text = alertData?.message.takeIf { !it.isNullOrBlank() }
                ?: getString(R.string.cylanix_biometric_sheet_description)
        }
        getView()?.findViewById<TextView?>(R.id.tv_primary_btn)?.run {
            text = alertData?.primaryText.takeIf { !it.isNullOrBlank() }
                ?: getString(R.string.cylanix_biometrics_primary_button_title)
        }
        getView()?.findViewById<TextView?>(R.id.tv_secondary_btn)?.run {
            text = alertData?.secondaryText.takeIf { !it.isNullOrBlank() }
                ?: getString(R.string.cylanix_biometrics_secondary_button_title)
        }
        view.findViewById<Button>(R.id.tv_primary_btn).run {
            setOnClickListener { host?.launchBiometricPrompt() }
            // Hidden unless primaryVisible is true, so a null alertData also hides it.
            visibility = if (alertData?.primaryVisible == true) View.VISIBLE else View.GONE
        }
        view.findViewById<Button>(R.id.tv_secondary_btn).run {
            // Dismissing goes through onDismiss, which emits Failure.
            setOnClickListener { dismiss() }
        }
    }

    public companion object {
        const val ALERT_DATA_KEY = "ALERT_DATA_KEY"
    }
}
