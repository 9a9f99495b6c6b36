/*
 * Implements ServiceConnection with empty callbacks, so a service can be bound while its binder
 * and any disconnect are ignored.
 */
package cyvizo.worker.ui.home

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class EmptyServiceConnection : ServiceConnection {
	override fun onServiceConnected(componentName: ComponentName?, service: IBinder?) {

	}

	override fun onServiceDisconnected(componentName: ComponentName?) {

	}
}
