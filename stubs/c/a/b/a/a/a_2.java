// Stand-in for the ad SDK's ad listener: it reaches no ad service.
package c.a.b.a.a;

public abstract class a_2 {

    /** Called when a shown interstitial closes. */
    public void a() {
    }
}
