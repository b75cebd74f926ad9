/*
 * Builds troubleshooter dialogs as Compose layouts, all drawn through showDialog. showDialog
 * stacks a caption, an icon and caller content in a weighted column above a centred bottom action
 * bar. Each public variant picks a title string, a drawable and a BottomAction. As content it
 * passes either a shared TroubleshooterSections value or a list built from a TroubleshooterState.
 * Colours and padding are read from the BrandTheme composition locals when the dialog is composed.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import app.R
import app.games.category.BrandTheme
import androidx.compose.ui.res.stringResource
import app.ui2.TroubleshooterActions.BottomActionBar
import app.ui2.TroubleshooterContent.TroubleshooterBody
import app.ui2.TroubleshooterContent.TroubleshooterCaption
import app.ui2.TroubleshooterContent.TroubleshooterIcon

/**
 * Common layout for every dialog. The caller's modifier comes first, then full width, background
 * and navigation-bar padding. When the outer height is bounded, weight 1f gives the inner column
 * the height left over after the action bar is measured.
 */
@Composable
fun showDialog(
    title: String,
    iconRes: Int,
    bottomAction: BottomAction,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val colors = BrandTheme.brandLocal.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.background)
            .navigationBarsPadding()
    ) {
        // The theme padding is read here and used only as the horizontal inset of the caption,
        // icon and content column.
        val pad = BrandTheme.brandAssetLocal.current.padding
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = pad),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TroubleshooterCaption(text = title, modifier = null)
            TroubleshooterIcon(modifier = null, iconRes = iconRes)
            // Caller content is drawn after the caption and icon in the same centred, padded
            // column.
            content()
        }

        // Bottom action bar
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The bar receives both the chosen action and onDismiss, and is centred in a
            // full-width Box.
            BottomActionBar(
                bottomAction = bottomAction,
                onDismiss = onDismiss,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun showRetryOrSupportDialog(
    retry: Boolean,
    onRetry: () -> Unit,
    onCustomerSupport: () -> Unit,
    onDismiss: () -> Unit,
) {
    // When retry is true the bar shows TryAgain bound to onRetry; when false it shows
    // CustomerSupportItem bound to onCustomerSupport.
    showDialog(
        title = stringResource(R.string.troubleshooters) ,
        iconRes = R.drawable.ic_troubleshooters,
        bottomAction =  if(retry) TryAgain(onRetry) else  CustomerSupportItem(onCustomerSupport) ,
        onDismiss = onDismiss,
        content = TroubleshooterSections.sectionThreeCache
    )
}

@Composable
fun showTroubleshootersDialog(
    troubleshooters: TroubleshooterState,
    retry: Boolean,
    onRetry: () -> Unit,
    onCustomerSupport: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Unlike showRetryOrSupportDialog, this variant forwards modifier and builds its content from
    // the troubleshooter list.
    showDialog(
        title = stringResource(R.string.troubleshooters_found) ,
        iconRes = R.drawable.ic_contact_support,
        bottomAction =  if(retry) TryAgain(onRetry) else  CustomerSupportItem(onCustomerSupport) ,
        onDismiss = onDismiss,
        modifier = modifier,
        content = {

            val trbList = troubleshooters.items
            Column {
                // trbList.size is passed both as the plural quantity and as the format argument.
                // For example, 3 items selects the plural form for 3 and fills in 3.
                TroubleshooterBody(
                    pluralStringResource(R.plurals.troubleshooters_count, trbList.size, trbList.size),
                    modifier = Modifier.padding(bottom = BrandTheme.brandAssetLocal.current.padding)
                )
                LazyColumn {
                    // Each index from 0 to size minus 1 gets a header and a spacer. An empty list
                    // draws no rows, but the count text above still shows 0.
                    items(trbList.size, itemContent = TroubleshooterItemContent(trbList))
                }
            }
        }
    )
}

// -------------------------------------------------------------------------
// Contact Support (short)
// -------------------------------------------------------------------------

@Composable
fun showContactSupportDialog(
    onCustomerSupport: () -> Unit,
    onDismiss: () -> Unit,
) {
    showDialog(
        title = stringResource(R.string.contact_support),
        iconRes = R.drawable.ic_contact_support,
        bottomAction = CustomerSupportItem(onCustomerSupport) ,
        onDismiss = onDismiss,
        content = TroubleshooterSections.sectionTwoCache
    )
}

@Composable
fun showGoToSettingsDialog(
    onGoToSettingsClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // GoToSettingsItem is the only action here, and the contact-support icon is reused.
    showDialog(
        title = stringResource(R.string.go_to_settings),
        iconRes = R.drawable.ic_contact_support,
        bottomAction =   GoToSettingsItem(onGoToSettingsClicked),
        onDismiss = onDismiss,
        content = TroubleshooterSections.sectionOneCache
    )
}

@Composable
fun showTroubleshootersWithSupportDialog(
    troubleshooters: TroubleshooterState,
    onCustomerSupport: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Same list body as showTroubleshootersDialog, but the action is always customer support, with
    // no retry choice.
    showDialog(
        title = stringResource(R.string.troubleshooters_mix_support),
        iconRes = R.drawable.ic_troubleshooters_mix_support,
        bottomAction = CustomerSupportItem(onCustomerSupport) ,
        onDismiss = onDismiss,
        modifier = modifier,
        content = {
            val trbList = troubleshooters.items
            Column {
                TroubleshooterBody(
                    pluralStringResource(R.plurals.troubleshooters_count, trbList.size, trbList.size),
                    modifier = Modifier.padding(bottom = BrandTheme.brandAssetLocal.current.padding)
                )
                LazyColumn {
                    items(trbList.size, itemContent = TroubleshooterItemContent(trbList))
                }
            }
        }
    )
}
