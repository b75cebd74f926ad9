/*
 * Builds a session summary text and shows it as an alert with two buttons. run formats the amount
 * with grouping and two decimals, stamps the current date and time, and renders the duration in
 * hours and minutes using the device's first locale. It then asks the AlertDispatcher from CoreIoC
 * to show the alert. Both buttons call onDismiss; the secondary one then also calls onEditAlerts.
 */
package app.gaming

import alert.presenter.AlertDispatcher as IModalPresenter
import alert.presenter.ModalPresenterAlertConfig
import alert.presenter.ModalPresenterAlertCta
import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import app.R
import app.alrador.ServiceLookup
import java.text.DateFormat
import java.util.Date

internal class ShowSessionSummaryCoroutine(
    private val durationMinutes: Int,
    private val amount: Double,
    private val viewModel: GarriRioPresenter,
    private val context: Context,
    private val onDismiss: ServiceLookup,
    private val onEditAlerts: ServiceLookup,
) {

    suspend fun run() {
        // Uses the default locale; for example, 1234.5 becomes 1,234.50 in an English locale.
        val amountStr = String.format("%,.2f", amount)
        val stamp = DateFormat.getDateTimeInstance().format(Date(System.currentTimeMillis()))

        val body = buildString {
            append(context.getString(R.string.session_summary_generated_on, stamp))
            append("\n\n")

            // Duration formatted with the context locale via ICU MeasureFormat
            val locale = context.resources.configuration.locales[0]
            // Zero or negative durations are shown as one minute.
            val totalMin = durationMinutes.coerceAtLeast(1)
            val hours = totalMin / 60
            val mins = totalMin % 60
            // Hours appear only when there is at least one full hour.
            val hoursM = hours.takeIf { it > 0 }
            // Minutes are dropped when they are zero unless hours are zero too; for example, 120
            // gives 2 hours only, 125 gives 2 hours and 5 minutes, and 0 gives 1 minute.
            val minsM = mins.takeIf { it > 0 || hours == 0 }

            // WIDE width spells out the units in words rather than abbreviating them.
            val mf = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE)
            val durationStr = mf.formatMeasures(
                *listOfNotNull(
                    hoursM?.let { Measure(it, MeasureUnit.HOUR) },
                    minsM?.let { Measure(it, MeasureUnit.MINUTE) },
                ).toTypedArray()
            )

            append(context.getString(R.string.session_summary_you_spent_over, amountStr, durationStr))
            append("\n\n")

            append(context.getString(R.string.session_summary_explanation))
        }

        // Looked up only after the body is built, so a missing dispatcher throws after all the
        // formatting has run.
        val modal = viewModel.ioc.get(IModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")

        modal.showAlert(
            ModalPresenterAlertConfig(
                titleText = context.getString(R.string.session_summary_title),
                messageText = body,
                defaultAction = ModalPresenterAlertCta(
                    context.getString(R.string.session_summary_confirm),
                    false,
                    { onDismiss.invoke() }
                ),
                secondaryAction = ModalPresenterAlertCta(
                    context.getString(R.string.session_summary_dismiss),
                    false,
                    {
                        // onDismiss runs before onEditAlerts.
                        onDismiss.invoke()
                        onEditAlerts.invoke()
                    }
                )
            )
        )
    }
}
