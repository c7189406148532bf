/*
 * Retrofit description of the meme API's GET endpoints, each returning a MemeSelectResponse.
 * Instance queries take a language code and page index, and the popular one also a day range.
 * Generator queries take a page index and page size, while the trending one takes only the key.
 * Every call passes the API key as a query parameter.
 */
package com.landeza.gifmaker.data.meme.api;

import com.landeza.gifmaker.data.meme.model.MemeSelectResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MemeService {
    @GET("Instances_Select_ByNew")
    Call<MemeSelectResponse> meme_getInstanceNew(@Query("languageCode") String languageCode, @Query("pageIndex") int pageIndex, @Query("apiKey") String apiKey);

    @GET("Instances_Select_ByPopular")
    Call<MemeSelectResponse> meme_getInstancePopular(@Query("languageCode") String languageCode, @Query("pageIndex") int pageIndex, @Query("days") int days, @Query("apiKey") String apiKey);

    @GET("Generators_Select_ByNew")
    Call<MemeSelectResponse> meme_getSelectNew(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("apiKey") String apiKey);

    @GET("Generators_Select_ByPopular")
    Call<MemeSelectResponse> meme_getSelectPopular(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("apiKey") String apiKey);

    @GET("Generators_Select_ByTrending")
    Call<MemeSelectResponse> meme_getSelectTrending(@Query("apiKey") String apiKey);
}
