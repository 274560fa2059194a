/*
 * Drives the whole app under Robolectric against a local HTTP server that Backend.start opens on
 * the backend URL's host and port, serving the files of stubs/backend. Each test launches
 * MainActivity_vpdhyn through launch and waits for idle. It then checks the navigation route, the
 * preferences, DataCache and SelectedMod, the intents the app started, and the ad requests logged
 * under the "Appodeal" tag. Checks after a click follow settle, which moves the main clock and
 * waits for idle.
 */
package pol.weapon.mod.mcpe

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.DataCache
import app.data.SelectedMod
import com.appodeal.ads.Appodeal
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.Backend

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AppTest {
    // Effects resume on the test thread, as they resume on the main thread on a device.
    @get:Rule
    val rule = createEmptyComposeRule(StandardTestDispatcher())

    private val app: App_vpdhyn = ApplicationProvider.getApplicationContext()
    /**
     * The same unnamed private preferences file that the app reads and writes.
     */
    private val prefs get() = app.getSharedPreferences("", Context.MODE_PRIVATE)
    /**
     * Null when a test runs without a backend, so stopBackend then has nothing to stop.
     */
    private var backend: HttpServer? = null
    private lateinit var activity: MainActivity_vpdhyn

    @Before
    fun clearMemory() {
        // Both objects are reset so that each test starts as the app does before loading.
        DataCache.data = null
        SelectedMod.index = -1
    }

    @After
    fun stopBackend() {
        // stop(0) closes at once, freeing the port for the next test's server.
        backend?.stop(0)
    }

    private fun launch(firstRun: Boolean = false, backendUp: Boolean = true) {
        // Without backendUp nothing listens at the backend URL, so the load request fails.
        if (backendUp) backend = Backend.start(app.getString(R.string.vpdhyn_vpdhyn_backend_url))
        // Setting IS_PP_SHOW to false skips the privacy screen; left unset, the app opens ScrPp.
        if (!firstRun) prefs.edit().putBoolean("IS_PP_SHOW", false).commit()
        ActivityScenario.launch(MainActivity_vpdhyn::class.java).onActivity { activity = it }
        rule.waitForIdle()
    }

    private fun launchToMain() {
        launch()
        // A mod title appearing means ScrLoad fetched the data and opened ScrMain.
        rule.waitUntilAtLeastOneExists(hasText("Plasma Swords"), 10_000)
    }

    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        settle()
    }

    // Lets the screen transition run to its end.
    private fun settle() {
        rule.mainClock.advanceTimeBy(1000)
        rule.waitForIdle()
    }

    private fun string(id: Int) = app.getString(id)
    private val route get() = activity.navController.currentDestination?.route
    /**
     * Returns an intent the app started and takes it off Robolectric's record, so a later call
     * does not see it again.
     */
    private fun startedIntent(): Intent = shadowOf(app).nextStartedActivity
    /**
     * Each Appodeal.show logs "show <type>: ..."; for a bottom banner, the text after "show " is
     * cut at ':' to "2", which is Appodeal.BANNER_BOTTOM.
     */
    private fun adsShown() = ShadowLog.getLogsForTag("Appodeal").map { it.msg.substringAfter("show ").substringBefore(':').toInt() }

    @Test
    fun startBuildsApiOnSchemeHostAndPortOnly() {
        // Retrofit resolves "x" against its base URL; the expected result shows that the base
        // holds only the scheme, host and port.
        assertEquals("http://127.0.0.1:8321/x", App_vpdhyn.api.get("x").request().url().toString())
    }

    @Test
    fun firstRunOpensPrivacyScreenThenLoadScreen() {
        launch(firstRun = true, backendUp = false)
        assertEquals("ScrPp", route)
        rule.onNodeWithText(string(R.string.vpdhyn_scr_vpdhyn_pp_text)).assertExists()

        // A second launch after the flag is stored skips the privacy screen.
        prefs.edit().putBoolean("IS_PP_SHOW", false).commit()
        launch(backendUp = false)
        assertEquals("ScrLoad", route)
    }

    @Test
    fun privacyOkStoresFlagAndOpensLoadWithClearedBackStack() {
        launch(firstRun = true, backendUp = false)
        click("OK")
        assertFalse(prefs.getBoolean("IS_PP_SHOW", true))
        assertEquals("ScrLoad", route)
        // No back entry: the privacy screen was removed, so Back cannot return to it.
        assertNull(activity.navController.previousBackStackEntry)
    }

    @Test
    fun privacyPolicyLineOpensPolicyUrl() {
        launch(firstRun = true, backendUp = false)
        click(string(R.string.vpdhyn_scr_vpdhyn_pp_subtitle_2))
        val intent = startedIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(string(R.string.vpdhyn_vpdhyn_pp_url), intent.dataString)
    }

    @Test
    fun loadKeepsBackendDataAndOpensMain() {
        launchToMain()
        assertEquals("ScrMain", route)
        assertNull(activity.navController.previousBackStackEntry)
        assertEquals(listOf("Laser Rifles", "Plasma Swords"), DataCache.data!!.mods.map { it.title })
        // The stored string is the server's body unchanged: data.json with "{base}" replaced by
        // the server's address.
        assertEquals(
            java.io.File("stubs/backend/data.json").readText().replace("{base}", "http://127.0.0.1:8321"),
            prefs.getString("DATA", null)
        )
    }

    @Test
    fun unreachableBackendLeavesAppOnLoadScreen() {
        launch(backendUp = false)
        // The failing request runs on a real IO thread outside the test clock, so real time passes
        // before settling.
        Thread.sleep(1000)
        settle()
        assertEquals("ScrLoad", route)
        assertNull(DataCache.data)
    }

    @Test
    fun choosingModStoresIndexAndOpensModScreen() {
        launchToMain()
        click("Plasma Swords")
        assertEquals(1, prefs.getInt("THIS_MOD_INDEX", -1))
        assertEquals(1, SelectedMod.index)
        assertEquals("ScrMod", route)
    }

    @Test
    fun modScreenRebuildsChosenModFromStorageWhenMemoryIsEmpty() {
        launchToMain()
        // Empty memory with only the stored index makes ScrMod rebuild the mod from the "DATA"
        // preference.
        DataCache.data = null
        prefs.edit().putInt("THIS_MOD_INDEX", 1).commit()
        // runOnIdle runs the navigation on the main thread once composition is idle.
        rule.runOnIdle { activity.navController.navigate("ScrMod") }
        settle()
        rule.onNodeWithText("Plasma Swords").assertExists()
        rule.waitUntil(10_000) { adsShown().contains(Appodeal.BANNER_BOTTOM) }
        rule.waitUntilAtLeastOneExists(hasContentDescription("Plasma Swords"), 10_000)
        // The description sits below the images, so the list is scrolled to bring it on screen.
        rule.onNode(hasScrollAction()).performTouchInput { swipeUp() }
        settle()
        rule.onNodeWithText("Glowing swords that set mobs on fire.").assertExists()
    }

    @Test
    fun modGuideOpensGuideThenInterstitial() {
        launchToMain()
        click("Laser Rifles")
        click(string(R.string.vpdhyn_topbuttonbar_vpdhyn_guide))
        assertEquals("ScrModGuide", route)
        rule.onNodeWithText(string(R.string.vpdhyn_scr_vpdhyn_mod_guide_text)).assertExists()
        // The last ad request logged, after the mod guide opens, is an interstitial.
        assertEquals(Appodeal.INTERSTITIAL, adsShown().last())
    }

    @Test
    fun startDownloadPassesThreeNoticesThenOpensModFile() {
        launchToMain()
        click("Plasma Swords")
        click(string(R.string.vpdhyn_scr_vpdhyn_mod_btn_start_download))
        assertEquals("ScrAttention1", route)
        click(string(R.string.vpdhyn_scr_vpdhyn_attention_btn_next))
        assertEquals("ScrAttention2", route)
        click(string(R.string.vpdhyn_scr_vpdhyn_attention_btn_next))
        assertEquals("ScrAttention3", route)
        click(string(R.string.vpdhyn_scr_vpdhyn_mod_btn_start_download))
        val intent = startedIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Plasma Swords' file URL from data.json, with "{base}" filled in.
        assertEquals("http://127.0.0.1:8321/mod2.mcaddon", intent.dataString)
    }

    @Test
    fun mainLeadsToGuide() {
        launchToMain()
        click(string(R.string.vpdhyn_topbuttonbar_vpdhyn_guide))
        assertEquals("ScrGuide", route)
        rule.onNodeWithText(string(R.string.vpdhyn_scr_vpdhyn_guide_text)).assertExists()
    }

    @Test
    fun aboutShowsNamesLeadingToTheirBundles() {
        launchToMain()
        click(string(R.string.vpdhyn_scr_vpdhyn_about_title))
        assertEquals("ScrAbout", route)
        rule.onAllNodesWithText(string(R.string.vpdhyn_scr_vpdhyn_about_title)).assertCountEquals(2)
        rule.onNodeWithText(string(R.string.vpdhyn_scr_vpdhyn_about_text)).assertExists()
        rule.onAllNodesWithText("Weapon Mods", substring = true).assertCountEquals(9)
        click(string(R.string.vpdhyn_scr_vpdhyn_about_more_name_3))
        // The third name opens the store page of the third bundle, since Body pairs them by
        // position.
        assertEquals("market://details?id=" + string(R.string.vpdhyn_scr_vpdhyn_about_more_bundle_3), startedIntent().dataString)
    }

    @Test
    fun topBarBackReturnsToScreenBefore() {
        launchToMain()
        click("Laser Rifles")
        click(string(R.string.vpdhyn_topbuttonbar_vpdhyn_guide))
        click("Back")
        // ScrModGuide was reached from ScrMod, so Back lands there.
        assertEquals("ScrMod", route)
    }
}
