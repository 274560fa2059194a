package app.model

/**
 * The app data that the backend serves as JSON. A mod's images and file are URLs.
 */
public data class AppData(val config: Config, val mods: List<Mod>)

public data class Config(val showAds: Boolean)

public data class Mod(val title: String, val description: String, val images: List<String>, val file: String)
