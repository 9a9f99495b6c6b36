package cyvizo.worker.ui.home.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import v1.g_2
import c8.b_2

class HomeFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: X7.a_2?,
    private val owner: () -> androidx.lifecycle.ViewModelStoreOwner,
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val parameters: (() -> Any?)?
) : kotlin.jvm.functions.Function0<cyvizo.worker.ui.home.map.HomeViewModel> {
    /**
     * owner() runs on each invoke, so the store comes from whatever owner it returns at that
     * moment.
     */
    override fun invoke(): HomeViewModel = b_2.a(
        HomeViewModel::class,
        owner().viewModelStore,
        null,
        extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        g_2.j(fragment),
        parameters
    )
}
