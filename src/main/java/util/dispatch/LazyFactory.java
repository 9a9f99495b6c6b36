/*
 * Acts as a no-argument factory whose kind, fixed at construction, picks which value invoke
 * produces. Among these are a default Cropper, a main-thread Handler, enum serializers for two
 * analytics types, and initial values from schedule and payment screens. Kind 8 and any unknown
 * kind throw MissingValueException instead of returning. Any throwable leaves invoke unchanged.
 */
package util.dispatch;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import java.lang.annotation.Annotation;

import app.analytics.events.LocationSource;
import app.analytics.events.OnBoardingType;

import common.Cropper;

import errors.MissingValueException;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.L_2;
import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.internal.A_2;

import locals.CompositionLocals;

import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment;
import cyvizo.worker.ui.view.jobcard.JobPaymentTypeView;

import resolver.ComponentKoinResolver;

import scheduler.TaskScheduler;

public final class LazyFactory implements Function0 {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return Cropper.createDefault(0, null, 7);
                case 1:
                    {
                        TaskScheduler scheduler = b0_2.a;
                        return L_2.a(A_2.a);
                    }
                case 2:
                    // A Handler on the main looper runs anything posted to it on the main thread.
                    return new Handler(Looper.getMainLooper());
                case 3:
                    // Four serial names and four null annotation entries go with the
                    // LocationSource values under the given qualified name.
                    return ComponentKoinResolver.createEnumSerializer("cyvizo.shared.analytics.events.LocationEvent.Source",
                            LocationSource.values(), new String[]{"profile", "filter", "onboarding", "auto"},
                            new Annotation[][]{null, null, null, null});
                case 4:
                    // Same shape for OnBoardingType, with two names and two null annotation
                    // entries.
                    return ComponentKoinResolver.createEnumSerializer("cyvizo.shared.analytics.events.OnBoardingLocationEvent.OnBoardingType",
                            OnBoardingType.values(), new String[]{"auto", "manual"}, new Annotation[][]{null, null});
                case 5:
                    return ScheduleDetailsFragment.initialValue();
                case 6:
                    return ScheduleDetailsFragment.defaultValue();
                case 7:
                    return JobPaymentTypeView.initialValue();
                case 8:
                    {
                        // Reads the composition local and then throws, so kind 8 never yields a
                        // value.
                        DynamicProvidableCompositionLocal local = CompositionLocals.current;
                        throw new MissingValueException();
                    }
                default:
                    {
                        DynamicProvidableCompositionLocal local = CompositionLocals.current;
                        throw new MissingValueException();
                    }
            }
        } catch (Throwable thrown) {
            // Throwables pass through unwrapped, including MissingValueException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that invoke() cannot declare
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so a checked exception escapes unchanged; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
