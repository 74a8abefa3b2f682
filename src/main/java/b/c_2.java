package b;

/**
 * The StartApp app id (a placeholder).
 */
public class c_2 {
    public static final String a = "000000000";
}
