package api

import com.landeza.gifmaker.model.tenor.TenorResponse
import retrofit2.Callback

/**
 * The web GIF calls: search by tag and trending, each first page or the page after a position.
 */
interface KlipyApi {
    fun searchGifs(tag: String, limit: Int, callback: Callback<TenorResponse?>)
    fun searchGifsNext(pos: String, tag: String, limit: Int, callback: Callback<TenorResponse?>)
    fun getTrendingGifs(limit: Int, callback: Callback<TenorResponse?>)
    fun getTrendingGifsNext(pos: String, limit: Int, callback: Callback<TenorResponse?>)
}
