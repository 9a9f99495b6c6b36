/*
 * Binds a selection callback to a single ServerType as a no-argument function, so a later call
 * forwards both to one of two helpers in SelectSeverTypeBottomScreenKt.
 */
package cyvizo.worker.compose.ui.screens.common.server;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import cyvizo.worker.data.core.network.client.ServerType;

public final class ServerTypeSelectLambda implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final ServerType serverType;

    public ServerTypeSelectLambda(Function1 onSelect, ServerType serverType, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.serverType = serverType;
    }

    @Override
    public final Object invoke() {
        int type = this.kind;
        ServerType serverType = this.serverType;
        Function1 onSelect = this.onSelect;

        // Kind 0 goes to setAndCloseServerType$lambda$22$lambda$21 and every other kind to
        // ServerTypeRadio$lambda$16$lambda$15, with onSelect and serverType passed unchanged to
        // either.
        switch (type) {
            case 0:
                return SelectSeverTypeBottomScreenKt.setAndCloseServerType$lambda$22$lambda$21(onSelect, serverType);
            default:
                return SelectSeverTypeBottomScreenKt.ServerTypeRadio$lambda$16$lambda$15(onSelect, serverType);
        }
    }
}
