package app.screens

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The backend. Its Retrofit has no converter, so a call hands back the raw body: the app data JSON
 * or a file such as a mod's image.
 */
public interface Api {
    @GET
    public fun get(@Url url: String): Call<ResponseBody>
}
