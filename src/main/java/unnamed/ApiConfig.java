package unnamed;

/**
 * Where the novel service is. The system property "readbook.baseUrl" points the app elsewhere,
 * e.g. at the stand-in service on this machine.
 */
public class ApiConfig {
    /**
     * Read once at class load. ApiClient takes it when first built, so a later change misses that
     * client.
     */
    public static String baseUrl = System.getProperty("readbook.baseUrl", "http://www.bookapp.example/");
}
