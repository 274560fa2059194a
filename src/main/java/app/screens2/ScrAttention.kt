/*
 * Chains three notice screens by route: the first two navigate to the next, and the third opens
 * the chosen mod's file. Each reads the mod from DataCache.data and SelectedMod.index, so both
 * must already be set, as ScrMain does before it opens ScrMod.
 */
package app.screens2

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.data.DataCache
import app.data.SelectedMod
import app.screens.TextScreen
import pol.weapon.mod.mcpe.MainActivity_vpdhyn
import pol.weapon.mod.mcpe.R

/**
 * The notices between the mod screen's Start download and the download of the chosen mod's file.
 */
@Composable
fun ScrAttention1(mainActivity: MainActivity_vpdhyn) {
    TextScreen(
        mainActivity,
        DataCache.data!!.mods[SelectedMod.index].title,
        stringResource(R.string.vpdhyn_scr_vpdhyn_attention_1),
        stringResource(R.string.vpdhyn_scr_vpdhyn_attention_btn_next)
    ) {
        // navigate pushes the next notice, so Back returns to the one before.
        mainActivity.navController.navigate("ScrAttention2")
    }
}

@Composable
fun ScrAttention2(mainActivity: MainActivity_vpdhyn) {
    TextScreen(
        mainActivity,
        DataCache.data!!.mods[SelectedMod.index].title,
        stringResource(R.string.vpdhyn_scr_vpdhyn_attention_2),
        stringResource(R.string.vpdhyn_scr_vpdhyn_attention_btn_next)
    ) {
        mainActivity.navController.navigate("ScrAttention3")
    }
}

// The download opens the file's URL in whichever app handles ACTION_VIEW.
@Composable
fun ScrAttention3(mainActivity: MainActivity_vpdhyn) {
    // Read once; the click lambda captures this mod, so the URL opened belongs to the title shown.
    val mod = DataCache.data!!.mods[SelectedMod.index]
    TextScreen(
        mainActivity,
        mod.title,
        stringResource(R.string.vpdhyn_scr_vpdhyn_attention_3),
        stringResource(R.string.vpdhyn_scr_vpdhyn_mod_btn_start_download)
    ) {
        mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mod.file)))
    }
}
