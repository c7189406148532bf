/*
 * Retrofit multipart POST to the relative "image" path, sending one file part with a fixed
 * client-ID authorization header on every request.
 */
package com.landeza.gifmaker.data.imgur.api;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImgurUploadService {
    @Headers({"Authorization: Client-ID YOUR_IMGUR_CLIENT_ID"})
    @Multipart
    @POST("image")
    Call<ImgurResponse> upload(@Part MultipartBody.Part part);
}
