/*
 * Hosts all Compose content in a full-screen white Surface and creates the navigation controller
 * there. The activity then passes itself to AppNavHost, so the screens read navController from the
 * activity.
 */
package pol.weapon.mod.mcpe

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.screens.AppNavHost

public class MainActivity_vpdhyn : ComponentActivity() {
    public lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Surface(
                Modifier.fillMaxSize(),
                color = Color.White
            ) {
                // Assigned inside composition and before AppNavHost, because the host reads this
                // property. rememberNavController keeps the same controller across recompositions.
                navController = rememberNavController()

                // The privacy policy screen is shown until the stored flag is cleared.
                AppNavHost(
                    if (this@MainActivity_vpdhyn.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean(
                            "IS_PP_SHOW",
                            true
                        )
                    ) "ScrPp" else "ScrLoad",
                    this@MainActivity_vpdhyn
                )
            }
        }
    }

    public companion object {
        @JvmField
        public var isInitialized: Boolean = false
    }
}
