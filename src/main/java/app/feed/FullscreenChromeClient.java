/*
 * Handles a WebView's request to show content full screen, such as video. The supplied view is
 * laid over the activity's decor view; when it is hidden, the earlier system UI flags and
 * requested orientation are restored. onShowCustomView saves that state into fields and
 * onHideCustomView reads it back, so the two calls must alternate.
 */
package app.feed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.raldevex.meridiansport.VestActivity;

public final class FullscreenChromeClient extends WebChromeClient
{
    public final VestActivity activity;
    public View customView;
    public CustomViewCallback customViewCallback;
    public int originalOrientation;
    public int originalUiVisibility;

    public FullscreenChromeClient(VestActivity activity)
    {
        this.activity = activity;
    }

    public final Bitmap getDefaultVideoPoster()
    {
        // Loads the poster from the app's resources by its numeric resource id.
        return BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), 2130837573);
    }

    public final void onHideCustomView()
    {
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(customView);
        // Cleared so that the next onShowCustomView is not taken as a second show.
        customView = null;
        activity.getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility);
        activity.setRequestedOrientation(originalOrientation);
        // Precondition: onShowCustomView must have run first, otherwise customViewCallback is null
        // here.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    public final void onShowCustomView(View view, CustomViewCallback callback)
    {
        // A show that arrives while a view is already displayed hides the current view and drops
        // the new one.
        if (customView != null)
        {
            onHideCustomView();
            return;
        }
        customView = view;
        // Saved before anything changes so that onHideCustomView can put them back.
        originalUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        originalOrientation = activity.getRequestedOrientation();
        customViewCallback = callback;
        ((FrameLayout) activity.getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(-1, -1));
        activity.getWindow().getDecorView().setSystemUiVisibility(3846);
    }
}
