package app.data

/**
 * The index of the chosen mod in memory: -1 until it is chosen or read back from THIS_MOD_INDEX.
 */
public object SelectedMod {
    @JvmField
    public var index: Int = -1
}
