// Stand-in for a measurement library internal (MeasurementManager wrapper base); only the constructor the app.measurement classes use.
package app.measurement;

import android.adservices.measurement.MeasurementManager;

public class MeasurementBase {
    public MeasurementBase(MeasurementManager manager) {}
}
