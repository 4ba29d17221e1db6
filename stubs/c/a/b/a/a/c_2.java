// Stand-in for the ad SDK's ad request: it reaches no ad service.
package c.a.b.a.a;

public class c_2 {

    /** Builder of an ad request. */
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
