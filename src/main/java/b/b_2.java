package b;

/**
 * Facebook Audience Network placement ids (placeholders): a the banner, b the interstitial.
 */
public class b_2 {
    public static final String a = "000000000000000_000000000000000";
    public static final String b = "000000000000000_000000000000001";
}
