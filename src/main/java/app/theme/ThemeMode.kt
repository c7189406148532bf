/*
 * Pairs each theme mode with its lowercase string value.
 */
package app.theme

enum class ThemeMode(val value: String) {
    LIGHT("light"),
    DARK("dark"),
    UNKNOWN("unknown");
}
