/*
 * Renders a Compose Box described by a component map. It reads "children" and "contentAlignment"
 * from the map, resolves each "{name}" placeholder against the map's "variables" entry, and runs
 * the result through processPropertyValue. The alignment string is then mapped to a Compose
 * Alignment. The modifier gets the component and scroll modifiers, and each child map is rendered
 * through renderComponent.
 */
package app.compose.component

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.variable.getVariableValue

@Composable
@Suppress("UNCHECKED_CAST")
fun Box(
    componentMap: Map<String, Any?>,
    modifier: Modifier = Modifier
) {
    // A value written as "{name}" is looked up in the component's variables
    val rawChildren = runCatching { componentMap["children"] }
        .onFailure { println("Error: ${it.message} - children") }
        .getOrNull()
        ?: if (!componentMap.containsKey("children")) emptyList<Map<String, Any>>() else null
    // Both a missing "children" key and a key holding null end up as an empty list: null is not a
    // String, so it falls to the else branch.
    val childrenValue = if (rawChildren is String && rawChildren.startsWith("{") && rawChildren.endsWith("}")) {
        // Strips the braces, so "{items}" becomes the variable key "items".
        val variableKey = rawChildren.substring(1, rawChildren.lastIndex)
        // Keys containing '#' are paths for resolveVariablePath; both fall back to an empty
        // variables map.
        val variableValue = if (variableKey.contains("#")) {
            resolveVariablePath(componentMap["variables"] as? Map<String, Any?> ?: emptyMap(), variableKey)
        } else {
            getVariableValue(componentMap["variables"] as? Map<String, Any?> ?: emptyMap(), variableKey)
        }
        // A resolved value that is missing or not a list yields no children rather than failing.
        variableValue as? List<Map<String, Any>> ?: emptyList()
    } else {
        rawChildren as? List<Map<String, Any>> ?: emptyList()
    }
    // The third argument is always false here, since "children" does not start with "gradient".
    val children = processPropertyValue(
        childrenValue,
        componentMap,
        "children".startsWith("gradient")
    ) as List<Map<String, Any>>

    // A missing key defaults to "Center"; a key present with a null value gives null, which the
    // else branch also turns into "Center".
    val rawContentAlignment = runCatching { componentMap["contentAlignment"] }
        .onFailure { println("Error: ${it.message} - contentAlignment") }
        .getOrNull()
        ?: if (!componentMap.containsKey("contentAlignment")) "Center" else null
    val contentAlignmentValue = if (
        rawContentAlignment is String && rawContentAlignment.startsWith("{") && rawContentAlignment.endsWith("}")
    ) {
        val variableKey = rawContentAlignment.substring(1, rawContentAlignment.lastIndex)
        val variableValue = if (variableKey.contains("#")) {
            resolveVariablePath(componentMap["variables"] as? Map<String, Any?> ?: emptyMap(), variableKey)
        } else {
            getVariableValue(componentMap["variables"] as? Map<String, Any?> ?: emptyMap(), variableKey)
        }
        // A variable that resolves to a non-String value also falls back to "Center".
        variableValue as? String ?: "Center"
    } else {
        rawContentAlignment as? String ?: "Center"
    }
    // Matching is exact and case-sensitive, so "center" or an unknown name such as "Middle" gives
    // Alignment.Center.
    val contentAlignment = when (processPropertyValue(
        contentAlignmentValue,
        componentMap,
        "contentAlignment".startsWith("gradient")
    ) as String) {
        "TopStart" -> Alignment.TopStart
        "TopCenter" -> Alignment.TopCenter
        "TopEnd" -> Alignment.TopEnd
        "CenterStart" -> Alignment.CenterStart
        "Center" -> Alignment.Center
        "CenterEnd" -> Alignment.CenterEnd
        "BottomStart" -> Alignment.BottomStart
        "BottomCenter" -> Alignment.BottomCenter
        "BottomEnd" -> Alignment.BottomEnd
        else -> Alignment.Center
    }

    // Both states are remembered on every composition so they survive recomposition;
    // applyScrollModifier receives them through lambdas.
    val primaryScrollState = rememberScrollState()
    val secondaryScrollState = rememberScrollState()

    // The qualified name selects the foundation Box, because the unqualified name here refers to
    // this function.
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .applyComponentModifier(componentMap)
            .applyScrollModifier(componentMap, { primaryScrollState }, { secondaryScrollState }),
        contentAlignment = contentAlignment
    ) {
        // Children are composed in list order, so within a Box later entries are drawn above
        // earlier ones.
        children.forEach { child -> renderComponent(child) }
    }
}
