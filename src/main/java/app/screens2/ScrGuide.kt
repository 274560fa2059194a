package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.data.DataCache
import app.data.SelectedMod
import app.screens.TextScreen
import pol.weapon.mod.mcpe.MainActivity_vpdhyn
import pol.weapon.mod.mcpe.R

/**
 * The app's guide, reached from the main screen.
 */
@Composable
fun ScrGuide(mainActivity: MainActivity_vpdhyn) {
    TextScreen(
        mainActivity,
        stringResource(R.string.vpdhyn_topbuttonbar_vpdhyn_guide),
        stringResource(R.string.vpdhyn_scr_vpdhyn_guide_text)
    )
}

/**
 * The guide for the chosen mod, reached from ScrMod.
 */
@Composable
fun ScrModGuide(mainActivity: MainActivity_vpdhyn) {
    TextScreen(
        mainActivity,
        DataCache.data!!.mods[SelectedMod.index].title,
        stringResource(R.string.vpdhyn_scr_vpdhyn_mod_guide_text)
    )
}
