/*
 * One checkbox listener type is shared by five unrelated screens. The selector picks the target
 * static handler, and because owner and payload are untyped, each branch casts them to the pair
 * its handler expects. The button and its new checked state are passed through unchanged in every
 * branch.
 */
package cyvizo.worker.ui.filter.fast.spec;

import android.widget.CompoundButton;

import java.util.HashMap;

import cyvizo.worker.domain.models.common.SpecModel;
import cyvizo.worker.domain.models.job.ReserveDocumentModel;
import cyvizo.worker.ui.filter.main.FilterSpecsAdapter;
import cyvizo.worker.ui.filter.main.brands.BrandFilterUiModelAdapter;
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel;
import cyvizo.worker.ui.home.jobs.reservation.DocumentCheckboxAdapter;
import cyvizo.worker.ui.schedule.states.cancel.StartCancellationFlowFragment;

public final class SpecFilterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    /**
     * What this holds depends on the branch: branch 1 casts it to SpecModel, while every other
     * branch casts it to an adapter or a fragment.
     */
    public final Object owner;
    public final Object payload;

    public SpecFilterCheckedChangeListener(int selector, Object owner, Object payload) {
        this.selector = selector;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.selector) {
            case 0:
                SpecFilterUiModelAdapter.SpecFilterViewHolder.handleCheckedChange((SpecFilterUiModelAdapter) this.owner, (FilterItemUiModel) this.payload, compoundButton, isChecked);
                return;
            case 1:
                // The argument order here is reversed compared with the other branches. The model
                // comes from owner and the adapter comes from payload, so construct this case with
                // those roles swapped.
                FilterSpecsAdapter.onCheckChanged((SpecModel) this.owner, (FilterSpecsAdapter) this.payload, compoundButton, isChecked);
                return;
            case 2:
                BrandFilterUiModelAdapter.BrandFilterViewHolder.onCheckChanged((BrandFilterUiModelAdapter) this.owner, (FilterItemUiModel) this.payload, compoundButton, isChecked);
                return;
            case 3:
                DocumentCheckboxAdapter.ViewHolder.notifyCheckboxChanged((DocumentCheckboxAdapter) this.owner, (ReserveDocumentModel) this.payload, compoundButton, isChecked);
                return;
            // Selector 4, and any other value not listed above, ends up here, with payload cast to
            // a HashMap.
            default:
                StartCancellationFlowFragment.onReasonChecked((StartCancellationFlowFragment) this.owner, (HashMap) this.payload, compoundButton, isChecked);
                return;
        }
    }
}
