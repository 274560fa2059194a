package app.data

import app.model.AppData

/**
 * The app data in memory: null until ScrLoad has fetched it or a screen has read back "DATA".
 */
public object DataCache {
    public var data: AppData? = null
}
