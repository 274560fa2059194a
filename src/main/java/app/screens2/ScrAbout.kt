/*
 * Puts the shared background behind a column of the top bar and a lazy list, so the heading and
 * text items scroll while the top bar stays fixed.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.screens.ScreenBackground
import app.screens.TopBar
import pol.weapon.mod.mcpe.MainActivity_vpdhyn
import pol.weapon.mod.mcpe.R

/**
 * The about screen: its heading, then the text with the names of more apps.
 */
@Composable
fun ScrAbout(mainActivity: MainActivity_vpdhyn) {
    ScreenBackground()
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(mainActivity, stringResource(R.string.vpdhyn_scr_vpdhyn_about_title))
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // AppTest expects the about title twice on this screen, once from TopBar.
            item(content = ScrAboutTitleLambda)
            item(content = ScrAboutContentLambda)
        }
    }
}
