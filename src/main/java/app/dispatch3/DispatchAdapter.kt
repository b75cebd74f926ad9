/*
 * Turns the account hub config's item array into a tree of menu items. parseSections maps each
 * element through parseItem, which calls parseSections again for nested_items, so the tree is as
 * deep as the JSON. Required keys are read with getString or getJSONObject, and optional ones
 * through optString.
 */
package app.dispatch3

import app.sybetix.BalanceDetailsAction
import app.sybetix.Delegated
import app.sybetix.Link
import app.sybetix.MenuItem
import app.sybetix.NestedAction
import app.sybetix.NoAction
import app.sybetix.PreAlert
import app.sybetix.PreAlertCta
import org.json.JSONArray
import org.json.JSONObject
import usecase.ItemAllowedUseCase
import usecase.ShouldRefreshUponCompletionUseCase

/**
 * The account hub menu's item rules: parses the config's "items" array into menu items, with
 * the same snake_case keys and required/optional split as the wallet parser. A missing required
 * key throws JSONException, which fails the whole config (WalletConfigParser.parseConfig).
 */
class DispatchAdapter(
    val shouldRefreshUponCompletionUseCase: ShouldRefreshUponCompletionUseCase,
    val itemAllowedUseCase: ItemAllowedUseCase
) {
    /**
     * Keeps the array's order; an empty array gives an empty list, and an element that isn't an
     * object throws JSONException.
     */
    fun parseSections(items: JSONArray): List<MenuItem> = List(items.length()) { parseItem(items.getJSONObject(it)) }

    private fun parseItem(json: JSONObject): MenuItem {
        // Parsed before the action because parseAction chooses NestedAction from it. An empty
        // nested_items array gives an empty list rather than null, so an item with no action still
        // counts as nested.
        val nested = json.optJSONArray("nested_items")?.let { parseSections(it) }
        // A pre-alert needs title and accept, while message, deny and its event name may be
        // absent; order defaults to 0 and is_vip_item to false.
        return MenuItem(
            id = json.getString("id"),
            action = parseAction(json.optJSONObject("action"), nested),
            preAlert = json.optJSONObject("pre_alert")?.let { alert ->
                PreAlert(
                    title = alert.getString("title"),
                    message = optString(alert, "message"),
                    accept = parseCta(alert.getJSONObject("accept")),
                    deny = alert.optJSONObject("deny")?.let { parseCta(it) },
                    eventName = optString(alert, "event_name")
                )
            },
            label = json.getString("label"),
            order = json.optInt("order", 0),
            leadingIcon = optString(json, "leading_icon"),
            trailingIcon = optString(json, "trailing_icon"),
            nestedItems = nested,
            tint = optString(json, "tint"),
            eventName = optString(json, "event_name"),
            isVipItem = json.optBoolean("is_vip_item", false),
            bonusesOperand = optString(json, "bonuses_operand")
        )
    }

    // An item with nested items and no action of its own opens them; one with neither does nothing.
    private fun parseAction(action: JSONObject?, nested: List<MenuItem>?): BalanceDetailsAction = when {
        action == null -> if (nested != null) NestedAction else NoAction
        // url is checked before page_id, so an action holding both becomes a Link; open_external
        // and refresh_upon_completion default to false.
        action.has("url") -> Link(
            url = action.getString("url"),
            label = optString(action, "label"),
            openExternal = action.optBoolean("open_external", false),
            refreshUponCompletion = action.optBoolean("refresh_upon_completion", false)
        )
        // An action object with neither key becomes NoAction even when the item has nested items,
        // because NestedAction is chosen only for a missing action.
        action.has("page_id") -> Delegated(action.getString("page_id"))
        else -> NoAction
    }

    private fun parseCta(json: JSONObject) = PreAlertCta(
        text = json.getString("text"),
        destructive = json.optBoolean("destructive", false),
        eventName = optString(json, "event_name")
    )

    /**
     * isNull is true both for a missing key and for an explicit JSON null, so either gives null
     * instead of throwing.
     */
    private fun optString(json: JSONObject, key: String): String? = if (json.isNull(key)) null else json.getString(key)
}
