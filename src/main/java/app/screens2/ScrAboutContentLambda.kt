/*
 * Renders the about screen's main text block as a lazy list item. It hands Body one text resource,
 * two lists of nine resource strings each (names and bundles, both built in order one through
 * nine) and a full-width modifier inset 16dp on each side.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens.Body
import pol.weapon.mod.mcpe.R

/**
 * The LazyItemScope receiver means this lambda can only be invoked inside an item of a lazy list.
 * Every stringResource call resolves during composition, so the texts follow the current locale
 * and are read again when the configuration changes.
 */
val ScrAboutContentLambda: @Composable LazyItemScope.() -> Unit = {
    Body(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.vpdhyn_scr_vpdhyn_about_text),
        names = listOf(
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_name_1),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_name_2),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_name_3),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_name_4),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_name_5),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_name_6),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_name_7),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_name_8),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_name_9)
        ),
        bundles = listOf(
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_bundle_1),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_bundle_2),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_bundle_3),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_bundle_4),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_bundle_5),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_bundle_6),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_bundle_7),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_bundle_8),
            stringResource(R.string.vpdhyn_scr_vpdhyn_about_more_bundle_9)
        )
    )
}
