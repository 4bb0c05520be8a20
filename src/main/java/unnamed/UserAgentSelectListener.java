/*
 * UserAgentDialog calls this on OK. It sets the string on the activity's WebView settings and then
 * reloads, so the current page is fetched again with it. It writes the string to Prefs only when
 * remember is true.
 */
package unnamed;

import org.yy.link.web.WebActivity;

/**
 * Applies the user agent picked in UserAgentDialog to a WebActivity's page and reloads it; when
 * "remember" is ticked, stores it as the one WebActivity starts with (Prefs "self_user_agent").
 */
public class UserAgentSelectListener {
    public WebActivity activity;

    public UserAgentSelectListener(WebActivity activity) {
        this.activity = activity;
    }

    public void onSelect(String userAgent, boolean remember) {
        activity.binding.webView.getSettings().setUserAgentString(userAgent);
        activity.binding.webView.reload();
        if (remember) {
            Prefs.putString("self_user_agent", userAgent);
        }
    }
}
