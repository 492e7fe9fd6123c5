/*
 * Wraps the next response body converter so that an empty body becomes null instead of reaching
 * that converter.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullSafeConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Takes the converter registered after this factory, so this factory must be added before
        // the one it wraps.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // Only a length of exactly 0 gives null; an unknown length of -1 still goes to the
                // delegate.
                if (value.contentLength() == 0L) {
                    return null;
                }
                return delegate.convert(value);
            }
        };
    }
}
