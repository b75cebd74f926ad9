/*
 * Reports whether any regex in a list finds a match anywhere in a string, skipping patterns that
 * fail to compile.
 */
package app.diagnostics

import java.util.regex.PatternSyntaxException

object PatternMatcher {
    fun matchesAny(string: String, patterns: List<String>): Boolean {
        if(patterns.isEmpty()) return false

        for(pattern in patterns) {
            val isMatch = try {
                // Substring search: pattern "b" matches "abc".
                Regex(pattern).containsMatchIn(string)
            }
            catch(_: PatternSyntaxException) { // invalid patterns are ignored
                false
            }

            if(isMatch)
                return true
        }

        return false
    }
}
