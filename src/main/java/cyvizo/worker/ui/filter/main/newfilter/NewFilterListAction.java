/*
 * Holds a list of items and a selector. invoke passes the list and the IntentContext argument to
 * one of three view model steps: dateContainerPressed$1 for 0, documentGroupTypePressed$1 for 1,
 * and durationPressed$1 for any other value.
 */
package cyvizo.worker.ui.filter.main.newfilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class NewFilterListAction implements Function1 {
    public final int selector;
    public final List items;

    public NewFilterListAction(ArrayList items, int selector) {
        this.selector = selector;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int selector = this.selector;
        List list = this.items;
        // The cast happens before the switch, so a non-IntentContext argument fails whatever the
        // selector.
        IntentContext intent = (IntentContext) arg;
        switch (selector) {
            case 0:
                return NewFilterViewModel$dateContainerPressed$1.k(list, intent);
            case 1:
                return NewFilterViewModel$documentGroupTypePressed$1.k(list, intent);
            default:
                return NewFilterViewModel$durationPressed$1.k(list, intent);
        }
    }
}
