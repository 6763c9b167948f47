/*
 * Coroutine body whose state chooses one action on the setup view model: 0 refreshes it, 1
 * installs an update, and any other value starts the voice load job from the view model's scope.
 * create makes a fresh instance with the same state and a new continuation. invoke builds such an
 * instance and runs invokeSuspend at once. No branch suspends, so each action finishes inside that
 * call.
 */
package app.setup;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetupViewModel viewModel;
    public final int state;

    public ViewModelCoroutine(SetupViewModel setupViewModel, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.state = i;
        this.viewModel = setupViewModel;
    }

    /**
     * Every state maps to an instance with that same state, so a copy runs the same action.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.state) {
            case 0:
                return new ViewModelCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new ViewModelCoroutine(this.viewModel, continuation, 1);
            default:
                return new ViewModelCoroutine(this.viewModel, continuation, 2);
        }
    }

    /**
     * The result of invokeSuspend is not passed back; Unit is returned, and no branch reports a
     * suspension.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 0:
                ViewModelCoroutine viewModelCoroutine = (ViewModelCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                viewModelCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                ViewModelCoroutine viewModelCoroutine2 = (ViewModelCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                viewModelCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                ViewModelCoroutine viewModelCoroutine3 = (ViewModelCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                viewModelCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        SetupViewModel setupViewModel = this.viewModel;
        switch (this.state) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown before the view model is touched.
                ResultKt.throwOnFailure(obj);
                setupViewModel.refresh();
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                setupViewModel.installUpdate();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                setupViewModel.getClass();
                // This branch returns right after handing the view model's scope and the job from
                // voiceLoadJob to ee.f0_2.z.
                ee.f0_2.z(ViewModelKt.getViewModelScope(setupViewModel), null, null, VoiceLoadLambdaKt.voiceLoadJob(setupViewModel, 0), 3);
                return unit;
        }
    }
}
