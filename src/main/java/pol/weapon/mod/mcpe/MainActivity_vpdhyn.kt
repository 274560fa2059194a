package pol.weapon.mod.mcpe

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.screens.AppNavHost
import s0.z_2
import u.g0_2

public class MainActivity_vpdhyn : ComponentActivity() {
    public lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Surface(
                g0_2.e(),
                color = z_2.c
            ) {
                // Assigned during composition, so reading navController before the first
                // composition throws.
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
