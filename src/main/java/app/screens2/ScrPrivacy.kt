/*
 * Shows the privacy policy consent screen over a dark veil, with the policy text and an OK button
 * in the middle and a caption and underlined link beneath them. Pressing OK stores IS_PP_SHOW as
 * false in preferences and moves to the load route with the back stack cleared. Tapping the link
 * opens the policy address from resources in an external viewer.
 */
package app.screens2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.screens.Fonts
import app.screens.PrivacyScreenBackground
import app.screens.textSp
import pol.weapon.mod.mcpe.MainActivity_vpdhyn
import pol.weapon.mod.mcpe.R

@Composable
fun ScrPrivacy(mainActivity: MainActivity_vpdhyn) {
    PrivacyScreenBackground()

    // Near-opaque dark overlay, 0xE6 alpha or about 90%, over the privacy background so the light
    // text stands out.
    Spacer(modifier = Modifier.fillMaxSize().background(Color(0xE6171616), RectangleShape))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This weighted spacer and the weighted column at the bottom split the spare height
        // equally, which keeps the text and OK button centred vertically.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
        )
        Text(
            text = stringResource(R.string.vpdhyn_scr_vpdhyn_pp_text),
            color = Color(0xFFFEFEFE),
            fontSize = textSp(14f),
            fontWeight = FontWeight.Bold,
            fontFamily = Fonts.montserratFont,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.size(10.dp))
        // commit() writes synchronously and returns only after the flag is saved, so the value is
        // stored before navigation leaves this screen.
        Button(
            onClick = {
                val sharedPreferences: SharedPreferences =
                    mainActivity.getSharedPreferences("", Context.MODE_PRIVATE)

                val editor = sharedPreferences.edit()

                editor.putBoolean("IS_PP_SHOW", false)
                editor.commit()

                with(mainActivity) {
                    // popUpTo(0) pops every entry off the back stack, so Back from ScrLoad does
                    // not return to this screen.
                    navController.navigate("ScrLoad") {
                        popUpTo(0)
                    }
                }
            },
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .fillMaxWidth()
                .height(32.dp),
            shape = RoundedCornerShape(12),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF5EB540),
                contentColor = Color(0xFF5EB540)
            ),
            contentPadding = PaddingValues(8.dp),
        ) {
            // The button's content color equals its green background, so this explicit white is
            // what keeps the label visible.
            Text(
                text = "OK",
                color = Color.White,
            )
        }
        // Takes the other half of the spare height and centres the caption and link within it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.vpdhyn_scr_vpdhyn_pp_subtitle_1),
                color = Color(0xFFFEFEFE),
                fontSize = textSp(14f),
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.montserratFont,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = stringResource(R.string.vpdhyn_scr_vpdhyn_pp_subtitle_2),
                modifier = Modifier.clickable {
                    // The address comes from a string resource and opens through ACTION_VIEW, so
                    // whichever installed app handles the link shows it outside this activity.
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(mainActivity.getString(R.string.vpdhyn_vpdhyn_pp_url))
                    )
                    mainActivity.startActivity(browserIntent)
                },
                color = Color(0xFFFEFEFE),
                fontSize = textSp(14f),
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.montserratFont,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
            )
        }
    }
}
