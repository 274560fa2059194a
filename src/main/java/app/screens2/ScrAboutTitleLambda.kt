/*
 * Renders the about screen heading as a lazy list item, passing Title the about title string
 * resource.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.screens.Title
import pol.weapon.mod.mcpe.R

val ScrAboutTitleLambda: @Composable LazyItemScope.() -> Unit = {
    Title(text = stringResource(R.string.vpdhyn_scr_vpdhyn_about_title))
}
