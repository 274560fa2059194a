/*
 * Holds two font families built from bundled font resources: Inter backs Normal, Medium and
 * SemiBold with one file per weight, while Montserrat supplies only Bold.
 */
package app.screens

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import pol.weapon.mod.mcpe.R

public object Fonts {
    public val interFontFamily: FontFamily = FontFamily(
        Font(R.font.inter_regular, FontWeight.Normal),
        Font(R.font.inter_medium, FontWeight.Medium),
        Font(R.font.inter_semibold, FontWeight.SemiBold),
    )

    public val montserratFont: FontFamily = FontFamily(Font(R.font.montserrat_bold, FontWeight.Bold))
}
