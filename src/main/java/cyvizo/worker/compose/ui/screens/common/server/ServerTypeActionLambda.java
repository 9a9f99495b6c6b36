/*
 * Wraps one of three SelectServerTypeViewModel actions as a one-argument function. The kind chosen
 * at construction decides which static helper receives the stored view model together with the
 * argument.
 */
package cyvizo.worker.compose.ui.screens.common.server;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.data.core.network.client.ServerType;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class ServerTypeActionLambda implements Function1 {
    public final int kind;
    public final SelectServerTypeViewModel viewModel;

    public ServerTypeActionLambda(SelectServerTypeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        SelectServerTypeViewModel viewModel = this.viewModel;

        // Kinds 0 and 1 cast the argument to IntentContext and pass it to the initAction or
        // serverTypeItemPressed helper. A negative kind also reaches the default branch, so it
        // needs a ServerType argument too.
        switch (kind) {
            case 0:
                return SelectServerTypeViewModel$initAction$1.reduceServerTypes$lambda$0(viewModel, (IntentContext) p0);
            case 1:
                return SelectServerTypeViewModel$serverTypeItemPressed$1.reduceSelectedServerType$lambda$0(viewModel, (IntentContext) p0);
            // Any kind above 1 takes this path, which expects a ServerType argument instead of an
            // IntentContext.
            default: {
                ServerType item = (ServerType) p0;
                return SelectSeverTypeBottomScreenKt$SelectSeverTypeBottomScreen$2$1$1$1$1.invoke$lambda$0$lambda$0$lambda$0(viewModel, item);
            }
        }
    }
}
