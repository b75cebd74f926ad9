package app.theme

import androidx.compose.runtime.Composable
import theme.appTypography

/** The type roles that the account menu reads: the app's body style as a type-scale entry. */
class TypeRoles(val body: AppTextStyle)

/** The type roles in force, from the app's type styles (theme.AppTypography). */
@Composable
fun localTypography(): TypeRoles = TypeRoles(AppTextStyle(appTypography().body))
