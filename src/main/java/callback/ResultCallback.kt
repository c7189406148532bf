/*
 * Declares a single-method listener that receives an operation's OperationResult.
 */
package callback

interface ResultCallback {
    fun onResult(result: OperationResult)
}
