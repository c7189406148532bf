/*
 * Retrofit multipart POST that sends the API key as a text part named "key", then the file part;
 * the leading slash replaces any path in the base URL.
 */
package com.landeza.gifmaker.data.chevereto.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CheveretoUploadService {
    @Multipart
    @POST("/api/1/upload")
    Call<CheveretoResponse> upload(@Part("key") RequestBody requestBody, @Part MultipartBody.Part part);
}
