/*
 * Singleton engine capability with fixed hash code, equality and name, so any SseCapability
 * reference compares equal.
 */
package capability

import core.CapabilityConfig
import engine.EngineCapability

object SseCapability : EngineCapability<CapabilityConfig> {
    override fun hashCode(): Int = -177755299

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SseCapability) return false
        return true
    }

    override fun toString(): String = "SSECapability"
}
