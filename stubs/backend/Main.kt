// Stand-in for the company's server (which can't be had): starts the stand-in on 127.0.0.1 at the
// port given on the command line (default 8080), seeded with a few brands, cities and jobs.
package backend

object Main {
    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toInt() ?: 8080
        val server = StandInServer().start(port)
        println("Stand-in server on " + server.baseUrl)
    }
}
