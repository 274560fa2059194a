/*
 * Checks that the owner looked up from a view is the one set on its nearest ancestor: with owners
 * on root and middle, the leaf reports middle's, and setting middle's to null makes it fall back
 * to root's.
 */
package app.savedstate

import android.view.View
import android.widget.FrameLayout
import androidx.savedstate.SavedStateRegistryOwner
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pol.weapon.mod.mcpe.MainActivity_vpdhyn

@RunWith(RobolectricTestRunner::class)
class ViewTreeSavedStateTest {
    @Test
    fun ownerIsFoundFromDescendantAndNullClearsOnlyThatView() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // buildActivity(...).get() returns an activity that has not been created; the two serve
        // only as distinct owners.
        val outer: SavedStateRegistryOwner = Robolectric.buildActivity(MainActivity_vpdhyn::class.java).get()
        val inner: SavedStateRegistryOwner = Robolectric.buildActivity(MainActivity_vpdhyn::class.java).get()
        val root = FrameLayout(context)
        val middle = FrameLayout(context).also { root.addView(it) }
        val leaf = View(context).also { middle.addView(it) }

        // Nothing has been set yet, so the lookup finds no owner.
        assertNull(leaf.savedStateRegistryOwner)
        root.setSavedStateRegistryOwner(outer)
        middle.setSavedStateRegistryOwner(inner)
        assertSame(inner, leaf.savedStateRegistryOwner)

        middle.setSavedStateRegistryOwner(null)
        assertSame(outer, leaf.savedStateRegistryOwner)
    }
}
