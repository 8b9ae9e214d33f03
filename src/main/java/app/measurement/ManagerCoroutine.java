package app.measurement;

import common.Results;

import continuation.Resumable;

import functions.TwoArgFunction;

import intrinsics.SuspendMarker;

import scope.TaskScope;

import suspendable.SuspendBlock;

import unit.UnitValue;

public final class ManagerCoroutine extends SuspendBlock implements TwoArgFunction {
    public final MeasurementBase wrapper;
    public Object value;

    public ManagerCoroutine(MeasurementBase m, Resumable continuation){
         super(2, continuation);
        wrapper = m;
    }

    public final Resumable create(Object obj, Resumable continuation)
    {
        ManagerCoroutine v = new ManagerCoroutine(wrapper, continuation);
        v.value = obj;
        return v;
    }

    public final Object invoke(Object obj, Object obj2)
    {
        ManagerCoroutine create = (ManagerCoroutine) ManagerCoroutine.this.create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.VALUE;
        create.invokeSuspend(unit);
        throw null;
    }

    public final Object invokeSuspend(Object o)
    {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        Results.checkResult(o);
        TaskScope scope = (TaskScope) value;
        throw null;
    }
}
