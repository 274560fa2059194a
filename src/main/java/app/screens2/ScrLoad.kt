/*
 * Draws a spinner over the background while one effect downloads the backend URL's body as a
 * string. On success the raw JSON goes to the "DATA" preference, is parsed with Gson into
 * DataCache.data, and navigateToMain runs; any failure returns with nothing stored and no retry.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.data.DataCache
import app.model.AppData
import app.screens.ScreenBackground
import app.screens.navigateToMain
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pol.weapon.mod.mcpe.App_vpdhyn
import pol.weapon.mod.mcpe.MainActivity_vpdhyn
import pol.weapon.mod.mcpe.R

/**
 * Fetches the app data, keeps it as the "DATA" string and in DataCache, then opens the main screen.
 * While the backend can't be reached, the app stays on this screen.
 */
@Composable
fun ScrLoad(mainActivity: MainActivity_vpdhyn) {
    ScreenBackground()
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color(0xFF5EB540))
    }

    // A constant key runs the fetch once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(key1 = null) {
        val data = runCatching {
            withContext(Dispatchers.IO) {
                App_vpdhyn.api.get(mainActivity.getString(R.string.vpdhyn_vpdhyn_backend_url)).execute().body()!!.string()
            }
        }.getOrNull() ?: return@LaunchedEffect

        // commit writes synchronously, so "DATA" is stored before the main screen opens.
        mainActivity.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("DATA", data).commit()
        DataCache.data = Gson().fromJson(data, AppData::class.java)
        navigateToMain(mainActivity)
    }
}
