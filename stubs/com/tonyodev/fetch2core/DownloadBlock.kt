// Stand-in for Fetch2's download block (see com/tonyodev/fetch2/Fetch.kt): one part of a download.
package com.tonyodev.fetch2core

class DownloadBlock(val blockPosition: Int, val downloadedBytes: Long)
