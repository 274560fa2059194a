/*
 * Maps each route string to one screen composable, and every screen receives the activity so it
 * can reach the shared navController and navigate on its own. The NavHost reads
 * mainActivity.navController, so that property must be assigned before AppNavHost is composed, or
 * the lateinit access throws. The route strings here must match the strings passed to navigate,
 * such as "ScrMain" in navigateToMain.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.screens2.ScrAbout
import app.screens2.ScrAttention1
import app.screens2.ScrAttention2
import app.screens2.ScrAttention3
import app.screens2.ScrGuide
import app.screens2.ScrLoad
import app.screens2.ScrMain
import app.screens2.ScrMod
import app.screens2.ScrModGuide
import app.screens2.ScrPrivacy
import pol.weapon.mod.mcpe.MainActivity_vpdhyn

@Composable
public fun AppNavHost(
    startDestination: String,
    mainActivity: MainActivity_vpdhyn,
) {

    // startDestination must be one of the routes registered below, or the host cannot resolve its
    // first screen.
    NavHost(
        navController = mainActivity.navController,
        startDestination = startDestination,
    ) {
        composable(route = "ScrPp") {
            ScrPrivacy(mainActivity)
        }
        composable(route = "ScrLoad") {
            ScrLoad(mainActivity)
        }
        composable(route = "ScrAbout") {
            ScrAbout(mainActivity)
        }
        composable(route = "ScrMain") {
            ScrMain(mainActivity)
        }
        composable(route = "ScrGuide") {
            ScrGuide(mainActivity)
        }
        composable(route = "ScrMod") {
            ScrMod(mainActivity)
        }
        composable(route = "ScrAttention1") {
            ScrAttention1(mainActivity)
        }
        composable(route = "ScrAttention2") {
            ScrAttention2(mainActivity)
        }
        composable(route = "ScrAttention3") {
            ScrAttention3(mainActivity)
        }
        composable(route = "ScrModGuide") {
            ScrModGuide(mainActivity)
        }
    }
}

/**
 * Goes to ScrMain with popUpTo(0) applied to the back stack before the new entry is pushed.
 */
public fun navigateToMain(
    mainActivity: MainActivity_vpdhyn
) {
    mainActivity.navController.navigate("ScrMain") {
        popUpTo(0)
    }
}
