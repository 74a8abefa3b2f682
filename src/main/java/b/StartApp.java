package b;

/**
 * The StartApp app id (a placeholder).
 */
public class StartApp {
    public static final String APP_ID = "000000000";
}
