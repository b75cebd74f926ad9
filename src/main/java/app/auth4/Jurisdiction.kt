/*
 * Groups a terms-and-conditions version pair with a mutable list of Acknowledgement entries.
 */
package app.auth4

data class Jurisdiction(
    val termsAndConditions: TermsAndConditions,
    val acknowledgements: ArrayList<Acknowledgement>
)
