/*
 * Implements a two-argument suspend lambda over a MeasurementBase through Kotlin's SuspendLambda.
 * invoke uses create to build a fresh instance, storing the first argument in value as the
 * CoroutineScope. It then runs invokeSuspend on that instance, which checks the resumed result
 * before reading the scope.
 */
package app.measurement;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class ManagerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeasurementBase wrapper;
    public Object value;

    public ManagerCoroutine(MeasurementBase m, Continuation continuation){
         super(2, continuation);
        wrapper = m;
    }

    /**
     * Copies the wrapper into a new instance, so each invocation keeps its own value.
     */
    public final Continuation create(Object obj, Continuation continuation)
    {
        ManagerCoroutine v = new ManagerCoroutine(wrapper, continuation);
        v.value = obj;
        return v;
    }

    public final Object invoke(Object obj, Object obj2)
    {
        ManagerCoroutine create = (ManagerCoroutine) ManagerCoroutine.this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        throw null;
    }

    public final Object invokeSuspend(Object o)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resumed value carries a failure, before the scope is read.
        ResultKt.throwOnFailure(o);
        CoroutineScope scope = (CoroutineScope) value;
        throw null;
    }
}
