/*
 * Builds the screen for one selected mod. It first makes sure the parsed app data and the selected
 * index are cached, looks up the mod, and then draws a scrolling image and description area above
 * two buttons and a banner slot. Both buttons navigate by route. The guide button and the one-time
 * startup effect also show ads, but only when the loaded config enables them, and each path that
 * reads the cache repeats the fallback load from preferences.
 */
package app.screens2

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.DataCache
import app.data.SelectedMod
import app.model.AppData
import app.screens.BannerPlaceholder
import app.screens.MenuButton
import app.screens.ModDescription
import app.screens.ModImages
import app.screens.ScreenBackground
import app.screens.TopBar
import com.appodeal.ads.Appodeal
import com.google.gson.Gson
import com.yandex.metrica.YandexMetrica
import pol.weapon.mod.mcpe.MainActivity_vpdhyn
import pol.weapon.mod.mcpe.R

@Composable
fun ScrMod(mainActivity: MainActivity_vpdhyn) {

    // Parses the saved JSON only when nothing is cached yet; if the stored value yields no object,
    // data stays null and the !! on the next line throws.
    if (DataCache.data == null) {
        val sharedPreferences: SharedPreferences =
            mainActivity.getSharedPreferences("", Context.MODE_PRIVATE)
        val data = sharedPreferences.getString("DATA", "")
        DataCache.data = Gson().fromJson(data, AppData::class.java)
    }
    val mods = DataCache.data!!.mods

    // Index of the mod shown on this screen, cached after the first read
    if (SelectedMod.index == -1) {
        val sharedPreferences: SharedPreferences =
            mainActivity.getSharedPreferences("", Context.MODE_PRIVATE)
        // A missing key falls back to 0, so the first mod is shown, while an index past the end of
        // mods makes the lookup below throw.
        SelectedMod.index = sharedPreferences.getInt("THIS_MOD_INDEX", 0)
    }
    val mod = mods[SelectedMod.index]

    ScreenBackground()

    // Full-screen white veil at 0xCC alpha, about 80% opacity, drawn over the background so the
    // content stays readable.
    Spacer(modifier = Modifier.fillMaxSize().background(Color(0xCCFFFFFF), RectangleShape))

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        TopBar(mainActivity, mod.title)

        // weight(1f) gives the list all height left after the buttons, spacers and banner slot, so
        // those stay at the bottom while only the images and description scroll.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            item { Spacer(modifier = Modifier.size(16.dp)) }
            item { ModImages(mod) }
            item { Spacer(modifier = Modifier.size(16.dp)) }
            item { ModDescription(mod) }
            item { Spacer(modifier = Modifier.size(16.dp)) }
        }

        Spacer(modifier = Modifier.fillMaxWidth().size(8.dp))

        MenuButton(
            stringResource(R.string.vpdhyn_scr_vpdhyn_mod_btn_start_download),
            {
                mainActivity.navController.navigate("ScrAttention1")
            },
            160
        )

        Spacer(modifier = Modifier.fillMaxWidth().size(16.dp))

        MenuButton(
            stringResource(R.string.vpdhyn_topbuttonbar_vpdhyn_guide),
            {
                // Navigates first, then reloads the cache if needed so the !! on the config read
                // does not hit null; the interstitial shows only when showAds is true.
                mainActivity.navController.navigate("ScrModGuide")

                if (DataCache.data == null) {
                    val sharedPreferences: SharedPreferences =
                        mainActivity.getSharedPreferences("", Context.MODE_PRIVATE)
                    val data = sharedPreferences.getString("DATA", "")
                    DataCache.data = Gson().fromJson(data, AppData::class.java)
                }

                if (DataCache.data!!.config.showAds) {
                    Appodeal.show(mainActivity, Appodeal.INTERSTITIAL)
                }
            },
            160
        )

        Spacer(modifier = Modifier.fillMaxWidth().size(16.dp))

        BannerPlaceholder()
    }

    // A constant key makes this effect run once when the screen enters composition, not on every
    // recomposition, and it is cancelled when the screen leaves.
    LaunchedEffect(key1 = null) {
        // Analytics errors are swallowed so a reporting failure cannot stop the banner step below.
        try {
            YandexMetrica.reportEvent(
                "ScrMod"
            )
        } catch (_: Exception) {
        }

        if (DataCache.data == null) {
            val sharedPreferences: SharedPreferences =
                mainActivity.getSharedPreferences("", Context.MODE_PRIVATE)
            val data = sharedPreferences.getString("DATA", "")
            DataCache.data = Gson().fromJson(data, AppData::class.java)
        }

        // The bottom banner is requested only when the config allows ads.
        if (DataCache.data!!.config.showAds) {
            Appodeal.show(mainActivity, Appodeal.BANNER_BOTTOM)
        }
    }
}
