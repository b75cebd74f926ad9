/*
 * Supplies a wallet fragment, no-op logging and tracking, and empty version and session values to
 * the interfaces it implements, and parses wallet configuration from JSON. createModelLoader wraps
 * a reader-built SourceModel-to-InputStream component in a ResponseHandler. In the companion,
 * parseWallet reads the wallet object and sends the main balance and each wallet_items entry
 * through parseBalance with the same show_balance_if_zero object. It then combines those items
 * with the dialog, label, action and enable flags into a WalletConfig.
 */
package app.geolocation

import androidx.fragment.app.Fragment
import app.prirovo.ui.findMenuItemByRoute
import app.sybetix.BalanceDetailsCta
import app.sybetix.NoAction
import app.sybetix.PlayableBalanceInfoDialog
import app.sybetix.WalletConfig
import app.sybetix.WalletItem
import app.device.DeviceInfoProvider
import app.enumswitch.WalletFragment
import app.gateway.SessionProvider
import dataloading.ContextCallback
import dataloading.CoreConfigReader
import dataloading.DataLoader
import dataloading.ResponseHandler
import dataloading.SourceModel
import java.io.InputStream
import java.util.HashSet
import java.util.LinkedHashMap
import json.JsonValues
import mapping.EnumJsonMapper
import com.datadog.android.api.context.UserInfo as UserModel
import navigation.EventListener2
import org.json.JSONObject
import services.BetSlipService
import util.IntRangeUtils
import versioning.Versioned

class WalletFeature : BetSlipService, DeviceInfoProvider, SessionProvider, ContextCallback, Versioned, EventListener2, locationapi.WalletFeatureApi {
    override fun create(): Fragment = WalletFragment()

    override fun getItems(): ArrayList<Any> = ArrayList()

    override fun getSortOrder(): Int = 0

    override fun getDisplayMode(): Int = 0

    /**
     * Every log call is dropped, so the severity, message, error, attributes and tags are ignored.
     */
    override fun log(
        severity: Int,
        message: String,
        error: Throwable?,
        attributes: LinkedHashMap<*, *>,
        tags: HashSet<*>,
    ) = Unit

    override fun trackEvent(value: String) = Unit

    override fun getVersion(): String = ""

    /**
     * Each call returns a newly constructed UserModel rather than any stored session.
     */
    override fun getSession(): UserModel = UserModel()

    override fun createModelLoader(factory: CoreConfigReader): DataLoader =
        ResponseHandler(
            factory.build(
                SourceModel::class.java,
                InputStream::class.java
            ), 1
        )

    companion object {
        // Like parseActionType, this throws NoSuchElementException from first when no code's JSON
        // name equals the input.
        @JvmStatic
        fun parseBalanceType(jsonString: String): Int =
            IntRangeUtils.values(7)
                .first { EnumJsonMapper.balanceTypeToJson(it) == jsonString }

        @JvmStatic
        fun parseActionType(jsonString: String): Int =
            IntRangeUtils.values(8)
                .first { EnumJsonMapper.actionTypeToJson(it) == jsonString }

        @JvmStatic
        fun parseWallet(json: JSONObject): WalletConfig {
            val wallet = json.getJSONObject("wallet")
            val walletItems = wallet.getJSONArray("wallet_items")
            val balancesToHide = wallet.getJSONObject("show_balance_if_zero")
            val actions = wallet.getJSONObject("actions")

            val mainBalance = wallet.getJSONObject("main_balance")
            val parsedMainBalance = parseBalance(mainBalance, balancesToHide)

            // JSONArray is not Iterable, so the entries are copied into a list by index before
            // mapping; an empty wallet_items array gives an empty walletItems list.
            val balances = List(walletItems.length()) {
                walletItems.getJSONObject(it)
            }

            val parsedBalances = balances.map { parseBalance(it, balancesToHide) }

            val playableBalanceDialog = wallet.getJSONObject("playable_balance_dialog_content")
            val infoDialogContent = playableBalanceDialog.getString("content")
            // event_name is optional here, while content is required and throws JSONException if
            // it is absent.
            val infoDialogEventName = JsonValues.optNullableString("event_name", playableBalanceDialog)
            val balanceInfoDialog = PlayableBalanceInfoDialog(
                infoContent = infoDialogContent,
                infoEventName = infoDialogEventName,
            )

            val labels = wallet.getJSONObject("labels")
            val balanceDetailsLabel = labels.getString("balance_details")

            // If on_playable_balance_click is absent, or its route lookup returns null, the CTA
            // falls back to NoAction.
            val playableBalanceAction =
                JsonValues.optNullableString("on_playable_balance_click", actions)?.findMenuItemByRoute() ?: NoAction
            val balanceDetailsCta =
                BalanceDetailsCta(label = balanceDetailsLabel, action = playableBalanceAction)

            // Both flags are required, and getBoolean throws when either key is missing.
            val enableDeposit = wallet.getBoolean("enable_deposit")
            val enableWithdraw = wallet.getBoolean("enable_withdraw")

            return WalletConfig(
                enableDeposit = enableDeposit,
                enableWithdraw = enableWithdraw,
                mainBalanceItem = parsedMainBalance,
                mainBalanceInfoDialog = balanceInfoDialog,
                balanceDetailsCta = balanceDetailsCta,
                walletItems = parsedBalances,
            )
        }

        @JvmStatic
        fun parseBalance(balance: JSONObject, balancesToHide: JSONObject): WalletItem {
            val id = balance.getString("id")
            // The flag is looked up in the shared object by this item's id and defaults to false;
            // for example {"cash": true} marks the item with id cash, and every other id gets
            // false.
            val hideIfZero = balancesToHide.optBoolean(id, false)
            val label = balance.getString("label")
            val balanceTypesJson = balance.getJSONArray("balance_types")
            val balanceTypes =
                List(
                    balanceTypesJson.length()
                ) { balanceTypesJson.getString(it) }
            // An item counts as main only when its id equals this exact string, whether it came
            // from main_balance or from wallet_items.
            val isMainBalance = id == "UNAVAILABLE_IN_THIS_STATE"

            // The balance_types strings are copied into a new ArrayList in array order.
            return WalletItem(id, label, hideIfZero, ArrayList(balanceTypes), isMainBalance)
        }
    }
}
