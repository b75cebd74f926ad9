package com.cylanix.libs.coremodules.regions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.games.category.GameCategory
import regions.RegionSelected
import viewmodel.CallbackRequest

/**
 * The region selector's screen in [gameCategory]'s colours and type: the availability text as
 * its title, then one row per live region. Tapping a row reports that region to [viewModel]
 * (which hands it back to the caller and tells the activity to finish).
 */
@Composable
internal fun RegionScreenContent(viewModel: CallbackRequest, gameCategory: GameCategory) {
    val state by viewModel.state.collectAsState()
    val colors = gameCategory.primary
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundColor())
            .padding(16.dp),
    ) {
        Text(
            text = state.bettingAvailabilityText,
            color = colors.textPrimary,
            style = gameCategory.style.bold18.style,
            modifier = Modifier.padding(bottom = 16.dp),
        )
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(state.regions) { region ->
                Text(
                    text = region.regionName,
                    color = colors.contentColor(),
                    style = gameCategory.style.regular16.style,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.action(RegionSelected(region)) }
                        .padding(vertical = 16.dp),
                )
                HorizontalDivider(color = colors.cardColor())
            }
        }
    }
}
