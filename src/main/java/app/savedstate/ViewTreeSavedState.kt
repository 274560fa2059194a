package app.savedstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import pol.weapon.mod.mcpe.R

// Walks up the view hierarchy and returns the first owner stored in a view tag.
public val View.savedStateRegistryOwner: SavedStateRegistryOwner?
    get() = generateSequence(this) { view -> view.parent as? View }
        .mapNotNull { view -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
        .firstOrNull()

/**
 * Passing null clears only this view's tag; the getter then skips it and falls through to an
 * ancestor's owner.
 */
public fun View.setSavedStateRegistryOwner(savedStateRegistryOwner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}
