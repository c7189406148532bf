/*
 * Fetches pages of 50 Tenor GIF results, by search tag or by trending, through the app's data
 * manager and exposes each page's media collections as LiveData. A first-page call posts to
 * firstPageResults and stores the response's next position. A next-page call sends that stored
 * position and posts to nextPageResults. Tag and trending paging share one nextPos, so a first
 * page must come before its next pages, and starting either kind overwrites the other's position.
 * LiveData.value is set directly, which LiveData allows only on the main thread.
 */
package sybeza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.landeza.gifmaker.MvpApp
import com.landeza.gifmaker.model.tenor.TenorMediaCollection
import com.landeza.gifmaker.model.tenor.TenorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SybeZaViewModel : BaseViewModel() {
    /**
     * Replaced as a whole by each first-page response, so observers see only the newest first
     * page.
     */
    private val firstPageResults = MutableLiveData<List<TenorMediaCollection>>()
    /**
     * Holds only the latest following page, not all pages so far, so observers must append it
     * themselves.
     */
    private val nextPageResults = MutableLiveData<List<TenorMediaCollection>>()

    // Position returned by the last response, sent with the next-page requests
    private var nextPos = ""

    fun fetchTagFirstPage(tag: String) {
        MvpApp.instance.dataManager.searchGifs(tag, 50, object : Callback<TenorResponse?> {
            // A failed first page posts nothing, so observers keep the previous list and get no
            // error.
            override fun onFailure(call: Call<TenorResponse?>, t: Throwable) {
            }

            override fun onResponse(call: Call<TenorResponse?>, response: Response<TenorResponse?>) {
                val tenorMediaCollectionList = ArrayList<TenorMediaCollection>()
                // Retrofit gives a null body for an unsuccessful HTTP response, so nothing is
                // posted then and nextPos keeps its old value.
                val tenorResponse: TenorResponse? = response.body()

                if (tenorResponse != null) {
                    val tenorResults = tenorResponse.result
                    // Stored before the list is built so the next fetchTagNextPage continues after
                    // this page.
                    this@SybeZaViewModel.setNextPos(tenorResponse.next)
                    // Keeps the response order, with one media collection per result.
                    for (tenorResult in tenorResults) {
                        tenorMediaCollectionList.add(tenorResult.mediaCollection)
                    }
                    // One update a page, an empty one too, so no earlier results stay shown.
                    firstPageResults.value = tenorMediaCollectionList
                }
            }
        })
    }

    /**
     * The tag should be the one given to the first page, since nextPos came from that search.
     */
    fun fetchTagNextPage(tag: String) {
        MvpApp.instance.dataManager.searchGifsNext(nextPos, tag, 50, object : Callback<TenorResponse?> {
            override fun onFailure(call: Call<TenorResponse?>, t: Throwable) {
                // No results, so the screen may ask for the page again.
                nextPageResults.value = emptyList()
            }

            override fun onResponse(call: Call<TenorResponse?>, response: Response<TenorResponse?>) {
                val tenorMediaCollectionList = ArrayList<TenorMediaCollection>()
                val tenorResponse: TenorResponse? = response.body()

                if (tenorResponse != null) {
                    val tenorResults = tenorResponse.result
                    // Advances the position even for an empty page, so a repeated call asks for
                    // the page after it.
                    this@SybeZaViewModel.setNextPos(tenorResponse.next)
                    for (tenorResult in tenorResults) {
                        tenorMediaCollectionList.add(tenorResult.mediaCollection)
                    }
                    // One update a page; an empty page posts nothing.
                    if (tenorMediaCollectionList.isNotEmpty()) nextPageResults.value = tenorMediaCollectionList
                }
            }
        })
    }

    /**
     * Exposed read-only so only this view model's callbacks change the list.
     */
    fun getFirstPageResults(): LiveData<List<TenorMediaCollection>> {
        return firstPageResults
    }

    fun getNextPageResults(): LiveData<List<TenorMediaCollection>> {
        return nextPageResults
    }

    /**
     * Same flow as fetchTagFirstPage but with no tag, and it resets the shared nextPos to the
     * trending feed.
     */
    fun fetchTrendingFirstPage() {
        MvpApp.instance.dataManager.getTrendingGifs(50, object : Callback<TenorResponse?> {
            override fun onFailure(call: Call<TenorResponse?>, t: Throwable) {
            }

            override fun onResponse(call: Call<TenorResponse?>, response: Response<TenorResponse?>) {
                val tenorMediaCollectionList = ArrayList<TenorMediaCollection>()
                val tenorResponse: TenorResponse? = response.body()

                if (tenorResponse != null) {
                    val tenorResults = tenorResponse.result
                    // Overwrites the same nextPos that tag paging uses.
                    this@SybeZaViewModel.setNextPos(tenorResponse.next)
                    for (tenorResult in tenorResults) {
                        tenorMediaCollectionList.add(tenorResult.mediaCollection)
                    }
                    // One update a page, an empty one too, so no earlier results stay shown.
                    firstPageResults.value = tenorMediaCollectionList
                }
            }
        })
    }

    fun fetchTrendingNextPage() {
        // Sends the position stored by the last tag or trending response; after a tag fetch it is
        // that search's position.
        MvpApp.instance.dataManager.getTrendingGifsNext(nextPos, 50, object : Callback<TenorResponse?> {
            override fun onFailure(call: Call<TenorResponse?>, t: Throwable) {
                // No results, so the screen may ask for the page again.
                nextPageResults.value = emptyList()
            }

            override fun onResponse(call: Call<TenorResponse?>, response: Response<TenorResponse?>) {
                val tenorMediaCollectionList = ArrayList<TenorMediaCollection>()
                val tenorResponse: TenorResponse? = response.body()

                if (tenorResponse != null) {
                    val tenorResults = tenorResponse.result
                    this@SybeZaViewModel.setNextPos(tenorResponse.next)
                    for (tenorResult in tenorResults) {
                        tenorMediaCollectionList.add(tenorResult.mediaCollection)
                    }
                    // One update a page; an empty page posts nothing.
                    if (tenorMediaCollectionList.isNotEmpty()) nextPageResults.value = tenorMediaCollectionList
                }
            }
        })
    }

    /**
     * Public and also called by the callbacks; setting it by hand changes where the next next-page
     * request starts.
     */
    fun setNextPos(nextPos: String) {
        this.nextPos = nextPos
    }
}
