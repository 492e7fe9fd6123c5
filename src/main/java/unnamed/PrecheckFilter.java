/*
 * Interceptor that passes a download item, its cached entry looked up by id, the level and the
 * callback to DownloadHelper.handle, which decides the result.
 */
package unnamed;

public class PrecheckFilter implements DownloadInterceptor {

    @Override
    public boolean intercept(DownloadItem context, int level, InterceptCallback output) {
        // A null item is not handled and returns false.
        if (context == null) {
            return false;
        }
        return DownloadHelper.handle(context, DownloadCache.getInstance(null).get(context.getId()), level, output);
    }
}
