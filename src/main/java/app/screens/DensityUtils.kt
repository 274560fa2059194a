package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
public fun Dp.dpToSp(): TextUnit {
    val density = LocalDensity.current
    // Uses the current font scale, so 16.dp equals 16.sp only when the font scale is 1.
    return with(density) { this@dpToSp.toSp() }
}

// A text size given in dp, so that text follows the screen density like the layout around it.
@Composable
public fun textSp(size: Float): TextUnit = size.dp.dpToSp()
