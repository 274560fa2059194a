package e2

/**
 * The index of the chosen mod in memory: -1 until it is chosen or read back from THIS_MOD_INDEX.
 */
public object u_2 {
    @JvmField
    public var a: Int = -1
}
