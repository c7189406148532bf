/*
 * Parser exception that records the failing element's name and line number when an element is
 * given, and otherwise keeps "unknown" and 0. describe adds that location to the reason, and
 * toString puts the hash code in front of it.
 */
package tech.selmera.constraintlayout.core.parser

import parsing.ParsedElement

class CLParsingException(private val reason: String, element: ParsedElement?) : Exception(reason) {
    private var elementName: String = "unknown"
    private var line: Int = 0

    init {
        if (element != null) {
            elementName = element.elementName()
            line = element.lineNumber()
        }
    }

    fun describe(): String {
        return "$reason ($elementName at line $line)"
    }

    override fun toString(): String {
        return "CLParsingException (${hashCode()}) : ${describe()}"
    }
}
