/*
 * Declares Retrofit endpoints for Tenor's v2 featured and search lists; each returns an unexecuted
 * Call, which the caller must execute or enqueue, and sends the API key as a query value.
 */
package app.api.tenor

import com.landeza.gifmaker.model.tenor.TenorResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TenorApi {
    @GET("v2/featured")
    fun getFeatured(@Query("limit") limit: Int, @Query("key") apiKey: String): Call<TenorResponse>

    @GET("v2/search")
    fun search(@Query("q") tag: String, @Query("limit") limit: Int, @Query("key") apiKey: String): Call<TenorResponse>

    /**
     * Same path as getFeatured, plus a pos value that marks where paging continues.
     */
    @GET("v2/featured")
    fun getFeaturedPage(@Query("pos") pos: String, @Query("limit") limit: Int, @Query("key") apiKey: String): Call<TenorResponse>

    @GET("v2/search")
    fun searchPage(@Query("pos") pos: String, @Query("q") tag: String, @Query("limit") limit: Int, @Query("key") apiKey: String): Call<TenorResponse>
}
