/*
 * Wraps a sink so that I/O failures reach a callback instead of the caller. After the first
 * failure, write discards bytes instead of passing them on.
 */
package diskcache

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

internal class FaultHidingSink(
    private val delegate: Sink,
    private val onException: (IOException) -> Unit,
) : Sink {
    private var failed = false

    override fun write(
        source: Buffer,
        byteCount: Long,
    ) {
        if (failed) {
            // Skipping still consumes byteCount from source, so the caller's buffer drains as if
            // the bytes were written.
            source.skip(byteCount)
            return
        }

        try {
            delegate.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException.invoke(e)
        }
    }

    /**
     * Flush and close still reach the delegate even after a failure.
     */
    override fun flush() {
        try {
            delegate.flush()
        } catch (e: IOException) {
            failed = true
            onException.invoke(e)
        }
    }

    override fun timeout(): Timeout = delegate.timeout()

    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            failed = true
            onException.invoke(e)
        }
    }
}
