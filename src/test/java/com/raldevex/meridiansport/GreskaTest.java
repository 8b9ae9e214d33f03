/*
 * Two scenarios: with the default network the message is naslov_greska, and the button starts
 * MainActivity and finishes the screen. With the active network cleared, a newly built screen
 * shows naslov_greska2.
 */
package com.raldevex.meridiansport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GreskaTest {
    @Test
    public void messageFollowsTheConnectionAndRetryReturnsToTheApp() {
        greska screen = Robolectric.buildActivity(greska.class).setup().get();
        TextView message = screen.findViewById(R.id.textViewProsliVest);
        assertEquals(screen.getString(R.string.naslov_greska), message.getText().toString());
        screen.findViewById(R.id.buttonProsliVest).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Finishing after the start keeps the error screen from coming back when the user
        // navigates back.
        assertTrue(screen.isFinishing());

        // A null active network is how the shadow connectivity manager reports no connection; the
        // screen is built again because its message is chosen when it is created.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen = Robolectric.buildActivity(greska.class).setup().get();
        message = screen.findViewById(R.id.textViewProsliVest);
        assertEquals(screen.getString(R.string.naslov_greska2), message.getText().toString());
    }
}
