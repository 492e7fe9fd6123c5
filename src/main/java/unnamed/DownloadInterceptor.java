package unnamed;

/**
 * Looks at a download before it starts; true stops it.
 */
public interface DownloadInterceptor {
    /**
     * output is told when the download is stopped; see InterceptCallback.
     */
    boolean intercept(DownloadItem context, int level, InterceptCallback output);
}
