package pol.weapon.mod.mcpe

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Backend

/**
 * The start (not in the default test run): the app under Robolectric, with the backend stand-in
 * running, printing the texts that its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val app: App_vpdhyn = ApplicationProvider.getApplicationContext()
        val backend = Backend.start(app.getString(R.string.vpdhyn_vpdhyn_backend_url))
        ActivityScenario.launch(MainActivity_vpdhyn::class.java)
        rule.waitForIdle()
        rule.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
            .forEach { println(it.config[SemanticsProperties.Text].joinToString()) }
        backend.stop(0)
    }
}
