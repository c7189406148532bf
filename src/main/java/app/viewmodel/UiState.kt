/*
 * Carries a numeric state id and two untyped payloads for observers.
 */
package app.viewmodel

class UiState(
    val stateId: Int,
    val data: Any?,
    val data2: Any?
)
