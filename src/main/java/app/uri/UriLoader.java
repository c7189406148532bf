/*
 * Serves local Uris (file, content and android.resource schemes) by handing each one to a
 * StreamFactory that opens a fetcher for it. Each of the three nested factories is both the
 * ModelLoaderFactory and the StreamFactory: build wraps the factory itself in a UriLoader, so
 * buildLoadData later calls back into that same factory's openFetcher. The factories differ only
 * in the result type, AssetFileDescriptor, ParcelFileDescriptor or InputStream, and in the fetcher
 * class they construct from the ContentResolver and Uri.
 */
package app.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.load.Options;
import app.signature.ObjectKey;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    private final StreamFactory<Data> factory;
    /**
     * Uses the ContentResolver scheme constants, so a Uri matches only when its scheme equals one
     * of them exactly.
     */
    private static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE,
                    ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_ANDROID_RESOURCE)));

    public UriLoader(StreamFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The cache key is the Uri itself, and width, height and options play no part here, so the
        // same Uri requested at different sizes gives the same key and source.
        return new LoadData<>(new ObjectKey(uri),
                this.factory.openFetcher(uri));
    }

    @Override
    public boolean handles(Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Supplies the per-Uri fetcher; the type argument fixes what kind of data the resulting
     * UriLoader yields.
     */
    public interface StreamFactory<Data> {
        com.bumptech.glide.load.data.d_2<Data> openFetcher(Uri uri);
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            UriLoader.StreamFactory<AssetFileDescriptor> {

        private final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public com.bumptech.glide.load.data.d_2<AssetFileDescriptor> openFetcher(Uri model) {
            // Builds a new a_2 from the held resolver and the requested Uri on every call.
            return new com.bumptech.glide.load.data.a_2(this.contentResolver, model);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(
                ModelLoaderRegistry multiFactory) {
            // The registry argument is not consulted; the loader is wired only to this factory,
            // which shares its resolver with every fetcher it opens.
            return new UriLoader<>(this);
        }
    }

    public static class FileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            UriLoader.StreamFactory<ParcelFileDescriptor> {
        private final ContentResolver contentResolver;

        public FileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public com.bumptech.glide.load.data.d_2<ParcelFileDescriptor> openFetcher(Uri model) {
            return new com.bumptech.glide.load.data.i_2(this.contentResolver, model);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(
                ModelLoaderRegistry multiFactory) {
            // As with the other factories, the returned loader routes every request back to
            // openFetcher above.
            return new UriLoader<>(this);
        }
    }

    public static class StreamInputFactory implements ModelLoaderFactory<Uri, InputStream>,
            StreamFactory<InputStream> {
        private final ContentResolver contentResolver;

        public StreamInputFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public com.bumptech.glide.load.data.d_2<InputStream> openFetcher(Uri model) {
            return new com.bumptech.glide.load.data.n_2(this.contentResolver, model);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(
                ModelLoaderRegistry multiFactory) {
            // The loader returned here yields InputStream data through the n_2 fetcher created in
            // openFetcher.
            return new UriLoader<>(this);
        }
    }
}
