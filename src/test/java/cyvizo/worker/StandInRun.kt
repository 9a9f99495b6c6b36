package cyvizo.worker

import backend.BackendState
import backend.StandInServer
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin

/** A job test's backend: its own seeded stand-in state served on a free port, the app pointed at it, both stopped after. */
abstract class StandInRun {

    protected val state = BackendState().apply { seed() }
    protected lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer(state).start()
        StartRun.pointAppAt(server)
    }

    @After
    fun stopServer() {
        stopKoin()
        server.stop()
    }
}
