package com.cylanix.libs.geolocationsdk.config

/**
 * The product a geolocation is for; code is the value sent with a request and handed to the
 * callbacks. Unknown until the app sets one, and never geolocated.
 */
enum class ProductArea(val code: String) {
    Sportsbook("sportsbook"),
    Casino("casino"),
    SkilledGames("skilledgames"),
    Racing("racing"),
    DFS("dfs"),
    Picks("picks"),
    Futures("futures"),
    Omicron("omicron"),
    Unknown("unknown")
}
