package com.cylanix.libs.appstoreaccountabilityact.presentation

import androidx.activity.ComponentActivity
import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.system.exitProcess

/**
 * The age-blocking screen of [AgeBlockingActivity]: the title, the description and the confirm
 * button (the strings of app.wellazo.AgeBlockingScreen). The app may not be used, so confirming
 * leaves it the way the activity's back handler does (app.ui2.IndexedConsumer case 4): the task is
 * removed and the process ends.
 */
@Composable
fun AgeBlockingScreen(activity: ComponentActivity) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(text = stringResource(R.string.age_blocking_title), textAlign = TextAlign.Start)
        Text(text = stringResource(R.string.age_blocking_description), textAlign = TextAlign.Start)
        Button(
            onClick = {
                activity.finishAndRemoveTask()
                exitProcess(0)
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.age_blocking_confirm_button))
        }
    }
}
