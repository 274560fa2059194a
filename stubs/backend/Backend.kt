// Stand-in for the app's backend, for the tests and the start example: a JDK HttpServer on the host
// and port of the backend URL, serving the files of stubs/backend by name. In a .json file "{base}"
// becomes the server's own address, so the mods' image and file URLs point back at it.
package stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI

public object Backend {
    public fun start(url: String): HttpServer {
        val uri = URI(url)
        val base = "${uri.scheme}://${uri.host}:${uri.port}"
        val server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0)
        server.createContext("/") { exchange ->
            val file = File("stubs/backend", exchange.requestURI.path.substringAfterLast('/'))
            var body = if (file.isFile) file.readBytes() else null
            if (file.extension == "json") body = body?.decodeToString()?.replace("{base}", base)?.encodeToByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        return server
    }
}
