/*
 * Adapts http and https Uris to a loader that works on GlideUrl. handles accepts only those two
 * schemes, and buildLoadData wraps the Uri's string form in a GlideUrl and passes it, with the
 * same size and options, to the wrapped loader. The Factory gets that wrapped loader from the
 * registry for the GlideUrl-to-InputStream pair.
 */
package app.uri;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.load.Options;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    private static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));
    private final ModelLoader<GlideUrl, Data> urlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl,Data> urlLoader) {
        this.urlLoader=urlLoader;
    }
    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        GlideUrl url = new GlideUrl(uri.toString());
        return this.urlLoader.buildLoadData(url,width,height,options);
    }

    @Override
    public boolean handles(Uri uri) {
        // The match is exact and case-sensitive, and a Uri without a scheme gives null, which the
        // set never contains, so such a Uri is rejected.
        return SCHEMES.contains(uri.getScheme());
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream>{
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry modelLoaderRegistry){
            return new HttpUriLoader<>(modelLoaderRegistry.build(GlideUrl.class,InputStream.class));
        }
    }
}
