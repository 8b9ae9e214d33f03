/*
 * Refuses every permission request made by web content in the WebView, such as camera or
 * microphone access.
 */
package app.feed;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

public final class PermissionChromeClient extends WebChromeClient {
    @Override
    public final void onPermissionRequest(PermissionRequest request)
    {
        request.deny();
    }
}
