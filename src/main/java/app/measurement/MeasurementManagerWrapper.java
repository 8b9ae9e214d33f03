/*
 * Passes an Android MeasurementManager on to MeasurementBase and adds no behaviour of its own.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerWrapper extends MeasurementBase {

    public MeasurementManagerWrapper(MeasurementManager mMeasurementManager) {
        super(mMeasurementManager);
    }
}
