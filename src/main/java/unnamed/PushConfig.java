package unnamed;

/**
 * A push channel's settings.
 */
public class PushConfig {
}
