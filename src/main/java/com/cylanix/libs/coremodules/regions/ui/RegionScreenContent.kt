package com.cylanix.libs.coremodules.regions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.games.category.BrandTheme
import app.games.category.GameCategory
import regions.RegionSelected
import viewmodel.CallbackRequest

/**
 * The region selector's screen: the betting-availability text the activity put into the view
 * model's state, then one row per live region. Tapping a row reports [RegionSelected] to the view
 * model, which hands the region back to the presenter and tells the activity to finish.
 * [gameCategory] gives the brand colours and type scale, as BrandTheme.ProvideBrandTheme does (the
 * dark theme takes the category's secondary set).
 */
@Composable
internal fun RegionScreenContent(viewModel: CallbackRequest, gameCategory: GameCategory) {
    val state by viewModel.state.collectAsState()
    val colors = if (isSystemInDarkTheme()) gameCategory.secondary else gameCategory.primary
    CompositionLocalProvider(
        BrandTheme.brandLocal provides colors,
        BrandTheme.brandStyleLocal provides gameCategory.style,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.backgroundColor())
        ) {
            if (state.bettingAvailabilityText.isNotEmpty()) {
                Text(
                    text = state.bettingAvailabilityText,
                    color = colors.contentColor(),
                    modifier = Modifier.padding(16.dp),
                )
            }
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                items(state.regions) { region ->
                    Text(
                        text = region.regionName,
                        color = colors.contentColor(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.action(RegionSelected(region)) }
                            .padding(16.dp),
                    )
                    HorizontalDivider()
                }
            }
        }
    }
}
