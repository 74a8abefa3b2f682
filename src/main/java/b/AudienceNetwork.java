package b;

/**
 * Facebook Audience Network placement ids (placeholders) of the banner and the interstitial.
 */
public class AudienceNetwork {
    public static final String BANNER_ID = "000000000000000_000000000000000";
    public static final String INTERSTITIAL_ID = "000000000000000_000000000000001";
}
