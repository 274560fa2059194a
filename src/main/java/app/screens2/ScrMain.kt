/*
 * Lists a green button per mod from DataCache.data, followed by the guide and about buttons, in
 * one scrolling column. Choosing a mod records its list index in the "THIS_MOD_INDEX" preference
 * and in SelectedMod before navigating, and the mod and notice screens read that choice. The data
 * must already be loaded, as ScrLoad ensures.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.DataCache
import app.data.SelectedMod
import app.screens.MenuButton
import app.screens.ScreenBackground
import pol.weapon.mod.mcpe.MainActivity_vpdhyn
import pol.weapon.mod.mcpe.R

/**
 * The list of mods; choosing one stores its index and opens ScrMod. Below it, the guide and about.
 */
@Composable
fun ScrMain(mainActivity: MainActivity_vpdhyn) {
    val mods = DataCache.data!!.mods

    ScreenBackground()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // index is the mod's position in mods: in the test data Plasma Swords comes second, so
        // choosing it stores 1.
        itemsIndexed(mods) { index, mod ->
            MenuButton(
                mod.title,
                {
                    // Stored as well as kept in memory, so ScrMod can find the choice again when
                    // memory has been cleared, as AppTest checks.
                    mainActivity.getSharedPreferences("", Context.MODE_PRIVATE).edit()
                        .putInt("THIS_MOD_INDEX", index).commit()
                    SelectedMod.index = index
                    mainActivity.navController.navigate("ScrMod")
                },
                280
            )
        }
        item {
            MenuButton(
                stringResource(R.string.vpdhyn_topbuttonbar_vpdhyn_guide),
                { mainActivity.navController.navigate("ScrGuide") },
                160
            )
        }
        item {
            MenuButton(
                stringResource(R.string.vpdhyn_scr_vpdhyn_about_title),
                { mainActivity.navController.navigate("ScrAbout") },
                160
            )
        }
    }
}
