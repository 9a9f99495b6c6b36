/*
 * Gives code-entry timers, a filter countdown and bank payment toggles one Function1 type. Each
 * constructor stores a target, an extra argument and an int, and invoke casts them back to the
 * types its case expects before calling the matching static helper. These casts hold only when
 * caseId matches the constructor that was used.
 */
package cyvizo.worker.ui.auth.phonecode;

import android.graphics.Typeface;

import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.filter.FiltersModel;
import cyvizo.worker.ui.auth.base.BaseCodeState;
import cyvizo.worker.ui.auth.smscode.SmsCodeFragment;
import cyvizo.worker.ui.base.BaseFragment;
import cyvizo.worker.ui.favorite.child.filters.FiltersInFavoriteAdapter;
import cyvizo.worker.ui.profile.payments.BanksViewModel;

// Shared callback for several screens; caseId selects which one runs.
public final class PhoneCodeMultiAction implements Function1 {
    public final int caseId;
    public final Object target;
    public final Object argument;
    public final int number;

    /**
     * Fixes caseId to 2. Here target holds the FiltersModel and argument holds the view holder, so
     * swapping them makes case 2's casts throw ClassCastException.
     */
    public PhoneCodeMultiAction(int number, FiltersInFavoriteAdapter.FiltersViewHolder viewHolder, FiltersModel filtersModel) {
        this.caseId = 2;
        this.number = number;
        this.target = filtersModel;
        this.argument = viewHolder;
    }

    /**
     * Fits cases 0 and 1. invoke casts target to PhoneCodeFragment for 0 or SmsCodeFragment for 1,
     * and forwards the typeface and int unchanged.
     */
    public PhoneCodeMultiAction(BaseFragment fragment, Typeface typeface, int number, int caseId) {
        this.caseId = caseId;
        this.target = fragment;
        this.argument = typeface;
        this.number = number;
    }

    /**
     * Fits cases 3 and 4, where target is a List. obj must be a MediatorLiveData for 3 and a
     * BanksViewModel for any other value.
     */
    public PhoneCodeMultiAction(ArrayList arrayList, int number, Object obj, int caseId) {
        this.caseId = caseId;
        this.target = arrayList;
        this.number = number;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PhoneCodeFragment.totalSeconds$lambda$9$lambda$8$lambda$7((PhoneCodeFragment) this.target, (Typeface) this.argument, this.number, (BaseCodeState) obj);
            case 1:
                return SmsCodeFragment.onStateChanged$lambda$46$lambda$45$lambda$44((SmsCodeFragment) this.target, (Typeface) this.argument, this.number, (BaseCodeState) obj);
            case 2:
                // The Long that invoke receives is passed through after the int, model and view
                // holder.
                return FiltersInFavoriteAdapter.FiltersViewHolder.setupCountDownTimer$lambda$6$lambda$5$lambda$4(this.number, (FiltersModel) this.target, (FiltersInFavoriteAdapter.FiltersViewHolder) this.argument, (Long) obj);
            case 3:
                return BanksViewModel.onTkbPaymentsEnabledChanged$lambda$13((List) this.target, this.number, (MediatorLiveData) this.argument, (Boolean) obj);
            default:
                return BanksViewModel.onAllPaymentsEnabledChanged$lambda$10((List) this.target, this.number, (BanksViewModel) this.argument, (Boolean) obj);
        }
    }
}
