// Stand-in for RxHttp's entry point: form requests against a default domain. Not the real library.
package rxhttp.wrapper.param;

public final class RxHttp {
    static String defaultDomain = "";

    public static void setDefaultDomain(String domain) {
        defaultDomain = domain;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url.startsWith("http") ? url : defaultDomain + url);
    }
}
