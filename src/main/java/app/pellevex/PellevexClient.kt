/*
 * Implements KlipyApi's GIF search and trending calls against a REST service through Retrofit,
 * using the TenorApi interface. Each request passes through three OkHttp interceptors in the order
 * they are added. The first adds the package name and the signing certificate hash as headers, the
 * second is a logging interceptor, and the third reports 403 responses to Crashlytics and returns
 * them unchanged. The API key is read once, on first use, and callbacks run on the main thread.
 */
package app.pellevex

import android.app.Application
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Handler
import android.os.Looper

import api.KlipyApi
import app.api.tenor.TenorApi
import app.util2.PremiumFacade

import com.landeza.gifmaker.MvpApp
import com.landeza.gifmaker.model.tenor.TenorResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.security.MessageDigest

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PellevexClient : KlipyApi {

    /**
     * Read on the first request and then kept, so this instance does not pick up later config
     * changes.
     */
    private val apiKey: String by lazy { readApiKey() }

    /**
     * An inner class so it can call signatureHash on the enclosing client.
     */
    private inner class CertificateInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // MvpApp.app must be set before any request runs. If no hash can be computed, the
            // header is sent empty.
            val app = MvpApp.app
            val builder = chain.request().newBuilder()
                .header("X-Android-Package", app.packageName)
                .header("X-Android-Cert", signatureHash(app) ?: "")
            return chain.proceed(builder.build())
        }
    }

    private val forbiddenLogger: Interceptor = Interceptor { chain ->
        val original = chain.proceed(chain.request())
        // Any status other than 403 passes through untouched.
        if (original.code != 403) {
            return@Interceptor original
        }

        val body: ResponseBody? = original.body
        // Peeked, so the body is still there for the caller.
        val bodyText = body?.let { original.peekBody(Long.MAX_VALUE).string() } ?: "No error body"
        val errStr = "Pellevex - 403 Forbidden with Response: $bodyText"
        val error = Exception(errStr)
        // Records a non-thrown exception, so each 403 is reported with its body text. The response
        // is still returned for the caller's callback to handle.
        FirebaseCrashlytics.getInstance().recordException(error)
        original
    }

    private val retrofit: Retrofit
    private val service: TenorApi

    init {
        val client = OkHttpClient.Builder()
            .addInterceptor(CertificateInterceptor())
            .addInterceptor(HttpLoggingInterceptor())
            .addInterceptor(forbiddenLogger)
            .build()
        retrofit = Retrofit.Builder()
            .client(client)
            // The host can be pointed elsewhere (a local server) before the app starts.
            .baseUrl(System.getProperty("pellevex.base_url", "https://api.pellevex.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            // Results reach the view models' LiveData on the main thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
        service = retrofit.create(TenorApi::class.java)
    }

    // Upper-case hex SHA-1 of the app's first signing certificate, or null
    private fun signatureHash(application: Application): String? {
        return try {
            // API 28 and later read signing certificates; older versions fall back to the older
            // signatures field.
            val apkContentsSigners: Array<Signature>? = if (Build.VERSION.SDK_INT >= 28) {
                application.packageManager
                    .getPackageInfo(application.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    ?.signingInfo?.apkContentsSigners
            } else {
                application.packageManager
                    .getPackageInfo(application.packageName, PackageManager.GET_SIGNATURES)
                    ?.signatures
            }
            // Only the first signer is hashed, and an empty or missing array gives null.
            val signature = apkContentsSigners?.firstOrNull()
            if (signature != null) {
                val digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
                // Each byte becomes two hex digits, so the 20-byte SHA-1 yields a 40-character
                // string.
                digest.joinToString("") { toHexByte(it) }
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun readApiKey(): String {
        // An empty pellevex key counts as unset; the result is empty if neither key is stored.
        return PremiumFacade.getConfigString("pellevex_api_key", "")
            .takeIf { it.isNotEmpty() }
            ?: PremiumFacade.getConfigString("tenor_api_key", "")
    }

    private fun toHexByte(b: Byte): CharSequence {
        // Formatting a Byte with %02X uses its unsigned value, so -1 becomes "FF" and 10 becomes
        // "0A".
        return String.format("%02X", b)
    }

    /**
     * pos is the paging token from an earlier response and is passed as given.
     */
    override fun searchGifsNext(
        pos: String,
        tag: String,
        limit: Int,
        callback: Callback<TenorResponse?>
    ) {
        // All four calls run asynchronously, and the first one to run triggers the lazy read of
        // the API key.
        service.searchPage(pos, tag, limit, apiKey).enqueue(callback)
    }

    override fun getTrendingGifsNext(pos: String, limit: Int, callback: Callback<TenorResponse?>) {
        service.getFeaturedPage(pos, limit, apiKey).enqueue(callback)
    }

    override fun getTrendingGifs(limit: Int, callback: Callback<TenorResponse?>) {
        service.getFeatured(limit, apiKey).enqueue(callback)
    }

    override fun searchGifs(tag: String, limit: Int, callback: Callback<TenorResponse?>) {
        service.search(tag, limit, apiKey).enqueue(callback)
    }
}
