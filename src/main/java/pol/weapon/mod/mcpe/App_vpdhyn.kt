package pol.weapon.mod.mcpe

import android.app.Application
import android.net.Uri
import app.screens.Api
import retrofit2.Retrofit

public class App_vpdhyn : Application() {
    override fun onCreate() {
        super.onCreate()

        // Only scheme, host and port of the configured backend URL are used as the base URL.
        val uri = Uri.parse(getString(R.string.vpdhyn_vpdhyn_backend_url))
        val host = uri.host
        val port = uri.port
        val scheme = uri.scheme
        // A URL with no explicit port gives -1, so the port and its colon are left out.
        val endpoint = if (port > -1) "$scheme://$host:$port" else "$scheme://$host"

        val retrofit = Retrofit.Builder()
            .baseUrl(endpoint)
            .build()
        api = retrofit.create(Api::class.java)
    }

    public companion object {
        /**
         * Assigned in onCreate; any read before the application's onCreate throws.
         */
        public lateinit var api: Api
    }
}
