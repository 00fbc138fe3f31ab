/*
 * Builds User-Agent strings of the form "[browser ]AndroidToaster/package/version (app/...;
 * target/...; )" from an optional browser prefix, the application's package name and version name,
 * and optional app and target tags. The three convenience methods all call make and differ only in
 * which of browser and target they pass. UserAgentBuilder skips empty values, so a missing tag
 * leaves no key in the parentheses.
 */
package jp.co.ixnerex.drm.android.pub.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class HttpUserAgent {

    public static final class UserAgentBuilder {

        public final StringBuilder builder = new StringBuilder();

        /**
         * value が空でなければ "key/value; " を追加します。
         */
        public UserAgentBuilder put(String key, String value) {
            if (!TextUtils.isEmpty(value)) {
                // Each entry ends with "; ", so the last entry leaves a trailing separator, e.g.
                // "app/Foo; target/streaming; ".
                builder.append(key).append("/").append(value).append("; ");
            }
            return this;
        }

        @Override
        public String toString() {
            return builder.toString();
        }

    }

    public final Context context;
    public final String appName;

    public HttpUserAgent(Context context, String appName) {
        // Keeping the application context rather than the one passed in means this object never
        // holds a reference to an Activity.
        this.context = context.getApplicationContext();
        this.appName = appName;
    }

    public String makeString(String target) {
        return make(null, target);
    }

    public String makeStringForBrowser(String browser) {
        return make(browser, null);
    }

    /**
     * 配信向けの HTTP リクエストに使用する UserAgent 文字列を作成します。
     */
    public String makeString_Streaming() {
        return make(null, "streaming");
    }

    /**
     * 与えられたブラウザ識別子とターゲット識別子から、HTTP リクエストに使用する UserAgent 文字列を作成します。
     */
    public String make(String browser, String target) {

        // A null or empty browser becomes no prefix; otherwise exactly one trailing space is
        // ensured, e.g. "Chrome" becomes "Chrome ".
        if (TextUtils.isEmpty(browser)) {
            browser = "";
        } else if (!browser.endsWith(" ")) {
            browser = browser + " ";
        }

        final String packageName = context.getPackageName();

        final UserAgentBuilder options = new UserAgentBuilder()
                .put("app", appName)
                .put("target", target);

        // Example: browser null, appName "Foo", target "streaming", package "pkg", version "1.0"
        // gives "AndroidToaster/pkg/1.0 (app/Foo; target/streaming; )".
        return String.format("%sAndroidToaster/%s/%s (%s)",
                browser,
                packageName,
                getVersionName(packageName),
                options.toString());
    }

    /**
     * 与えらえたパッケージの version name を取得します。
     */
    private String getVersionName(String packageName) {
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found yields null, which String.format prints as the text
            // "null".
            return null;
        }
    }

}
