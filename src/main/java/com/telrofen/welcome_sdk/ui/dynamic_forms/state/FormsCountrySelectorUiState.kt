package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/**
 * A country question: the field shows the chosen country; tapping it opens the picker
 * ([showCountryPicker]) with a search field ([searchedText]) over the [countries] to choose from.
 */
data class FormsCountrySelectorUiState(
    override val id: String,
    override val questionText: String,
    override val answer: CountryUiState? = null,
    val searchedText: String = "",
    val countries: List<CountryUiState> = emptyList(),
    val showCountryPicker: Boolean = false,
) : FormsInputUiState<FormsCountrySelectorUiState.CountryUiState> {

    /** A row of the picker: the country's [code], [name] and flag. */
    data class CountryUiState(
        val code: String,
        val name: String,
        val flagEmoji: String,
    )

    companion object {
        /** A filled-in question for the screen previews, with the picker open when [showCountryPicker]. */
        fun previewData(showCountryPicker: Boolean = false): FormsCountrySelectorUiState {
            val countries = listOf(
                CountryUiState("US", "United States", "\uD83C\uDDFA\uD83C\uDDF8"),
                CountryUiState("MX", "Mexico", "\uD83C\uDDF2\uD83C\uDDFD"),
            )
            return FormsCountrySelectorUiState(
                id = "country",
                questionText = "Country of residence",
                answer = countries.first(),
                countries = countries,
                showCountryPicker = showCountryPicker,
            )
        }
    }
}
