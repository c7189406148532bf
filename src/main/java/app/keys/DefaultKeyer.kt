/*
 * Keys any Uri2 by its string form; the options are ignored.
 */
package app.keys

import request.Options
import uri.Uri2

class DefaultKeyer : Keyer<Uri2> {

    override fun key(data: Uri2, options: Options): String {
        return data.toString()
    }
}
