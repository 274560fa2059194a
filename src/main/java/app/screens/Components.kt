/*
 * Shared Compose pieces that the screens build from: full-screen backgrounds, a green top bar with
 * Back, fixed-width green buttons, a mod's images and description, and a text screen with an
 * optional button. Every text size passes through textSp, so text scales with density like the
 * layout around it. ModImages fetches each image URL through App_vpdhyn.api on the IO dispatcher
 * inside produceState, so composition never waits on the network.
 */
package app.screens

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.model.Mod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pol.weapon.mod.mcpe.App_vpdhyn
import pol.weapon.mod.mcpe.MainActivity_vpdhyn
import pol.weapon.mod.mcpe.R

/**
 * Used by the top bar's background and by every MenuButton, so the two change together.
 */
private val Green = Color(0xFF5EB540)

@Composable
public fun PrivacyScreenBackground() {
    // Crop scales the picture to cover the whole screen and cuts off what overflows; the null
    // description leaves it unannounced by accessibility services.
    Image(painterResource(R.drawable.privacy_background), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
}

@Composable
public fun ScreenBackground() {
    Image(painterResource(R.drawable.screen_background), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
}

// The room that the bottom banner takes.
@Composable
public fun BannerPlaceholder() {
    Spacer(Modifier.fillMaxWidth().height(50.dp))
}

// The screen's title, with a back control that returns to the screen before.
@Composable
public fun TopBar(mainActivity: MainActivity_vpdhyn, title: String) {
    Row(
        Modifier.fillMaxWidth().background(Green).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "Back",
            Modifier.clickable { mainActivity.navController.popBackStack() }.padding(end = 16.dp),
            color = Color.White,
            fontSize = textSp(14f),
            fontFamily = Fonts.interFontFamily,
        )
        Text(title, color = Color.White, fontSize = textSp(18f), fontWeight = FontWeight.SemiBold, fontFamily = Fonts.interFontFamily)
    }
}

// width is in dp.
@Composable
public fun MenuButton(text: String, onClick: () -> Unit, width: Int) {
    // ScrMain passes 280 for mod titles and 160 for the guide and about buttons, and TextScreen
    // passes 160.
    Button(onClick, Modifier.width(width.dp), colors = ButtonDefaults.buttonColors(backgroundColor = Green)) {
        Text(text, color = Color.White, fontSize = textSp(14f), fontWeight = FontWeight.Medium, fontFamily = Fonts.interFontFamily)
    }
}

// The mod's images, each loaded from its URL through the backend's Api; one that fails stays out.
@Composable
public fun ModImages(mod: Mod) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        mod.images.forEach { url ->
            val image by produceState<ImageBitmap?>(null, url) {
                // execute() blocks, so the call runs on the IO dispatcher rather than the main
                // thread.
                value = withContext(Dispatchers.IO) {
                    // Any exception, from the connection or from the !! on a missing body, becomes
                    // null, so a broken image is skipped instead of failing the screen.
                    runCatching {
                        App_vpdhyn.api.get(url).execute().body()!!.use { BitmapFactory.decodeStream(it.byteStream()).asImageBitmap() }
                    }.getOrNull()
                }
            }
            // Using mod.title as the description lets tests find a loaded image, as AppTest does
            // with hasContentDescription.
            image?.let { Image(it, mod.title, Modifier.fillMaxWidth().height(180.dp), contentScale = ContentScale.Crop) }
        }
    }
}

@Composable
public fun ModDescription(mod: Mod) {
    Text(mod.description, Modifier.padding(horizontal = 16.dp), fontSize = textSp(14f), fontFamily = Fonts.interFontFamily)
}

@Composable
public fun Title(text: String) {
    Text(text, Modifier.padding(16.dp), fontSize = textSp(22f), fontWeight = FontWeight.SemiBold, fontFamily = Fonts.interFontFamily)
}

// The text, then each name, which opens the store page of the bundle at the same place.
@Composable
public fun Body(modifier: Modifier, text: String, names: List<String>, bundles: List<String>) {
    // Read during composition because the click lambda below is not composable and cannot read
    // LocalContext.
    val context = LocalContext.current
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text, fontSize = textSp(14f), fontFamily = Fonts.interFontFamily)
        // zip pairs by position and stops at the shorter list: with three names and two bundles,
        // only the first two names appear.
        names.zip(bundles).forEach { (name, bundle) ->
            Text(
                name,
                Modifier.clickable {
                    // The market scheme asks the installed store app to show the page for that
                    // package id.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$bundle")))
                },
                fontSize = textSp(16f),
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.interFontFamily,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

// A screen of one text under the top bar, with a button below it when button is given.
@Composable
public fun TextScreen(mainActivity: MainActivity_vpdhyn, title: String, text: String, button: String? = null, onClick: () -> Unit = {}) {
    ScreenBackground()
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TopBar(mainActivity, title)
        Text(text, Modifier.padding(16.dp), fontSize = textSp(16f), fontFamily = Fonts.interFontFamily)
        // Without a button label, only the text shows and onClick is never used.
        if (button != null) MenuButton(button, onClick, 160)
    }
}
