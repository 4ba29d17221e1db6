// Stand-in for the ad SDK's interstitial: it reaches no ad service. A request loads it at once;
// showing it shows nothing, so the ad closes at once and the listener hears of it.
package c.a.b.a.a;

import android.content.Context;

public class f {

    public String adUnitId;
    private boolean loaded;
    private a_2 listener;

    public f(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 adRequest) {
        loaded = true;
    }

    public void a(a_2 adListener) {
        listener = adListener;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}
